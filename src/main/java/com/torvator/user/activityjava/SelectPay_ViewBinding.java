/*
 * Binds the SelectPay screen's radio buttons, row layouts and payment web view from a view tree,
 * and routes clicks on the seven payment rows and on the finish and click views back to the
 * activity. The constructor fills the activity's fields and installs the listeners. unbind later
 * clears those fields and detaches every listener it installed. The activity's fields stay usable
 * only between the two calls.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class SelectPay_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled and later cleared. It is set to null by unbind, which is
   * how a second unbind call is detected.
   */
  private SelectPay target;

  /**
   * Each of the nine View fields keeps one view that received a click listener, so unbind can
   * detach it. The radio buttons and the web view get no listener, so they have no such field.
   */
  private View view7f0903a8;

  private View view7f090397;

  private View view7f09036e;

  private View view7f09036b;

  private View view7f0903c9;

  private View view7f09036d;

  private View view7f09036f;

  private View view7f0902b9;

  private View view7f0900c5;

  /**
   * Searches the activity window's decor view, so it must run after the content view is set.
   * Otherwise the required lookups fail and the two-argument constructor throws.
   */
  public SelectPay_ViewBinding(SelectPay target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPay_ViewBinding(final SelectPay target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view is not a RadioButton. A layout change therefore fails at binding time
    // rather than as a null later on.
    target.rbTapay = Utils.findRequiredViewAsType(source, R.id.rb_tapay, "field 'rbTapay'", RadioButton.class);
    // One lookup serves as both the llTapay field and the click source. The radio button inside
    // gets no listener, so a choice reaches the activity only through the row's click.
    view = Utils.findRequiredView(source, R.id.ll_tapay, "field 'llTapay' and method 'onViewClicked'");
    target.llTapay = Utils.castView(view, R.id.ll_tapay, "field 'llTapay'", LinearLayout.class);
    view7f0903a8 = view;
    // All seven rows call the same target.onViewClicked(View), so that method must tell rows apart
    // by the view it receives. The debouncing listener drops further debounced clicks until the
    // main thread has handled the re-enabling post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbRed = Utils.findRequiredViewAsType(source, R.id.rb_red, "field 'rbRed'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_redpay, "field 'llRedpay' and method 'onViewClicked'");
    target.llRedpay = Utils.castView(view, R.id.ll_redpay, "field 'llRedpay'", LinearLayout.class);
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    view7f09036e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view is only bound here; what it loads is up to the activity.
    target.payWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'payWebView'", WebView.class);
    target.rbAtm = Utils.findRequiredViewAsType(source, R.id.rb_atm, "field 'rbAtm'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_atm, "field 'llAtm' and method 'onViewClicked'");
    target.llAtm = Utils.castView(view, R.id.ll_atm, "field 'llAtm'", LinearLayout.class);
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only view with two handlers. onFinishClicked runs first, then onViewClicked receives the
    // same view, so both run on every accepted click, in that order.
    view = Utils.findRequiredView(source, R.id.finish, "method 'onFinishClicked' and method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
        target.onViewClicked(p0);
      }
    });
    // The click view has no field on the activity. Only its listener is installed, and it shares
    // onViewClicked with the rows.
    view = Utils.findRequiredView(source, R.id.click, "method 'onViewClicked'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPay target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree. Code touching
    // these fields after unbind sees null.
    target.rbTapay = null;
    target.llTapay = null;
    target.rbRed = null;
    target.llRedpay = null;
    target.rbBalance = null;
    target.llBalance = null;
    target.rbAli = null;
    target.llAli = null;
    target.rbWechat = null;
    target.llWechat = null;
    target.payWebView = null;
    target.rbAtm = null;
    target.llAtm = null;
    target.rbBank = null;
    target.llBank = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped. Otherwise a view still held elsewhere would keep the activity reachable.
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f09036e.setOnClickListener(null);
    view7f09036e = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
