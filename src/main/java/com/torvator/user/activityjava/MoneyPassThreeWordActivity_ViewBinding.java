/*
 * Binds MoneyPassThreeWordActivity's password field, two title texts and forget text from a root
 * view. It attaches debounced click listeners to the forget text and the return control. unbind
 * clears the fields, detaches those listeners, and may run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.SeparatedEditText;

public class MoneyPassThreeWordActivity_ViewBinding implements Unbinder {
  private MoneyPassThreeWordActivity target;

  /**
   * Clickable views are held so unbind can detach their listeners.
   */
  private View view7f0903d6;

  private View view7f09029c;

  public MoneyPassThreeWordActivity_ViewBinding(MoneyPassThreeWordActivity target) {
    // Using the decor view as root requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPassThreeWordActivity_ViewBinding(final MoneyPassThreeWordActivity target,
      View source) {
    this.target = target;

    View view;
    // The password field must be a SeparatedEditText in the layout, or binding throws
    // IllegalStateException.
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", SeparatedEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onForgetTvClicked'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetTvClicked();
      }
    });
    // my_return_return has no activity field; view7f09029c is its only reference here.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturnClicked'");
    view7f09029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyPassThreeWordActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.tvTitle = null;
    target.tvTitleName = null;
    target.forgetTv = null;

    // Detaching the listeners ends their hold on the activity.
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f09029c.setOnClickListener(null);
    view7f09029c = null;
  }
}
