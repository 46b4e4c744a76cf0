/*
 * Wires HomeFragmentShopJava's view fields and click handlers to views in an inflated layout, and
 * undoes that wiring on request. The constructor looks up each id under source, assigns the
 * matching field on target, and attaches click listeners that forward to target's handler methods.
 * It keeps a reference to each clicked view so unbind can detach the listener later. unbind works
 * once: it clears the target reference, nulls every field it set and removes the four listeners,
 * and a second call throws IllegalStateException.
 */
package com.torvator.user.fragmentjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.utils.NoLeftRightScrollViewPager;
import com.torvator.user.view.JudgeNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zaaach.transformerslayout.TransformersLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentShopJava_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and nulled by unbind, which treats a null here as
   * already unbound.
   */
  private HomeFragmentShopJava target;

  /**
   * Views given click listeners, kept so unbind can call setOnClickListener(null) on each; only
   * the QR view is also stored on target, as mHomeTvMore.
   */
  private View viewHomeTvQr;

  private View viewRlSearch;

  private View viewHomeRlSignIn;

  private View viewHomeTvScan;

  public HomeFragmentShopJava_ViewBinding(final HomeFragmentShopJava target, View source) {
    this.target = target;

    // Each required lookup searches source for the id and throws, quoting the field description,
    // if the view is absent or not of the given class, so a layout lacking any of these ids makes
    // construction fail.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoLeftRightScrollViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeShopAdIvOne = Utils.findRequiredViewAsType(source, R.id.home_shop_ad_iv_one, "field 'homeShopAdIvOne'", ImageView.class);
    target.homeShopAdIvTwo = Utils.findRequiredViewAsType(source, R.id.home_shop_ad_iv_two, "field 'homeShopAdIvTwo'", ImageView.class);
    target.homeShopAdIvThree = Utils.findRequiredViewAsType(source, R.id.home_shop_ad_iv_three, "field 'homeShopAdIvThree'", ImageView.class);
    target.homeShopVf = Utils.findRequiredViewAsType(source, R.id.home_shop_vf, "field 'homeShopVf'", ViewFlipper.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
    target.ivRedEnevelopes = Utils.findRequiredViewAsType(source, R.id.iv_red_envelopes, "field 'ivRedEnevelopes'", ImageView.class);
    target.mTransformersLayout = Utils.findRequiredViewAsType(source, R.id.home_trans_formers_layout, "field 'mTransformersLayout'", TransformersLayout.class);
    target.mTransformersLayoutTwo = Utils.findRequiredViewAsType(source, R.id.home_trans_formers_layout_two, "field 'mTransformersLayoutTwo'", TransformersLayout.class);
    target.homeIvSign = Utils.findRequiredViewAsType(source, R.id.home_iv_sign, "field 'homeIvSign'", ImageView.class);
    View view;
    // The QR view backs both a field and a click handler, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.home_tv_qr, "field 'mHomeTvMore' and method 'onTvQr'");
    target.mHomeTvMore = Utils.castView(view, R.id.home_tv_qr, "field 'mHomeTvMore'", TextView.class);
    viewHomeTvQr = view;
    // The anonymous listener captures target, so while attached it keeps the fragment reachable
    // from the view. DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable runs on the main thread, so a quick double tap runs onTvQr once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQr();
      }
    });
    // The search, sign-in and scan views only get listeners; no target field holds them.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onIvHomeUserSearchClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHomeUserSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl_sign_in, "method 'onRlSignIn'");
    viewHomeRlSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv_scan, "method 'onTvScan'");
    viewHomeTvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvScan();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentShopJava target = this.target;
    // The null check stops a second call before it reaches the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.banner = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.homeShopAdIvOne = null;
    target.homeShopAdIvTwo = null;
    target.homeShopAdIvThree = null;
    target.homeShopVf = null;
    target.toolbar = null;
    target.magicIndicatorTitle = null;
    target.ivRedEnevelopes = null;
    target.mTransformersLayout = null;
    target.mTransformersLayoutTwo = null;
    target.homeIvSign = null;
    target.mHomeTvMore = null;

    // Removing each listener ends the view's hold on target through the captured reference, and
    // nulling the field ends this binding's hold on the view.
    viewHomeTvQr.setOnClickListener(null);
    viewHomeTvQr = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewHomeRlSignIn.setOnClickListener(null);
    viewHomeRlSignIn = null;
    viewHomeTvScan.setOnClickListener(null);
    viewHomeTvScan = null;
  }
}
