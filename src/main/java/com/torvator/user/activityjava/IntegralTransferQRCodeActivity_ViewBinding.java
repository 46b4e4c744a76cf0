/*
 * Binds the IntegralTransferQRCodeActivity views by id under a root view into the activity's
 * fields and wires four click targets: the two switch rows, the manual-input row and the back
 * image. Lookups throw when an id is missing or the view type differs, so the layout must hold
 * every id listed here. Each clicked view is also kept in this binder so that unbind can remove
 * its listener after clearing the activity fields, and unbind works only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntegralTransferQRCodeActivity_ViewBinding implements Unbinder {
  private IntegralTransferQRCodeActivity target;

  /**
   * Kept alongside target.llTansferBl because unbind nulls the activity field before it detaches
   * the listeners.
   */
  private View llTansferBlView;

  private View llTansferRedView;

  /**
   * iv_left_image has no activity field, so this is its only reference.
   */
  private View ivLeftImageView;

  private View shoudongView;

  public IntegralTransferQRCodeActivity_ViewBinding(IntegralTransferQRCodeActivity target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralTransferQRCodeActivity_ViewBinding(final IntegralTransferQRCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTansferBl = Utils.findRequiredViewAsType(source, R.id.tv_tansfer_bl, "field 'tvTansferBl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tansfer_bl, "field 'llTansferBl' and method 'onSwitchBlClicked'");
    target.llTansferBl = Utils.castView(view, R.id.ll_tansfer_bl, "field 'llTansferBl'", LinearLayout.class);
    llTansferBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through because onSwitchBlClicked takes a View, unlike the
        // shoudong and back handlers.
        target.onSwitchBlClicked(p0);
      }
    });
    target.tvTansferRed = Utils.findRequiredViewAsType(source, R.id.tv_tansfer_red, "field 'tvTansferRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tansfer_red, "field 'llTansferRed' and method 'onSwitchRedClicked'");
    target.llTansferRed = Utils.castView(view, R.id.ll_tansfer_red, "field 'llTansferRed'", LinearLayout.class);
    llTansferRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchRedClicked(p0);
      }
    });
    target.QRCode = Utils.findRequiredViewAsType(source, R.id.QR_Code, "field 'QRCode'", ImageView.class);
    target.ivHeadProfile = Utils.findRequiredViewAsType(source, R.id.iv_head_profile, "field 'ivHeadProfile'", CircleImageView.class);
    target.collectionTvAmount = Utils.findRequiredViewAsType(source, R.id.collection_tv_amount, "field 'collectionTvAmount'", TextView.class);
    target.collectionLlAmount = Utils.findRequiredViewAsType(source, R.id.collection_ll_amount, "field 'collectionLlAmount'", LinearLayout.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.shoudong, "field 'shoudong' and method 'onShouDongClicked'");
    target.shoudong = Utils.castView(view, R.id.shoudong, "field 'shoudong'", LinearLayout.class);
    shoudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShouDongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinish'");
    ivLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    IntegralTransferQRCodeActivity target = this.target;
    // A second call throws, which signals that the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTansferBl = null;
    target.llTansferBl = null;
    target.tvTansferRed = null;
    target.llTansferRed = null;
    target.QRCode = null;
    target.ivHeadProfile = null;
    target.collectionTvAmount = null;
    target.collectionLlAmount = null;
    target.shoudong = null;

    // Listeners are removed through the views held by this binder, not through the activity fields
    // that were just cleared.
    llTansferBlView.setOnClickListener(null);
    llTansferBlView = null;
    llTansferRedView.setOnClickListener(null);
    llTansferRedView = null;
    shoudongView.setOnClickListener(null);
    shoudongView = null;
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
  }
}
