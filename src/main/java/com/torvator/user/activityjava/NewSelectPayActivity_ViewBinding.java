/*
 * Wires NewSelectPayActivity's six view fields and two click handlers, back to getBack and confirm
 * to getNotarize, to views found under a root view. unbind undoes both, and may run only once.
 * Each clickable view is found once, cast for its field and kept so its listener can be detached
 * later.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class NewSelectPayActivity_ViewBinding implements Unbinder {
  private NewSelectPayActivity target;

  private View backView;

  private View notarizeView;

  public NewSelectPayActivity_ViewBinding(NewSelectPayActivity target) {
    // Uses the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewSelectPayActivity_ViewBinding(final NewSelectPayActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. The description string names both,
    // so a missing view reports each use in the error.
    view = Utils.findRequiredView(source, R.id.ic_back_One, "field 'mBack' and method 'getBack'");
    target.mBack = Utils.castView(view, R.id.ic_back_One, "field 'mBack'", ImageView.class);
    backView = view;
    // Debounced listener that forwards to getBack. The confirm button below does the same for
    // getNotarize.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'mBtnConfirm'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.select_pay_lv, "field 'mRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bu_notarize, "field 'mBuNotarize' and method 'getNotarize'");
    target.mBuNotarize = Utils.castView(view, R.id.bu_notarize, "field 'mBuNotarize'", Button.class);
    notarizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNotarize();
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.payWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewSelectPayActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBtnConfirm = null;
    target.mRecy = null;
    target.mBuNotarize = null;
    target.mTvMoney = null;
    target.payWebView = null;

    // Listeners hold the activity, so they are cleared before the view references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    notarizeView.setOnClickListener(null);
    notarizeView = null;
  }
}
