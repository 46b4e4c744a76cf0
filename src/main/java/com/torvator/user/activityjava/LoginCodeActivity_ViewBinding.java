/*
 * Connects LoginCodeActivity to its layout. The constructor looks up each required view under a
 * root view, stores the typed ones in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's handler methods. unbind reverses both steps. The
 * constructor must run after the activity's layout is in place, and unbind may run only once per
 * instance. The view7f… fields exist so unbind can reach every clickable view, including ones the
 * activity itself does not keep.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LoginCodeActivity target;

  /**
   * Each clickable view is stored here when its listener is attached, so unbind can detach it
   * later. Views bound only for clicks, such as the phone-login and register texts, are reachable
   * only through these fields.
   */
  private View view7f090163;

  private View view7f0903e0;

  private View view7f09010f;

  private View view7f0903bd;

  private View view7f0903fa;

  private View view7f0903be;

  private View view7f090351;

  private View view7f0903fc;

  private View view7f0903fd;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so layout changes surface here at bind time.
    target.loginActivityPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_activity_phone_et, "field 'loginActivityPhoneEt'", AutoCompleteTextView.class);
    // One lookup serves both the field and the click handler. The description string names both,
    // so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onCodeClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090163 = view;
    // DebouncingOnClickListener ignores further clicks until its debounce resets, so a quick
    // double tap calls onCodeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClicked();
      }
    });
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'countryCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onCountryCodeClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onEdDeleteClicked'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdDeleteClicked();
      }
    });
    // login_cb is bound as a field only; no listener is attached to it here.
    target.login_cb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'login_cb'", CheckBox.class);
    // Views bound only for a method get no field on the activity. The listener is their sole link,
    // and the view is held in view7f0903bd so it can be detached.
    view = Utils.findRequiredView(source, R.id.login_activity_phone_login_tv, "method 'onLoginActivityPhoneLoginClicked'");
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginActivityPhoneLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onShowAgreementClicked'");
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onPrivacyAgreementClicked'");
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_register_tv, "method 'onRegisterClicked'");
    view7f090351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'getWxLoginOnClicked'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWxLoginOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb_login, "method 'getZfbLoginOnClicked'");
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getZfbLoginOnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so its fields can still be cleared after this.target is
    // nulled.
    LoginCodeActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.loginActivityPhoneEt = null;
    target.btnConfirm = null;
    target.viewPb = null;
    target.tvOne = null;
    target.countryCodeTv = null;
    target.rlOne = null;
    target.ivEdDelete = null;
    target.login_cb = null;

    // Each listener captures the activity, so it is detached before the reference is dropped.
    // Otherwise a retained view would keep the activity alive.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
    view7f090351.setOnClickListener(null);
    view7f090351 = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
  }
}
