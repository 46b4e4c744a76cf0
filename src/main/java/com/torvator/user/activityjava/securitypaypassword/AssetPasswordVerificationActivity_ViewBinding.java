/*
 * Binds the verification activity's fields to the views in its layout and routes four clicks to
 * its handler methods. The one-argument constructor binds against the activity's decor view; the
 * two-argument one can take any root. Each required lookup fails at once if its id is missing.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind clears
 * every bound field on the target and every listener, and may run only once.
 */
package com.torvator.user.activityjava.securitypaypassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class AssetPasswordVerificationActivity_ViewBinding implements Unbinder {
  private AssetPasswordVerificationActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove that
   * listener.
   */
  private View view2131296558;

  private View view2131296965;

  private View view2131296459;

  private View view2131297356;

  public AssetPasswordVerificationActivity_ViewBinding(AssetPasswordVerificationActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AssetPasswordVerificationActivity_ViewBinding(
      final AssetPasswordVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The send-code view is both assigned to a field and given a click handler, so it is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.code_send_tv, "field 'codeSendTv' and method 'onSendCodeClicked'");
    target.codeSendTv = Utils.castView(view, R.id.code_send_tv, "field 'codeSendTv'", TextView.class);
    view2131296558 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs, adding a second
    // guard on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onIvDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvDeleteClicked();
      }
    });
    target.codePhoneEd = Utils.findRequiredViewAsType(source, R.id.code_phone_ed, "field 'codePhoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    // The back view has a handler but no field, so it is only stored here for unbind.
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onFinishClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AssetPasswordVerificationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in unbind still counts as unbound.
    this.target = null;

    target.tvPhone = null;
    target.codeSendTv = null;
    target.ivDelete = null;
    target.codePhoneEd = null;
    target.btnNext = null;

    // Removing each listener drops the anonymous class's reference to the activity, then the
    // stored view reference is cleared too.
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
