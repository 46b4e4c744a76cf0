/*
 * Assigns the fragment's nested scroll view and recycler list from a root view by id, and sets
 * them back to null on unbind, which can run only once.
 */
package com.torvator.user.fragmentjava;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing from source.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.shopRvRecommend = Utils.findRequiredViewAsType(source, R.id.shop_rv_recommend, "field 'shopRvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.shopRvRecommend = null;
  }
}
