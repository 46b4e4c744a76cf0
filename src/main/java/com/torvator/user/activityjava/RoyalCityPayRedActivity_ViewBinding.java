/*
 * Binds the bean-based payment result activity's text views and its order money, MT, RT and COMM
 * rows to its fields. It also routes clicks from the back image and the confirm button to the
 * activity's handlers. The confirm button maps to two handlers, so its one listener calls both in
 * order. unbind nulls every field, removes both listeners, and may run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class RoyalCityPayRedActivity_ViewBinding implements Unbinder {
  private RoyalCityPayRedActivity target;

  private View viewLeftImage;
  private View viewPayYes;

  public RoyalCityPayRedActivity_ViewBinding(RoyalCityPayRedActivity target) {
    // Looks up views under the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RoyalCityPayRedActivity_ViewBinding(final RoyalCityPayRedActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong class, so the layout must contain all eleven field views.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumberShop = Utils.findRequiredViewAsType(source, R.id.tv_number_shop, "field 'tvNumberShop'", TextView.class);
    target.tvOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrdermoney'", TextView.class);
    target.tvRtOne = Utils.findRequiredViewAsType(source, R.id.tv_rt_one, "field 'tvRtOne'", TextView.class);
    target.tvMtOne = Utils.findRequiredViewAsType(source, R.id.tv_mt_one, "field 'tvMtOne'", TextView.class);
    target.tvCommOne = Utils.findRequiredViewAsType(source, R.id.tv_comm_one, "field 'tvCommOne'", TextView.class);
    target.rlOrdeMoney = Utils.findRequiredViewAsType(source, R.id.rl_order_money, "field 'rlOrdeMoney'", RelativeLayout.class);
    target.rlMtOne = Utils.findRequiredViewAsType(source, R.id.rl_mt_one, "field 'rlMtOne'", RelativeLayout.class);
    target.rlRtOne = Utils.findRequiredViewAsType(source, R.id.rl_RT_one, "field 'rlRtOne'", RelativeLayout.class);
    target.rlCommOne = Utils.findRequiredViewAsType(source, R.id.rl_comm_one, "field 'rlCommOne'", RelativeLayout.class);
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
    // A tap finishes the activity through onFinishClicked, then starts the main activity through
    // onMainClicked.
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
    RoyalCityPayRedActivity target = this.target;
    // A second call finds target null and throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTime = null;
    target.tvNumberShop = null;
    target.tvOrdermoney = null;
    target.tvRtOne = null;
    target.tvMtOne = null;
    target.tvCommOne = null;
    target.rlOrdeMoney = null;
    target.rlMtOne = null;
    target.rlRtOne = null;
    target.rlCommOne = null;

    // Removing the listeners drops their references to the activity once it is unbound.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewPayYes.setOnClickListener(null);
    viewPayYes = null;
  }
}
