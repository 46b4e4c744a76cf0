/*
 * Connects ShopsDetailsActivity to its layout through ButterKnife's Utils helpers. The constructor
 * looks up each required view by id and stores it in the activity's package-visible fields. Where
 * a click is wanted, it attaches a DebouncingOnClickListener that calls the matching activity
 * method. Every view that gets a listener is also kept in this class's own fields so unbind can
 * detach it later. unbind is the single teardown step: it clears the activity reference, nulls
 * each view field on the activity and removes all nine listeners, after which a second call
 * throws. Construction needs the activity's content view in place, because every lookup is
 * required and fails on a missing id.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;

public class ShopsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private ShopsDetailsActivity target;

  /**
   * There is one field per view that was given a click listener, held only so unbind can set that
   * listener back to null.
   */
  private View rbStarView;
  private View ivNavigationView;
  private View rbBuyView;
  private View introductionView;
  private View rbStarLinkView;
  private View rbCallView;
  private View leftImageView;
  private View commentMoreView;
  private View shopAllView;

  public ShopsDetailsActivity_ViewBinding(ShopsDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // hierarchy; the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ShopsDetailsActivity_ViewBinding(final ShopsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    target.tvShopsAddress = Utils.findRequiredViewAsType(source, R.id.tv_shops_address, "field 'tvShopsAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'tvOneNumber'", TextView.class);
    target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", RoundedImageView.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    // rv_start_two is looked up once and used twice: it is cast into the rbStar field and given
    // the onRbStarClicked listener, and the description string covers both uses in error messages.
    view = Utils.findRequiredView(source, R.id.rv_start_two, "field 'rbStar' and method 'onRbStarClicked'");
    target.rbStar = Utils.castView(view, R.id.rv_start_two, "field 'rbStar'", CheckBox.class);
    rbStarView = view;
    // The anonymous listener captures target, which is why unbind must remove it;
    // DebouncingOnClickListener forwards to doClick only for clicks it does not suppress as
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbStarClicked();
      }
    });
    target.shopGoodsRv = Utils.findRequiredViewAsType(source, R.id.shop_goods_rv, "field 'shopGoodsRv'", RecyclerView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onNavigationClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_buy, "field 'RlshopBuy' and method 'onShopBuyClicked'");
    target.RlshopBuy = Utils.castView(view, R.id.rb_buy, "field 'RlshopBuy'", RelativeLayout.class);
    rbBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopBuyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'mIntroduction' and method 'setmIntroduction'");
    target.mIntroduction = Utils.castView(view, R.id.tv_introduction, "field 'mIntroduction'", TextView.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmIntroduction();
      }
    });
    // rb_star has no field on the activity, only a handler, so it is kept only in rbStarLinkView;
    // together with rv_start_two this gives onRbStarClicked two triggers.
    view = Utils.findRequiredView(source, R.id.rb_star, "method 'onRbStarClicked'");
    rbStarLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbStarClicked();
      }
    });
    // rb_call, iv_left_image, ll_comment_more and shop_all follow the same handler-only pattern,
    // each view being stored solely for unbind.
    view = Utils.findRequiredView(source, R.id.rb_call, "method 'onRbCalClicked'");
    rbCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbCalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "method 'onCommentClickedMore'");
    commentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClickedMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_all, "method 'onShowShopAll'");
    shopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowShopAll();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is cleared, so the rest of the method can
    // still reach the activity's fields.
    ShopsDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 view fields on the activity are nulled, so from here its getters return null.
    target.banner = null;
    target.tvStoreName = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.tvStoreScore = null;
    target.tvShopsAddress = null;
    target.tvDistance = null;
    target.tvOneNumber = null;
    target.tvTwoNumber = null;
    target.ivMyHead = null;
    target.edText = null;
    target.tvCommentNumber = null;
    target.rbStar = null;
    target.shopGoodsRv = null;
    target.rlvComment = null;
    target.llOne = null;
    target.ivNavigation = null;
    target.RlshopBuy = null;
    target.mIntroduction = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listeners hold through target; these fields are not null-checked because a finished
    // constructor always set all nine.
    rbStarView.setOnClickListener(null);
    rbStarView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    rbBuyView.setOnClickListener(null);
    rbBuyView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    rbStarLinkView.setOnClickListener(null);
    rbStarLinkView = null;
    rbCallView.setOnClickListener(null);
    rbCallView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    shopAllView.setOnClickListener(null);
    shopAllView = null;
  }
}
