/*
 * Binds ShopDetailsActivity's thirteen view fields from a view tree and wires rb_star, btn_buy and
 * rb_call to onStarClicked, onBuyClicked and onCallClicked. unbind reverses this by clearing the
 * fields and detaching the three listeners. The fields are usable only between construction and
 * unbind.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * The three View fields keep the views that got click listeners, so unbind can remove them.
   */
  private View view7f0904de;

  private View view7f0900c3;

  private View view7f0904d0;

  /**
   * Searches the window's decor view, so it must run after the content view is set, or the
   * required lookups throw.
   */
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view is not of the given type, so a layout mismatch shows at binding time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.shopTvMoney = Utils.findRequiredViewAsType(source, R.id.shop_tv_money, "field 'shopTvMoney'", TextView.class);
    target.shopTvName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'shopTvName'", TextView.class);
    target.shopTvDetails = Utils.findRequiredViewAsType(source, R.id.shop_tv_details, "field 'shopTvDetails'", TextView.class);
    target.homeSelectedItemRiv = Utils.findRequiredViewAsType(source, R.id.home_selected_item_riv, "field 'homeSelectedItemRiv'", RoundedImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", ScrollView.class);
    // A single lookup yields both the rbStar field and the click source. castView checks that the
    // view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.rb_star, "field 'rbStar' and method 'onStarClicked'");
    target.rbStar = Utils.castView(view, R.id.rb_star, "field 'rbStar'", TextView.class);
    view7f0904de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClicked();
      }
    });
    target.shopTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_shop_details_symbol, "field 'shopTvSymbol'", TextView.class);
    // ivRturn gets no listener here; its touch handling is installed by the activity in initView.
    target.ivRturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivRturn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onBuyClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    view7f0900c3 = view;
    // The debouncing listener drops further debounced clicks until the main thread has re-enabled
    // them, which limits how often a fast repeat tap reaches onBuyClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
    // rb_call has no field on the activity; only its listener is installed and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rb_call, "method 'onCallClicked'");
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the view tree. Presenter code that uses
    // the getters after this point gets null.
    target.banner = null;
    target.shopTvMoney = null;
    target.shopTvName = null;
    target.shopTvDetails = null;
    target.homeSelectedItemRiv = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.webview = null;
    target.svScrollview = null;
    target.rbStar = null;
    target.shopTvSymbol = null;
    target.ivRturn = null;
    target.btnBuy = null;

    // Listeners capture target, so each is removed before its view reference is dropped; otherwise
    // a view still held elsewhere would keep the activity alive.
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
