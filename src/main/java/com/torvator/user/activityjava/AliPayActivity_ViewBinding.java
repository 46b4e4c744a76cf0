/*
 * Wires AliPayActivity to its layout. It finds seven views by id under the source view, checks
 * their types, assigns them to the activity's fields, and attaches debouncing click listeners to
 * four views that forward to the activity's handlers. The four click views are kept so unbind can
 * detach their listeners after clearing the activity's fields. unbind succeeds only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class AliPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which relies on that to reject a second call.
   */
  private AliPayActivity target;

  /**
   * Click views held for unbind; ll_time and pay_yes are also activity fields, while iv_left_image
   * and rl_save are not.
   */
  private View llTimeClickView;

  private View payYesClickView;

  private View leftImageClickView;

  private View saveClickView;

  /**
   * Searches from the window's decor view, covering the whole activity layout.
   */
  public AliPayActivity_ViewBinding(AliPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliPayActivity_ViewBinding(final AliPayActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, so layout mismatches surface during binding.
    target.tvBtNumber = Utils.findRequiredViewAsType(source, R.id.tv_bt_number, "field 'tvBtNumber'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // ll_time is looked up once and serves as both the llTime field and a click target.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeClickView = view;
    // Each debouncing listener ignores a repeat tap that arrives before the previous click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTimeClicked();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llQ = Utils.findRequiredViewAsType(source, R.id.ll_q, "field 'llQ'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_yes, "field 'payYes' and method 'onPayYesClicked'");
    target.payYes = Utils.castView(view, R.id.pay_yes, "field 'payYes'", Button.class);
    payYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayYesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    leftImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save, "method 'onSaveClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, since target is cleared first.
   */
  @Override
  public void unbind() {
    AliPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtNumber = null;
    target.ivQrCode = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvMoney = null;
    target.llQ = null;
    target.payYes = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
    payYesClickView.setOnClickListener(null);
    payYesClickView = null;
    leftImageClickView.setOnClickListener(null);
    leftImageClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
