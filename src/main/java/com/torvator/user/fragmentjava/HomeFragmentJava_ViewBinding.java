/*
 * Connects a HomeFragmentJava instance to the views of its inflated layout and to its click
 * handlers. The constructor looks up each view by id under `source`, casts it to the field's type
 * and assigns it straight into the target's fields. For clickable views it also attaches a
 * debounced listener that calls the matching target method, and it keeps that view in one of its
 * own fields. `unbind` must be called exactly once, after construction: it nulls every view field
 * on the target, removes every listener it added and drops its own references, and a second call
 * throws.
 */
package com.torvator.user.fragmentjava;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.torvator.user.view.WrapContentHeightViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragmentJava_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until `unbind`, and `unbind`
   * treats null as meaning the bindings were already cleared.
   */
  private HomeFragmentJava target;

  /**
   * Each `...View` field keeps the exact view that received a listener so `unbind` can detach it
   * later; they are written only in the constructor and nulled only in `unbind`.
   */
  private View nivUserIconView;

  private View llScanView;

  private View llReturnView;

  private View llTransferView;

  private View tvVipView;

  private View tvCopyView;

  private View ivSetView;

  private View ivTwoTView;

  /**
   * This field and the five after it hold views that have click handlers but no field on the
   * target, so this binding holds the only reference used to clear their listeners.
   */
  private View tokensSummaryView;

  private View llSignView;

  private View myShopOrderAllView;

  private View rlToBePaidView;

  private View rlToBeDeliveredView;

  private View rlToBeReceivedView;

  private View rlAfterSalesView;

  private View cardBagView;

  /**
   * Because the target's fields are assigned directly from here, they cannot be private in
   * HomeFragmentJava. If any id is absent from `source`, ButterKnife's lookup throws an
   * IllegalStateException whose message includes the description string, so binding fails as soon
   * as one view is missing.
   */
  public HomeFragmentJava_ViewBinding(final HomeFragmentJava target, View source) {
    this.target = target;

    // One local is reused for every lookup; each time it must be stored in its `...View` field
    // before the next lookup overwrites it.
    View view;
    // The untyped lookup is used here because the plain View is needed for the listener and for
    // unbinding; `castView` then checks the type and throws with the description if the view is
    // not a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.niv_user_icon, "field 'nivUserIcon' and method 'onNivUserIconClicked'");
    target.nivUserIcon = Utils.castView(view, R.id.niv_user_icon, "field 'nivUserIcon'", RoundedImageView.class);
    nivUserIconView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, and only then runs `doClick`; the clicked view `p0` is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls the captured constructor parameter `target`, not `this.target`. It
        // therefore keeps reaching the fragment even after `unbind` nulls the field, which is why
        // `unbind` must also remove the listeners.
        target.onNivUserIconClicked();
      }
    });
    // Views with no click handler need only a typed lookup, and no reference is kept for
    // unbinding.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    // The same pattern follows for every clickable view that is also a field: find it, cast it
    // into the field, remember it, then attach the debounced forwarder.
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onLlScaned'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlScaned();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onLlReturn'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'llTransfer' and method 'onTransFerClicked'");
    target.llTransfer = Utils.castView(view, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
    llTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransFerClicked();
      }
    });
    target.fragmentHomeTvWt = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_wt, "field 'fragmentHomeTvWt'", TextView.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    target.fragmentHomeTvTodayRt = Utils.findRequiredViewAsType(source, R.id.fragment_home_tv_today_rt, "field 'fragmentHomeTvTodayRt'", TextView.class);
    target.homeFragmentRvFeatured = Utils.findRequiredViewAsType(source, R.id.home_fragment_rv_featured, "field 'homeFragmentRvFeatured'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ivUserType = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'ivUserType'", ImageView.class);
    target.tvUserHeadInvitation = Utils.findRequiredViewAsType(source, R.id.tv_user_head_invitation, "field 'tvUserHeadInvitation'", TextView.class);
    target.ivUserTypeTwo = Utils.findRequiredViewAsType(source, R.id.iv_user_type_two, "field 'ivUserTypeTwo'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    // Tapping tvVip calls `onUserGradeclicked`, and tvVip is still stored as a TextView field.
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onUserGradeclicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserGradeclicked();
      }
    });
    target.ivUserTypeTwoLl = Utils.findRequiredViewAsType(source, R.id.iv_user_type_two_ll, "field 'ivUserTypeTwoLl'", LinearLayout.class);
    target.ivUserTypeTwoTwoLl = Utils.findRequiredViewAsType(source, R.id.iv_user_type_two_two_ll, "field 'ivUserTypeTwoTwoLl'", LinearLayout.class);
    target.vpTypes = Utils.findRequiredViewAsType(source, R.id.vp_types, "field 'vpTypes'", WrapContentHeightViewPager.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onCopyClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClicked();
      }
    });
    target.tvRedAll = Utils.findRequiredViewAsType(source, R.id.tv_red_all, "field 'tvRedAll'", TextView.class);
    target.tvCommAll = Utils.findRequiredViewAsType(source, R.id.tv_comm_all, "field 'tvCommAll'", TextView.class);
    target.tvWtAll = Utils.findRequiredViewAsType(source, R.id.tv_wt_all, "field 'tvWtAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onSetClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetClicked();
      }
    });
    // The field names do not match the ids here: `ivTwo` gets the view with id iv_scan, while
    // `ivTwoT` further down gets the view with id iv_two and carries the click handler.
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivTwo'", ImageView.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwoT' and method 'onIvTwoClicked'");
    target.ivTwoT = Utils.castView(view, R.id.iv_two, "field 'ivTwoT'", ImageView.class);
    ivTwoTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTwoClicked();
      }
    });
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvToBePaidNumber = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid_number, "field 'tvToBePaidNumber'", TextView.class);
    target.tvToBeDeliveredNumber = Utils.findRequiredViewAsType(source, R.id.tv_to_be_delivered_number, "field 'tvToBeDeliveredNumber'", TextView.class);
    target.tvToBeReceivedNumber = Utils.findRequiredViewAsType(source, R.id.tv_to_be_received_number, "field 'tvToBeReceivedNumber'", TextView.class);
    target.tvAfterSalesNumber = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_number, "field 'tvAfterSalesNumber'", TextView.class);
    target.tvAlRecommendNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_recommend_number, "field 'tvAlRecommendNumber'", TextView.class);
    target.mCardLog = Utils.findRequiredViewAsType(source, R.id.card_log, "field 'mCardLog'", ImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
    // From here on the views only forward clicks, so there is no cast and no target assignment,
    // and the description names just the handler method.
    view = Utils.findRequiredView(source, R.id.fragment_home_ll_tokens_summary, "method 'onLlTokensSummary'");
    tokensSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTokensSummary();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onIvSignClicked'");
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSignClicked();
      }
    });
    // The order-status rows below (all orders, to be paid, delivered, received, after sales) each
    // call their own target method.
    view = Utils.findRequiredView(source, R.id.tv_my_shop_order_all, "method 'onMyShopOrderAllClicked'");
    myShopOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyShopOrderAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_be_paid, "method 'onRlToBePaidClicked'");
    rlToBePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlToBePaidClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_be_delivered, "method 'onRlToBeDeliveredClicked'");
    rlToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlToBeDeliveredClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_be_received, "method 'onRlToBeReceivedClicked'");
    rlToBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlToBeReceivedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_sales, "method 'onRlAfterSalesClicked'");
    rlAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAfterSalesClicked();
      }
    });
    // Last binding: the card bag view, which calls `onCardBag`.
    view = Utils.findRequiredView(source, R.id.card_bag, "method 'onCardBag'");
    cardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardBag();
      }
    });
  }

  /**
   * Clearing happens in two phases. First the target's fields are nulled, then the listeners this
   * object attached are removed. Neither phase checks for null, because the constructor sets every
   * one of these references.
   */
  @Override
  public void unbind() {
    // The target is read into a local so the null check, the clearing and the field writes all use
    // the same reference.
    HomeFragmentJava target = this.target;
    // A second `unbind` fails here instead of dereferencing null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call is rejected even if clearing
    // fails partway through.
    this.target = null;

    // Nulling these fields stops the fragment from holding on to the old view tree through them.
    // Any later use of these fields in the fragment will see null until it is bound again.
    target.nivUserIcon = null;
    target.tvUsername = null;
    target.tvUserPhone = null;
    target.tvUserLevel = null;
    target.llScan = null;
    target.llReturn = null;
    target.llTransfer = null;
    target.fragmentHomeTvWt = null;
    target.cbEye = null;
    target.fragmentHomeTvTodayRt = null;
    target.homeFragmentRvFeatured = null;
    target.refreshlayout = null;
    target.ivUserType = null;
    target.tvUserHeadInvitation = null;
    target.ivUserTypeTwo = null;
    target.banner = null;
    target.tvVip = null;
    target.ivUserTypeTwoLl = null;
    target.ivUserTypeTwoTwoLl = null;
    target.vpTypes = null;
    target.ivTopBg = null;
    target.ivSign = null;
    target.tvSign = null;
    target.tvCopy = null;
    target.tvRedAll = null;
    target.tvCommAll = null;
    target.tvWtAll = null;
    target.ivSet = null;
    target.ivTwo = null;
    target.tvScan = null;
    target.ivThree = null;
    target.tvReturn = null;
    target.ivFour = null;
    target.ivTwoT = null;
    target.tvTransfer = null;
    target.tvToBePaidNumber = null;
    target.tvToBeDeliveredNumber = null;
    target.tvToBeReceivedNumber = null;
    target.tvAfterSalesNumber = null;
    target.tvAlRecommendNumber = null;
    target.mCardLog = null;
    target.mCardName = null;

    // Each listener captures the fragment, so clearing it stops late clicks from calling a
    // fragment whose views are gone and breaks that reference from the view back to the fragment.
    nivUserIconView.setOnClickListener(null);
    nivUserIconView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    llTransferView.setOnClickListener(null);
    llTransferView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    ivTwoTView.setOnClickListener(null);
    ivTwoTView = null;
    tokensSummaryView.setOnClickListener(null);
    tokensSummaryView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    myShopOrderAllView.setOnClickListener(null);
    myShopOrderAllView = null;
    rlToBePaidView.setOnClickListener(null);
    rlToBePaidView = null;
    rlToBeDeliveredView.setOnClickListener(null);
    rlToBeDeliveredView = null;
    rlToBeReceivedView.setOnClickListener(null);
    rlToBeReceivedView = null;
    rlAfterSalesView.setOnClickListener(null);
    rlAfterSalesView = null;
    cardBagView.setOnClickListener(null);
    cardBagView = null;
  }
}
