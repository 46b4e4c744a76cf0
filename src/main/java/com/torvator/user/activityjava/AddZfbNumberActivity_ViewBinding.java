/*
 * Binds AddZfbNumberActivity's four fields and its confirm and back clicks from a source view, and
 * construction fails if any required id is missing or has the wrong type. Unbind nulls the fields
 * and detaches both listeners, and it may run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class AddZfbNumberActivity_ViewBinding implements Unbinder {
  private AddZfbNumberActivity target;

  private View view7f090050;

  private View view7f09001e;

  public AddZfbNumberActivity_ViewBinding(AddZfbNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddZfbNumberActivity_ViewBinding(final AddZfbNumberActivity target, View source) {
    this.target = target;

    View view;
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.edZfbNumber = Utils.findRequiredViewAsType(source, R.id.ed_zfb_number, "field 'edZfbNumber'", EditText.class);
    // btn_confirm is both the btnConfirm field and a click target, so it is found once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnYesClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090050 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnYesClicked();
      }
    });
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    view7f09001e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddZfbNumberActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTv = null;
    target.edZfbNumber = null;
    target.btnConfirm = null;
    target.viewPb = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f090050.setOnClickListener(null);
    view7f090050 = null;
    view7f09001e.setOnClickListener(null);
    view7f09001e = null;
  }
}
