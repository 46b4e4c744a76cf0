/*
 * Binds ForgetPasswordStepThreeActivity to its layout. It fills four fields and routes clicks on
 * the clear icon, confirm button and return icon to the activity. The clickable views are kept
 * here so that unbind can remove their listeners. unbind also nulls the activity's fields and
 * throws if it is called a second time.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class ForgetPasswordStepThreeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ForgetPasswordStepThreeActivity target;

  private View ivEdDeleteView;

  private View btnConfirmView;

  private View ivReturnView;

  /**
   * Looks up views in the window's decor view, so the layout must be set before this constructor
   * runs.
   */
  public ForgetPasswordStepThreeActivity_ViewBinding(ForgetPasswordStepThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordStepThreeActivity_ViewBinding(
      final ForgetPasswordStepThreeActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped, then cast, so that one lookup serves both the ImageView field and the
    // listener reference.
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onEdDeleteClicked'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    ivEdDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdDeleteClicked();
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // findRequiredView is enough here because the field is declared as a plain View, so no cast is
    // needed.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onNextClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Debounced, so a quick double tap sends one onNextClicked; the activity adds its own
    // fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // Only the click method is bound; the activity has no field for iv_return.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onFinishClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordStepThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the guard catches any
    // repeat call.
    this.target = null;

    target.ivEdDelete = null;
    target.edCode = null;
    target.viewOne = null;
    target.btnConfirm = null;

    // The listeners hold the activity, so each one is removed before its view reference is
    // released.
    ivEdDeleteView.setOnClickListener(null);
    ivEdDeleteView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
