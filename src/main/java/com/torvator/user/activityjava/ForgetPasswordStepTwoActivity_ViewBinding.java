/*
 * Binds the views of ForgetPasswordStepTwoActivity's layout to its fields and routes their clicks
 * to its handlers; unbind later undoes both. The constructor looks up each view by id under the
 * source view and assigns ivEdDelete, edCode, btnConfirm and viewOne. It attaches a ButterKnife
 * debouncing listener to the three clickable views and keeps each of them in a private field so
 * unbind can detach the listener. The iv_return view has no field in the activity; only its click
 * is bound, to onFinishClicked.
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

public class ForgetPasswordStepTwoActivity_ViewBinding implements Unbinder {
  private ForgetPasswordStepTwoActivity target;

  private View view2131296966;

  private View view2131296453;

  private View view2131297016;

  public ForgetPasswordStepTwoActivity_ViewBinding(ForgetPasswordStepTwoActivity target) {
    // With only the activity given, the window's decor view becomes the root, so every id is
    // searched across the whole activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordStepTwoActivity_ViewBinding(final ForgetPasswordStepTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_ed_delete, "field 'ivEdDelete' and method 'onEdDeleteClicked'");
    target.ivEdDelete = Utils.castView(view, R.id.iv_ed_delete, "field 'ivEdDelete'", ImageView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdDeleteClicked();
      }
    });
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onNextClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onFinishClicked'");
    // This is the only reference to iv_return held anywhere here, so it is needed for unbind to
    // remove the listener.
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordStepTwoActivity target = this.target;
    // Clearing target on the first call makes a second unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEdDelete = null;
    target.edCode = null;
    target.btnConfirm = null;
    target.viewOne = null;

    // Each listener captures target, so it is detached before the stored view reference is
    // dropped.
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
  }
}
