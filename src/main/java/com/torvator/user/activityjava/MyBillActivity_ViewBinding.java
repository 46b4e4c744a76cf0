/*
 * Wires three click targets of MyBillActivity's layout to onFinishClicked, onMyBillClicked and
 * onShopMyBillClicked, keeping each view so unbind can detach its listener. No view is stored on
 * the activity, so unbind only checks and clears target before removing the listeners.
 */
package com.torvator.user.activityjava;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class MyBillActivity_ViewBinding implements Unbinder {

  private MyBillActivity target;

  private View ivLeftImageView;

  private View myBillView;

  private View shopMyBillView;

  public MyBillActivity_ViewBinding(MyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so all three ids must exist in the layout being
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    ivLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bill, "method 'onMyBillClicked'");
    myBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBillClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_my_bill, "method 'onShopMyBillClicked'");
    shopMyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopMyBillClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous listener holding the activity, so the views no
    // longer reference it.
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
    myBillView.setOnClickListener(null);
    myBillView = null;
    shopMyBillView.setOnClickListener(null);
    shopMyBillView = null;
  }
}
