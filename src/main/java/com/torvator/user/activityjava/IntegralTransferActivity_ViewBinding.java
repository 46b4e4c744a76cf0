/*
 * Looks up the IntegralTransferActivity views by id under a root view, stores them in the
 * activity's fields, and attaches click handlers to the confirm button and the back image. Each
 * lookup uses Butter Knife's required-view helpers, which throw if an id is missing or the view
 * has the wrong type, so the layout must contain every id listed here. The binder also keeps its
 * own references to the two clickable views, because unbind needs them to remove the listeners
 * after it has cleared the activity's fields.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class IntegralTransferActivity_ViewBinding implements Unbinder {
  private IntegralTransferActivity target;

  private View btnYesView;

  private View ivLeftImageView;

  public IntegralTransferActivity_ViewBinding(IntegralTransferActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralTransferActivity_ViewBinding(final IntegralTransferActivity target, View source) {
    this.target = target;

    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userNamePhone = Utils.findRequiredViewAsType(source, R.id.user_name_phone, "field 'userNamePhone'", TextView.class);
    target.edNumberMoney = Utils.findRequiredViewAsType(source, R.id.ed_number_money, "field 'edNumberMoney'", EditText.class);
    target.tvNumberMoney = Utils.findRequiredViewAsType(source, R.id.tv_number_money, "field 'tvNumberMoney'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup serves both the button field and its click handler, so the same view ends up
    // stored in three places.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onBtnYesClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    // The back image has no field on the activity, so this reference is the only way unbind can
    // reach it.
    ivLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralTransferActivity target = this.target;
    // A second call throws, so the owner must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIv = null;
    target.userNameTv = null;
    target.userNamePhone = null;
    target.edNumberMoney = null;
    target.tvNumberMoney = null;
    target.tvText = null;
    target.tvTitle = null;
    target.btnYes = null;

    // Clearing the listeners drops the anonymous handlers, which hold a reference to the activity.
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
  }
}
