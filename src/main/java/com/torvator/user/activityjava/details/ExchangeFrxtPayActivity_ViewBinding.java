/*
 * Binds ExchangeFrxtPayActivity's list, confirm button, amount label and web view. Taps on the
 * confirm button go to getNotarize and taps on the back view go to getBack. Views are searched for
 * in the given source root, and each lookup throws if its id is absent, so every id must exist in
 * the layout. unbind reverses construction once and throws if it is called again.
 */
package com.torvator.user.activityjava.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class ExchangeFrxtPayActivity_ViewBinding implements Unbinder {
  private ExchangeFrxtPayActivity target;

  private View view2131296478;

  private View view2131296953;

  public ExchangeFrxtPayActivity_ViewBinding(ExchangeFrxtPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeFrxtPayActivity_ViewBinding(final ExchangeFrxtPayActivity target, View source) {
    this.target = target;

    target.mRecy = Utils.findRequiredViewAsType(source, R.id.select_pay_lv, "field 'mRecy'", RecyclerView.class);
    View view;
    // The button is looked up once, then cast into its field and given the listener, because it is
    // both a field and a click target.
    view = Utils.findRequiredView(source, R.id.bu_notarize, "field 'mBuNotarize' and method 'getNotarize'");
    target.mBuNotarize = Utils.castView(view, R.id.bu_notarize, "field 'mBuNotarize'", Button.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getNotarize();
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.payWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWebView'", WebView.class);
    // This uses the same numeric id that the activity's @OnClick names, so the two values must
    // stay equal.
    view = Utils.findRequiredView(source, 2131296953, "method 'getBack'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBack();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFrxtPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecy = null;
    target.mBuNotarize = null;
    target.mTvMoney = null;
    target.payWebView = null;

    // Detaching the listeners removes the views' references to the activity, which each anonymous
    // listener holds.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
  }
}
