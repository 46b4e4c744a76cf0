/*
 * Assigns the fragment's recycler list and refresh layout from the views with ids rv_recyclerview
 * and refreshlayout in a given root, and clears them again through unbind.
 */
package com.torvator.user.fragmentjava;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsYunbeItemFragmentJava_ViewBinding implements Unbinder {
  private DetailsYunbeItemFragmentJava target;

  public DetailsYunbeItemFragmentJava_ViewBinding(DetailsYunbeItemFragmentJava target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing from
    // source.
    target.rvRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rvRecyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailsYunbeItemFragmentJava target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.rvRecyclerview = null;
    target.refreshlayout = null;
  }
}
