/*
 * Connects RegisterStepCodeNewActivity to its layout. The constructor assigns the activity's view
 * fields from the source view and gives five clickable views a debouncing listener that passes the
 * clicked view to the shared onClick, where the id picks the action. Two of those views are found
 * by integer literal ids that match the activity's case labels. The clickable views are kept so
 * unbind can detach their listeners; unbind works once and throws on a second call.
 */
package com.torvator.user.activityjava.login;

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

public class RegisterStepCodeNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private RegisterStepCodeNewActivity target;

  /**
   * Each stored view exists only so unbind can remove its listener.
   */
  private View view2131296453;

  private View view2131296965;

  private View view2131296953;

  private View view2131297605;

  private View view2131298170;

  public RegisterStepCodeNewActivity_ViewBinding(RegisterStepCodeNewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStepCodeNewActivity_ViewBinding(final RegisterStepCodeNewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes these lookups throw, naming the field in the message.
    target.tvSelectPrefix = Utils.findRequiredViewAsType(source, R.id.tv_select_prefix, "field 'tvSelectPrefix'", TextView.class);
    target.tvPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onClick can tell the views apart by getId().
        target.onClick(p0);
      }
    });
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_cb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'login_cb'", CheckBox.class);
    // This lookup uses the same integer literal as the activity's first case label; if the two
    // differ, the click still arrives but matches no case.
    view = Utils.findRequiredView(source, 2131296953, "method 'onClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_prefix, "method 'onClick'");
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298170, "method 'onClick'");
    view2131298170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepCodeNewActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectPrefix = null;
    target.tvPhonePrefix = null;
    target.etPhone = null;
    target.btnConfirm = null;
    target.viewPb = null;
    target.ivDelete = null;
    target.login_cb = null;

    // Detaching the listeners releases the target they captured.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131298170.setOnClickListener(null);
    view2131298170 = null;
  }
}
