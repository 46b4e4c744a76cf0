/*
 * Binds BusinessFragmentJava's rvActivity and refreshlayout fields to views found by id under
 * source, throwing if either is missing or of the wrong type, and nulls both on unbind. No click
 * listeners are set, so unbind only has fields to clear.
 */
package com.torvator.user.fragmentjava.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessFragmentJava_ViewBinding implements Unbinder {
  private BusinessFragmentJava target;

  public BusinessFragmentJava_ViewBinding(BusinessFragmentJava target, View source) {
    this.target = target;

    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessFragmentJava target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivity = null;
    target.refreshlayout = null;
  }
}
