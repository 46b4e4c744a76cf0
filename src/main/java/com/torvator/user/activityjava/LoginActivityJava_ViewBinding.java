/*
 * Connects the fields and click handlers of LoginActivityJava to the views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * the typed ones to the activity's fields. It also attaches a debouncing click listener to each
 * clickable view, which forwards to one handler method on the activity, and keeps that view in a
 * field so unbind can remove its listener. unbind nulls the activity's fields and detaches every
 * listener, and it may run only once per binding.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class LoginActivityJava_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings are already
   * cleared, so a second unbind throws.
   */
  private LoginActivityJava target;

  /**
   * Each of these view fields holds one view that received a click listener, so unbind can detach
   * it later.
   */
  private View view2131296453;

  private View view2131296966;

  private View view2131297240;

  private View view2131297243;

  private View view2131298240;

  private View view2131298167;

  private View view2131297244;

  private View view2131296962;

  private View view2131297061;

  private View view2131297066;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set or the required lookups fail.
   */
  public LoginActivityJava_ViewBinding(LoginActivityJava target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityJava_ViewBinding(final LoginActivityJava target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, and a missing id or wrong type throws at that point; the quoted
    // description names the field or method in the error.
    target.loginActivityPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_activity_phone_et, "field 'loginActivityPhoneEt'", EditText.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    target.loginActivityPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_activity_password_et, "field 'loginActivityPasswordEt'", EditText.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    // The view is found once as a plain View and then cast, so the field and the click listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onLoginClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296453 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so
    // onLoginClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onIvEdDeleteClicked'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvEdDeleteClicked();
      }
    });
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.login_cb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'login_cb'", CheckBox.class);
    // This view is bound only for its click method and has no activity field, so this binding
    // field is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.login_activity_forget_password_tv, "method 'onForgetPasswordClicked'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_phone_login_tv, "method 'onLoginPhoneClicked'");
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onConfigClicked'");
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onPrivacyAgreementClicked'");
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_activity_register_tv, "method 'onRegisterClicked'");
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'getWxLoginOnClicked'");
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWxLoginOnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb_login, "method 'getZfbLoginOnClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getZfbLoginOnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivityJava target = this.target;
    // Rejects a repeated unbind instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so a later call sees the bindings as gone even if a step below
    // throws.
    this.target = null;

    // Releases the activity's references to the bound views.
    target.loginActivityPhoneEt = null;
    target.cbEye = null;
    target.loginActivityPasswordEt = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.btnConfirm = null;
    target.viewPb = null;
    target.ivEdDelete = null;
    target.tvOne = null;
    target.login_cb = null;

    // The listener is removed before the field is nulled because the anonymous listener captures
    // target and would keep calling into the activity after unbind.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
