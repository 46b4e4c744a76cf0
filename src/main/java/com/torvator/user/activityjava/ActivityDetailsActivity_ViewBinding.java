/*
 * Wires ActivityDetailsActivity's fields to views under a source view and routes three clicks to
 * its handlers. Every lookup is required, so construction fails at once when an id is missing or a
 * view has the wrong type. The rb_star view is both a field and a click target. Three view fields
 * keep the clicked views so unbind can detach their listeners after it nulls every bound field.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.MyGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also makes it the flag that rejects a second unbind.
   */
  private ActivityDetailsActivity target;

  private View view7f090393;

  private View view7f090389;

  private View view7f090017;

  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.shopTvName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'shopTvName'", TextView.class);
    target.shopGvRecommend = Utils.findRequiredViewAsType(source, R.id.shop_gv_recommend, "field 'shopGvRecommend'", MyGridView.class);
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", NestedScrollView.class);
    // rb_star needs both a field and a listener, so it is looked up once untyped, cast separately
    // for the CheckBox field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rb_star, "field 'rbStar' and method 'onStarClicked'");
    target.rbStar = Utils.castView(view, R.id.rb_star, "field 'rbStar'", CheckBox.class);
    view7f090393 = view;
    // The debouncing listener ignores repeated clicks in quick succession, and setting an
    // OnClickListener on the CheckBox does not stop it from toggling its checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClicked();
      }
    });
    target.activityIntroduce = Utils.findRequiredViewAsType(source, R.id.activity_introduce, "field 'activityIntroduce'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.homeSelectedItemRiv = Utils.findRequiredViewAsType(source, R.id.home_selected_item_riv, "field 'homeSelectedItemRiv'", RoundedImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.activityRlAddress = Utils.findRequiredViewAsType(source, R.id.activity_rl_address, "field 'activityRlAddress'", RelativeLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onReturnClicked'");
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_call, "method 'onCallClicked'");
    view7f090017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.shopTvName = null;
    target.shopGvRecommend = null;
    target.svScrollview = null;
    target.rbStar = null;
    target.activityIntroduce = null;
    target.tvTime = null;
    target.homeSelectedItemRiv = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.activityRlAddress = null;
    target.btnBuy = null;
    target.webview = null;

    // The listeners capture target, so each is removed to drop the views' references to the
    // activity.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f090017.setOnClickListener(null);
    view7f090017 = null;
  }
}
