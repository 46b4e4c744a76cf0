/*
 * Binds LoginCodeTwoActivity's views from a root view, forwards clicks on five of them to its
 * handlers, and undoes all of it in unbind. The activity's fields receive typed views, while the
 * view7f… fields keep every clickable view so its listener can be removed later. A binding can be
 * unbound once; a second unbind throws.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class LoginCodeTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private LoginCodeTwoActivity target;

  private View view7f0903bc;

  private View view7f090163;

  private View view7f09010f;

  private View view7f090110;

  private View view7f09030a;

  public LoginCodeTwoActivity_ViewBinding(LoginCodeTwoActivity target) {
    // Using the decor view as root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeTwoActivity_ViewBinding(final LoginCodeTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // codeSendTv is both a field and a click source, so a single lookup is cast and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.code_send_tv, "field 'codeSendTv' and method 'onSendCodeClicked'");
    target.codeSendTv = Utils.castView(view, R.id.code_send_tv, "field 'codeSendTv'", TextView.class);
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClicked();
      }
    });
    // codePhoneEd is looked up as an AutoCompleteTextView; the activity's getter returns it as an
    // EditText.
    target.codePhoneEd = Utils.findRequiredViewAsType(source, R.id.code_phone_ed, "field 'codePhoneEd'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onCodeLoginClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLoginClicked();
      }
    });
    // viewPb must be a LinearLayout in this layout. Any other type fails the cast with
    // IllegalStateException.
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", LinearLayout.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    // viewTwo is used only as a plain View, so no type check is made.
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.edCodeTwo = Utils.findRequiredViewAsType(source, R.id.ed_code_two, "field 'edCodeTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onEdDeleteClicked'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    view7f09010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ed_delete_two, "field 'ivEdDeleteTwo' and method 'onEdCodeDeleteClicked'");
    target.ivEdDeleteTwo = Utils.castView(view, R.id.iv_ed_delete_two, "field 'ivEdDeleteTwo'", ImageView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdCodeDeleteClicked();
      }
    });
    // iv_return has no field on the activity. Its view, kept in view7f09030a, is the only
    // reference this binding holds.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onReturnClicked'");
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeTwoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.codeSendTv = null;
    target.codePhoneEd = null;
    target.btnConfirm = null;
    target.viewPb = null;
    target.rlFour = null;
    target.viewTwo = null;
    target.edCodeTwo = null;
    target.ivEdDelete = null;
    target.ivEdDeleteTwo = null;

    // The listeners capture target, so each is removed before its reference is dropped.
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
  }
}
