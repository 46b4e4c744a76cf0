/*
 * Binds PaymentDetailsActivity's nine display views from source and attaches debounced listeners
 * on iv_left_image and close; both listeners call onFinishClicked. The two private View fields
 * hold those clickable views so unbind can detach their listeners. unbind clears target first,
 * nulls all nine activity fields, and throws IllegalStateException if called again.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  private PaymentDetailsActivity target;

  private View leftImageView;

  private View closeView;

  /**
   * Views are looked up under the window's decor view, so this must run after the activity's
   * content is set.
   */
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if its id is missing from the layout or the view has
    // a different class, so the layout and the field types must stay in step.
    target.payDetailsTvTime = Utils.findRequiredViewAsType(source, R.id.pay_details_tv_time, "field 'payDetailsTvTime'", TextView.class);
    target.payDetailsTvShop = Utils.findRequiredViewAsType(source, R.id.pay_details_tv_shop_number, "field 'payDetailsTvShop'", TextView.class);
    target.payDetailsTvMoney = Utils.findRequiredViewAsType(source, R.id.pay_details_tv_money, "field 'payDetailsTvMoney'", TextView.class);
    target.payDetailsTvMyMoney = Utils.findRequiredViewAsType(source, R.id.pay_details_tv_my_money, "field 'payDetailsTvMyMoney'", TextView.class);
    target.payDetailsTvNumber = Utils.findRequiredViewAsType(source, R.id.pay_details_tv_number, "field 'payDetailsTvNumber'", TextView.class);
    target.tvTaskPoints = Utils.findRequiredViewAsType(source, R.id.tv_task_points, "field 'tvTaskPoints'", TextView.class);
    target.rlTaskPoints = Utils.findRequiredViewAsType(source, R.id.rl_task_points, "field 'rlTaskPoints'", RelativeLayout.class);
    target.payDetailsTvShopMoney = Utils.findRequiredViewAsType(source, R.id.pay_details_tv_shop_money, "field 'payDetailsTvShopMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This is a listener-only binding: the back image has no activity field, and its listener
    // instance is separate from the close view's.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    // A second view forwards to the same handler, and each view gets its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onFinishClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDetailsTvTime = null;
    target.payDetailsTvShop = null;
    target.payDetailsTvMoney = null;
    target.payDetailsTvMyMoney = null;
    target.payDetailsTvNumber = null;
    target.tvTaskPoints = null;
    target.rlTaskPoints = null;
    target.payDetailsTvShopMoney = null;
    target.tvTitle = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
