/*
 * Binds MyRecommendJavaActivity to its layout: eleven views go into the activity's fields, and
 * seven tappable views are routed to its six click handlers, with both back views sharing
 * onFinishclicked. Each tappable view is held here so unbind can later detach its listener. unbind
 * can run only once; it nulls the eleven fields and then removes all seven listeners.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class MyRecommendJavaActivity_ViewBinding implements Unbinder {

  private MyRecommendJavaActivity target;

  private View ivLeftImageView;

  private View ivLeftImageTwoView;

  private View ivRightTextView;

  private View btnShareView;

  private View ivRightTextTwoView;

  private View btnShareTwoView;

  private View btnShareMessageView;

  public MyRecommendJavaActivity_ViewBinding(MyRecommendJavaActivity target) {
    // The one-argument form searches from the window decor view, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendJavaActivity_ViewBinding(final MyRecommendJavaActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is absent or the found view has another type, so all eleven
    // ids must exist in the bound layout with the declared types.
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.svOne = Utils.findRequiredViewAsType(source, R.id.sv_one, "field 'svOne'", ScrollView.class);
    target.svTwoIvQr = Utils.findRequiredViewAsType(source, R.id.sv_two_iv_qr, "field 'svTwoIvQr'", ImageView.class);
    target.svTwoIvUserHead = Utils.findRequiredViewAsType(source, R.id.sv_two_iv_user_head, "field 'svTwoIvUserHead'", ImageView.class);
    target.svTwoTvCode = Utils.findRequiredViewAsType(source, R.id.sv_two_tv_code, "field 'svTwoTvCode'", TextView.class);
    target.svTwo = Utils.findRequiredViewAsType(source, R.id.sv_two, "field 'svTwo'", ScrollView.class);
    target.ivQrTwo = Utils.findRequiredViewAsType(source, R.id.iv_qr_two, "field 'ivQrTwo'", ImageView.class);
    target.ivUserHeadTwo = Utils.findRequiredViewAsType(source, R.id.iv_user_head_two, "field 'ivUserHeadTwo'", ImageView.class);
    target.tvCodeTwo = Utils.findRequiredViewAsType(source, R.id.tv_code_two, "field 'tvCodeTwo'", TextView.class);
    // The return tap is bound per view: iv_left_image and iv_left_image_two each get their own
    // listener and stored view, and both call onFinishclicked.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishclicked'");
    ivLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishclicked();
      }
    });
    // Kept in its own field so unbind can detach this second listener as well as the first.
    view = Utils.findRequiredView(source, R.id.iv_left_image_two, "method 'onFinishclicked'");
    ivLeftImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishclicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_text, "method 'onRightClicked'");
    ivRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onBtnShareClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_text_two, "method 'onRightClickedTwo'");
    ivRightTextTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClickedTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_two, "method 'onBtnShareClickedTwo'");
    btnShareTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnShareClickedTwo();
      }
    });
    // The method name string only appears in the exception message if btn_share_message is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_share_message, "method 'onphoneMessageClicke'");
    btnShareMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onphoneMessageClicke();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled, and the null check turns a second unbind into an IllegalStateException.
    MyRecommendJavaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.ivUserHead = null;
    target.tvCode = null;
    target.svOne = null;
    target.svTwoIvQr = null;
    target.svTwoIvUserHead = null;
    target.svTwoTvCode = null;
    target.svTwo = null;
    target.ivQrTwo = null;
    target.ivUserHeadTwo = null;
    target.tvCodeTwo = null;

    // Detaching the listeners drops the anonymous listeners that captured the activity, so the
    // seven views no longer keep it reachable.
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
    ivLeftImageTwoView.setOnClickListener(null);
    ivLeftImageTwoView = null;
    ivRightTextView.setOnClickListener(null);
    ivRightTextView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivRightTextTwoView.setOnClickListener(null);
    ivRightTextTwoView = null;
    btnShareTwoView.setOnClickListener(null);
    btnShareTwoView = null;
    btnShareMessageView.setOnClickListener(null);
    btnShareMessageView = null;
  }
}
