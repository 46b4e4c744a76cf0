/*
 * Connects BindingWeChatActivity to its layout. The constructor looks up each required view under
 * the source view, assigns the activity's fields, and attaches a debouncing click listener that
 * forwards to the matching handler; unbind undoes all of it. The six clickable views are kept in
 * fields only so unbind can detach their listeners. Construction must come first, and unbind may
 * run once, since a second call throws.
 */
package com.torvator.user.activityjava.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class BindingWeChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a null value is how a repeated unbind is
   * detected.
   */
  private BindingWeChatActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131296966;

  private View view2131296453;

  private View view2131296988;

  private View view2131298262;

  private View view2131298240;

  private View view2131297596;

  public BindingWeChatActivity_ViewBinding(BindingWeChatActivity target) {
    // Without an explicit root, ids are searched in the activity window's decor view, which covers
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public BindingWeChatActivity_ViewBinding(final BindingWeChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onEdDeleteClicked'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    view2131296966 = view;
    // The listener captures the final target parameter, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdDeleteClicked();
      }
    });
    target.loginActivityPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_activity_phone_et, "field 'loginActivityPhoneEt'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onCodeClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClicked();
      }
    });
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    target.login_cb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'login_cb'", CheckBox.class);
    // iv_left_image has no field, so only the view reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onTvTwoClicked'");
    view2131298262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onTvThreeClicked'");
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one, "method 'onCountryCodeClicked'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryCodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindingWeChatActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no reference to its views.
    target.tvOne = null;
    target.tvCountry = null;
    target.ivEdDelete = null;
    target.loginActivityPhoneEt = null;
    target.btnConfirm = null;
    target.viewPb = null;
    target.login_cb = null;

    // Removing each listener drops the anonymous listener, and with it the captured target, before
    // the view reference is cleared.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131298262.setOnClickListener(null);
    view2131298262 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
  }
}
