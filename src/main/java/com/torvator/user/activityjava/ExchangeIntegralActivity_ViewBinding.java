/*
 * Looks up the views of ExchangeIntegralActivity inside a root view, stores them in the activity's
 * fields, and attaches five click handlers that call the activity's methods. unbind undoes this.
 * It nulls every view field it filled and removes each listener it set. The constructor must run
 * once the activity's layout is in place, and unbind may run only once per binding.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class ExchangeIntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value means the bindings are
   * already cleared and a second unbind call throws.
   */
  private ExchangeIntegralActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. For iv_left_image and
   * rl_select these fields are the only reference, because the activity has no field for them.
   */
  private View tvAllView;

  private View btnYesView;

  private View tvServiceView;

  private View ivLeftImageView;

  private View rlSelectView;

  /**
   * Uses the window's decor view as the search root. The content view must already be set, or
   * every required lookup fails.
   */
  public ExchangeIntegralActivity_ViewBinding(ExchangeIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeIntegralActivity_ViewBinding(final ExchangeIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the root or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'etInput'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.viewPb = Utils.findRequiredViewAsType(source, R.id.view_pb, "field 'viewPb'", ProgressBar.class);
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleTvContent = Utils.findRequiredViewAsType(source, R.id.title_tv_content, "field 'titleTvContent'", TextView.class);
    // Clickable views are found once as plain Views and then cast. The same instance fills the
    // typed field and is kept untyped for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onTvAllClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls onTvAllClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_yes, "field 'btnYes' and method 'onBtNextClicked'");
    target.btnYes = Utils.castView(view, R.id.bt_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtNextClicked();
      }
    });
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The id derate_service_charge fills the field tvService and routes clicks to onTvService.
    view = Utils.findRequiredView(source, R.id.derate_service_charge, "field 'tvService' and method 'onTvService'");
    target.tvService = Utils.castView(view, R.id.derate_service_charge, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvService();
      }
    });
    // Only a click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinshClicked'");
    ivLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding clears its own reference before clearing the fields. The guard above then
    // rejects any repeat call.
    this.target = null;

    target.titleTv = null;
    target.etInput = null;
    target.tvHint = null;
    target.viewPb = null;
    target.ivGg = null;
    target.tvTitleName = null;
    target.tvTitle = null;
    target.titleTvContent = null;
    target.tvAll = null;
    target.btnYes = null;
    target.wv = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivType = null;
    target.tvType = null;
    target.tvService = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
