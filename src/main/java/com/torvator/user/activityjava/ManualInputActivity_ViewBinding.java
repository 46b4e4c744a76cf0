/*
 * Binds ManualInputActivity's account-number field and next button from a root view. It attaches
 * debounced click listeners for next and for the left image. unbind clears the fields and
 * listeners and may run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class ManualInputActivity_ViewBinding implements Unbinder {
  private ManualInputActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; iv_left_image has no field on
   * the activity.
   */
  private View view7f09008b;

  private View view7f0902f2;

  public ManualInputActivity_ViewBinding(ManualInputActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManualInputActivity_ViewBinding(final ManualInputActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // EditText.
    target.edAccountNumber = Utils.findRequiredViewAsType(source, R.id.ed_account_number, "field 'edAccountNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ManualInputActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAccountNumber = null;
    target.btnNext = null;

    // Removing the listeners drops their reference to the activity.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
  }
}
