/*
 * Binds ConvertibleSecuritiesFragment's six view fields and four click targets to views under
 * source, and reverses the binding in unbind. lin_history is both a field and a click target, so
 * it is found once as a View and then cast; lin_history1, tv_give_present and tv_give_present1 are
 * click targets only. Both history ids call setMhistory, and both present ids call setGivePresent.
 * Each clicked view is kept in a field so unbind can detach its listener, and unbind throws
 * IllegalStateException if called twice.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class ConvertibleSecuritiesFragment_ViewBinding implements Unbinder {
  private ConvertibleSecuritiesFragment target;

  /**
   * Views holding listeners; their only use is the detach step in unbind.
   */
  private View viewLinHistory;

  private View viewLinHistory1;

  private View viewTvGivePresent;

  private View viewTvGivePresent1;

  public ConvertibleSecuritiesFragment_ViewBinding(final ConvertibleSecuritiesFragment target,
      View source) {
    this.target = target;

    // Every required lookup throws with the quoted description when the id is missing or the view
    // has another type, so construction fails rather than leaving a field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_convertible, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_history, "field 'mhistory' and method 'setMhistory'");
    target.mhistory = Utils.castView(view, R.id.lin_history, "field 'mhistory'", TextView.class);
    viewLinHistory = view;
    // Captures the final target parameter, so until unbind clears the listener the view keeps the
    // fragment reachable. The debouncing listener drops a repeat click that arrives before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMhistory();
      }
    });
    target.mLinLayout = Utils.findRequiredViewAsType(source, R.id.lin_popu, "field 'mLinLayout'", LinearLayout.class);
    target.mLinlayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'mLinlayout'", LinearLayout.class);
    target.mTvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'mTvPurchase'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_convertible, "field 'mRelativeLayout'", RelativeLayout.class);
    // The second history target shares setMhistory, so tapping either view opens HistoryActivity.
    view = Utils.findRequiredView(source, R.id.lin_history1, "method 'setMhistory'");
    viewLinHistory1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMhistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_present, "method 'setGivePresent'");
    viewTvGivePresent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGivePresent();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_present1, "method 'setGivePresent'");
    viewTvGivePresent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGivePresent();
      }
    });
  }

  @Override
  public void unbind() {
    ConvertibleSecuritiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mhistory = null;
    target.mLinLayout = null;
    target.mLinlayout = null;
    target.mTvPurchase = null;
    target.mRelativeLayout = null;

    // Removing the listeners ends the views' references to target, which the anonymous listeners
    // held.
    viewLinHistory.setOnClickListener(null);
    viewLinHistory = null;
    viewLinHistory1.setOnClickListener(null);
    viewLinHistory1 = null;
    viewTvGivePresent.setOnClickListener(null);
    viewTvGivePresent = null;
    viewTvGivePresent1.setOnClickListener(null);
    viewTvGivePresent1 = null;
  }
}
