/*
 * Binds the views of a BuUploadOrderActivity layout into the activity's fields and routes three
 * clicks to its handlers. The constructor looks up each required view by id and fails if a view is
 * missing or has the wrong type. It keeps the clickable views so their listeners can be removed
 * later. unbind clears every field and listener, and it may run only once, because a second call
 * finds target already null and throws.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class BuUploadOrderActivity_ViewBinding implements Unbinder {
  private BuUploadOrderActivity target;

  private View ivPhoneView;

  private View btnYesView;

  private View backView;

  public BuUploadOrderActivity_ViewBinding(BuUploadOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuUploadOrderActivity_ViewBinding(final BuUploadOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'tvText'", TextView.class);
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'setSelectPhone'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous one
    // has been handled, so setSelectPhone is not called twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSelectPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onYesClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
    // The back view is bound only to a method, not to a field, so only its reference is kept so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.recharge_iv_back, "method 'onFinishClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BuUploadOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later call to unbind hits the check above and
    // throws.
    this.target = null;

    target.tvMoney = null;
    target.tvText = null;
    target.tvMoneyType = null;
    target.tvTitle = null;
    target.ivPhone = null;
    target.btnYes = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
