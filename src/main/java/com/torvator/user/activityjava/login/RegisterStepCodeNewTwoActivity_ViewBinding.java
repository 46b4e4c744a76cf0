/*
 * Connects RegisterStepCodeNewTwoActivity to its layout. The constructor assigns the five view
 * fields and attaches a debouncing listener to four clickable views, each forwarding the clicked
 * view to the activity's single onClick. The clickable views are kept in fields so unbind can
 * detach their listeners after nulling the activity's fields. Unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.torvator.user.activityjava.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class RegisterStepCodeNewTwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as released.
   */
  private RegisterStepCodeNewTwoActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131296966;

  private View view2131296453;

  private View view2131297016;

  private View view2131297575;

  public RegisterStepCodeNewTwoActivity_ViewBinding(RegisterStepCodeNewTwoActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterStepCodeNewTwoActivity_ViewBinding(final RegisterStepCodeNewTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Found once and used both as the ivEdDelete field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onClick'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick choose the action from the view id.
        target.onClick(p0);
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", AutoCompleteTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_return and rl_address are click sources only, with no field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131297575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterStepCodeNewTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdDelete = null;
    target.edCode = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.btnConfirm = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297575.setOnClickListener(null);
    view2131297575 = null;
  }
}
