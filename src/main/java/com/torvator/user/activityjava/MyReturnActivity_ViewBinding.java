/*
 * Assigns MyReturnActivity's four view fields and its back-button click to views found under a
 * root view, and clears them again in unbind. unbind may run only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyReturnActivity_ViewBinding implements Unbinder {
  private MyReturnActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View myReturnView;

  public MyReturnActivity_ViewBinding(MyReturnActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyReturnActivity_ViewBinding(final MyReturnActivity target, View source) {
    this.target = target;

    target.nivUserIcon = Utils.findRequiredViewAsType(source, R.id.niv_user_icon, "field 'nivUserIcon'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.myReturnQrCode = Utils.findRequiredViewAsType(source, R.id.my_return_qr_code, "field 'myReturnQrCode'", ImageView.class);
    target.TvReturnThree = Utils.findRequiredViewAsType(source, R.id.my_return_three, "field 'TvReturnThree'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_return_return, "method 'onReturned'");
    myReturnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before calling onReturned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturned();
      }
    });
  }

  @Override
  public void unbind() {
    MyReturnActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivUserIcon = null;
    target.userNameTv = null;
    target.myReturnQrCode = null;
    target.TvReturnThree = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    myReturnView.setOnClickListener(null);
    myReturnView = null;
  }
}
