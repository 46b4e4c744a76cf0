/*
 * Binds the first password step's entry field and routes the back view's click to onReturnClicked.
 * The one-argument constructor uses the activity's decor view as root. Both lookups are required
 * and fail at bind time if the id is absent. unbind nulls the field, removes the listener and
 * throws if called a second time.
 */
package com.torvator.user.activityjava.securitypaypassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.SeparatedEditText;

public class MoneyNewPassWordActivity_ViewBinding implements Unbinder {
  private MoneyNewPassWordActivity target;

  /**
   * Holds the back view only so its listener can be removed in unbind.
   */
  private View view2131297356;

  public MoneyNewPassWordActivity_ViewBinding(MoneyNewPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyNewPassWordActivity_ViewBinding(final MoneyNewPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", SeparatedEditText.class);
    // The back view has no field on the activity, so it is looked up only to attach the click
    // handler.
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
    MoneyNewPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so a repeated unbind hits the check above.
    this.target = null;

    target.edPassword = null;

    // Clearing the listener drops the anonymous class's hold on the activity after it is
    // destroyed.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
