/*
 * Binds the second password step's entry field, confirm button, title and progress bar, and routes
 * the back view's click to onReturnClicked. The one-argument constructor binds against the decor
 * view. Every lookup is required, so a missing id fails at bind time. unbind nulls all four fields
 * on the activity and detaches the one listener, and throws if called twice.
 */
package com.torvator.user.activityjava.securitypaypassword;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.SeparatedEditText;

public class MoneyNewPassTwoWordActivity_ViewBinding implements Unbinder {
  private MoneyNewPassTwoWordActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View view2131297356;

  public MoneyNewPassTwoWordActivity_ViewBinding(MoneyNewPassTwoWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyNewPassTwoWordActivity_ViewBinding(final MoneyNewPassTwoWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", SeparatedEditText.class);
    // The confirm button and progress bar get no handlers here; any behaviour on them comes from
    // whoever reads them through the activity's getters.
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    // The back view has a handler but no field on the activity, so only this binding keeps it.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturnClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyNewPassTwoWordActivity target = this.target;
    // Guards against a second unbind, since the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.btnYes = null;
    target.tvTitle = null;
    target.viewPb = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
