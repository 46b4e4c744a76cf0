/*
 * Wires OfflinePaymentsActivity to its layout. The constructor looks up each required view inside
 * source, stores it in the activity's fields, and attaches debounced click listeners that forward
 * to the activity's handler methods. The four private View fields keep the clickable views, so
 * unbind can still detach their listeners after it has cleared the activity's fields. unbind
 * reverses all of this once; a second call throws because target is already null.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OfflinePaymentsActivity_ViewBinding implements Unbinder {
  private OfflinePaymentsActivity target;

  private View yesBtnView;

  private View tvMakeView;

  private View leftImageView;

  private View deleteIvView;

  /**
   * The search root is the window's decor view, so the activity's content must already be set;
   * otherwise the required lookups throw.
   */
  public OfflinePaymentsActivity_ViewBinding(OfflinePaymentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePaymentsActivity_ViewBinding(final OfflinePaymentsActivity target, View source) {
    this.target = target;

    View view;
    target.nivUserIcon = Utils.findRequiredViewAsType(source, R.id.niv_user_icon, "field 'nivUserIcon'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.edNumberMoney = Utils.findRequiredViewAsType(source, R.id.ed_number_money, "field 'edNumberMoney'", EditText.class);
    // The yes button is found once as a plain View, so the same instance serves both the typed
    // field and the click listener. The description string names both, for the error message if
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.yes_btn, "field 'yesBtn' and method 'onYesBtnClicked'");
    target.yesBtn = Utils.castView(view, R.id.yes_btn, "field 'yesBtn'", Button.class);
    yesBtnView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a rapid double tap reaches onYesBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesBtnClicked();
      }
    });
    target.payWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWebView'", WebView.class);
    target.tvMakeText = Utils.findRequiredViewAsType(source, R.id.tv_make_text, "field 'tvMakeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_make, "field 'tvMake' and method 'onTvMakeClicked'");
    target.tvMake = Utils.castView(view, R.id.tv_make, "field 'tvMake'", TextView.class);
    tvMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMakeClicked();
      }
    });
    // Only the handler is bound here; the activity has no field for this view, so leftImageView
    // holds the only reference.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinshClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_delete_iv, "method 'onEtDeleteClicked'");
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfflinePaymentsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivUserIcon = null;
    target.userNameTv = null;
    target.tvOne = null;
    target.edNumberMoney = null;
    target.yesBtn = null;
    target.payWebView = null;
    target.tvMakeText = null;
    target.tvMake = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    yesBtnView.setOnClickListener(null);
    yesBtnView = null;
    tvMakeView.setOnClickListener(null);
    tvMakeView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
  }
}
