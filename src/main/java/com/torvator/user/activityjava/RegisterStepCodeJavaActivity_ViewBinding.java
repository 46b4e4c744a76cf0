/*
 * Fills the registration activity's view fields and hooks up its click handlers. The constructor
 * finds each required view in a source tree and stores it in the activity's package-visible
 * fields. Each clickable view gets a debouncing listener that forwards to one handler method, and
 * is also kept in this object's own fields so unbind can detach the listener. Binding must come
 * after the activity's layout is set, because a missing view throws, and unbind may run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class RegisterStepCodeJavaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as already unbound.
   */
  private RegisterStepCodeJavaActivity target;

  /**
   * Views that carry listeners, held only so unbind can remove them; the finish, prefix switch,
   * second switch and agreement views have no matching field in the activity.
   */
  private View viewTvGetCode;
  private View viewBtnConfirm;
  private View viewFinish;
  private View viewSwitchPrefix;
  private View viewSwitchTwo;
  private View viewAgreement;

  public RegisterStepCodeJavaActivity_ViewBinding(RegisterStepCodeJavaActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStepCodeJavaActivity_ViewBinding(final RegisterStepCodeJavaActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting the given description if the id is absent
    // from the tree. The AsType form also throws if the view has another class, so a layout
    // mismatch fails here instead of leaving a null field.
    target.tvSelectPrefix = Utils.findRequiredViewAsType(source, 2131298196, "field 'tvSelectPrefix'", TextView.class);
    target.tvPhoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_phone_address, "field 'tvPhoneAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // This view is both a field and a click target: it is found once, cast for the field, and the
    // same reference receives the listener.
    View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onSendMsgClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // The debouncing listener ignores a click that arrives before a re-enable it posts to the main
    // thread has run, so a fast double tap calls onSendMsgClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMsgClicked();
      }
    });
    target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    target.viewPb = Utils.findRequiredViewAsType(source, 2131298451, "field 'viewPb'", ProgressBar.class);
    // Bound only to a handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, 2131296953, "method 'onFinishClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_prefix, "method 'onSwitchClicked'");
    viewSwitchPrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_address, "method 'onSwitchTwoClicked'");
    viewSwitchTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131298170, "method 'onShowAgreementClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAgreementClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepCodeJavaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectPrefix = null;
    target.tvPhoneAddress = null;
    target.llAddress = null;
    target.tvPhonePrefix = null;
    target.etPhone = null;
    target.linePhone = null;
    target.viewOne = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.lineCode = null;
    target.cbProtocol = null;
    target.btnConfirm = null;
    target.viewPb = null;

    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewSwitchPrefix.setOnClickListener(null);
    viewSwitchPrefix = null;
    viewSwitchTwo.setOnClickListener(null);
    viewSwitchTwo = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
