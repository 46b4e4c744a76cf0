/*
 * Connects a MoneyPassTwoWordActivity to its layout by finding four required views and storing
 * them in the activity's fields, and routes taps on the return view to onReturnClicked. unbind
 * reverses this once, clearing the fields and the listener so the views no longer point back to
 * the activity.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.SeparatedEditText;

public class MoneyPassTwoWordActivity_ViewBinding implements Unbinder {

  private MoneyPassTwoWordActivity target;

  private View viewReturn;

  public MoneyPassTwoWordActivity_ViewBinding(MoneyPassTwoWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPassTwoWordActivity_ViewBinding(final MoneyPassTwoWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // keep these four views with these types.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", SeparatedEditText.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btnYes'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturnClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyPassTwoWordActivity target = this.target;
    // A second unbind throws here, since this.target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.btnYes = null;
    target.tvTitle = null;
    target.viewPb = null;

    // Removing the listener drops the anonymous listener that captured the activity, so the return
    // view stops referencing it.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
