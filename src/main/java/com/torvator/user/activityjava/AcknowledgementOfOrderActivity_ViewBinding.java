/*
 * Binds the activity's annotated fields to views found under a source view and attaches click
 * listeners that call the activity's handler methods. The constructor looks up every view at once.
 * A missing id or a wrong view type therefore fails immediately, with the description string
 * naming the field or method. Each clickable view is also kept in a private field so unbind can
 * detach its listener. Unbind nulls every bound field and the target, so it can run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.shehuan.niv.NiceImageView;

public class AcknowledgementOfOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AcknowledgementOfOrderActivity target;

  /**
   * Each of these fields holds one view that is given a listener below, kept only so unbind can
   * remove that listener.
   */
  private View view7f09001e;

  private View view7f0907bc;

  private View view7f09005b;

  private View view7f0906fd;

  private View view7f09028a;

  public AcknowledgementOfOrderActivity_ViewBinding(AcknowledgementOfOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AcknowledgementOfOrderActivity_ViewBinding(final AcknowledgementOfOrderActivity target,
      View source) {
    this.target = target;

    // Reused for each click target: it is found without a type cast because only
    // setOnClickListener is needed, then stored in its own field.
    View view;
    target.nivTitle = Utils.findRequiredViewAsType(source, R.id.niv_title, "field 'nivTitle'", NiceImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
    target.goodsTvMoney = Utils.findRequiredViewAsType(source, R.id.goods_tv_money, "field 'goodsTvMoney'", TextView.class);
    target.goodsTvNumber = Utils.findRequiredViewAsType(source, R.id.goods_tv_number, "field 'goodsTvNumber'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.text_tv_two, "field 'tvText'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edAddress2 = Utils.findRequiredViewAsType(source, R.id.ed_address2, "field 'edAddress2'", EditText.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.goodsTvNumbeOne = Utils.findRequiredViewAsType(source, R.id.goods_tv_number_one, "field 'goodsTvNumbeOne'", TextView.class);
    target.orderLlAddress = Utils.findRequiredViewAsType(source, R.id.order_ll_address, "field 'orderLlAddress'", LinearLayout.class);
    target.goodsRlNumber = Utils.findRequiredViewAsType(source, R.id.goods_rl_number, "field 'goodsRlNumber'", RelativeLayout.class);
    target.exRl = Utils.findRequiredViewAsType(source, R.id.ex_rl, "field 'exRl'", RelativeLayout.class);
    // Plain View fields need no cast, so findRequiredView is used instead of the typed lookup.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onLeftIvClicked'");
    view7f09001e = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftIvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_bt_yes, "method 'onGoodsBtnYesClicked'");
    view7f0907bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsBtnYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl__express_type, "method 'onExpressType'");
    view7f09005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpressType();
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce_iv, "method 'onClickedReduce'");
    view7f0906fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedReduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "method 'onClickedAdd'");
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAdd();
      }
    });
  }

  @Override
  public void unbind() {
    AcknowledgementOfOrderActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivTitle = null;
    target.tvTitleName = null;
    target.tvMoneyNumber = null;
    target.goodsTvMoney = null;
    target.goodsTvNumber = null;
    target.edName = null;
    target.tvText = null;
    target.edPhone = null;
    target.edAddress2 = null;
    target.tvExpressType = null;
    target.goodsTvNumbeOne = null;
    target.orderLlAddress = null;
    target.goodsRlNumber = null;
    target.exRl = null;
    target.viewOne = null;
    target.viewTwo = null;

    // The anonymous listeners capture target, so each one is removed to stop the views from
    // keeping the activity reachable.
    view7f09001e.setOnClickListener(null);
    view7f09001e = null;
    view7f0907bc.setOnClickListener(null);
    view7f0907bc = null;
    view7f09005b.setOnClickListener(null);
    view7f09005b = null;
    view7f0906fd.setOnClickListener(null);
    view7f0906fd = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
