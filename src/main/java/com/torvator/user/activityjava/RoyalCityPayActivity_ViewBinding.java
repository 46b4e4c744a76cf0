/*
 * Binds the payment result activity's five display views to its fields and routes clicks from the
 * back image and the confirm button to its handlers. The confirm button maps to two handlers, so a
 * single listener calls both in order. unbind nulls the fields, detaches both listeners, and may
 * run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class RoyalCityPayActivity_ViewBinding implements Unbinder {
  private RoyalCityPayActivity target;

  private View viewLeftImage;
  private View viewPayYes;

  public RoyalCityPayActivity_ViewBinding(RoyalCityPayActivity target) {
    // Looks up views under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RoyalCityPayActivity_ViewBinding(final RoyalCityPayActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlBtNumber = Utils.findRequiredViewAsType(source, R.id.rl_bt_number, "field 'rlBtNumber'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_yes, "method 'onFinishClicked' and method 'onMainClicked'");
    viewPayYes = view;
    // One tap first finishes the activity through onFinishClicked and then starts the main
    // activity through onMainClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
        target.onMainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoyalCityPayActivity target = this.target;
    // A second call finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvNumber = null;
    target.tvOrder = null;
    target.tvTime = null;
    target.rlBtNumber = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewPayYes.setOnClickListener(null);
    viewPayYes = null;
  }
}
