/*
 * Binds GiveAwayFragment's RecyclerView and no_gifts layout by id, failing at construction if
 * either is missing or mistyped, and nulls both in unbind, which throws IllegalStateException on a
 * second call.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class GiveAwayFragment_ViewBinding implements Unbinder {
  private GiveAwayFragment target;

  public GiveAwayFragment_ViewBinding(GiveAwayFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recycler_givAway, "field 'mRecyclerView'", RecyclerView.class);
    // No click listeners are attached, so unbind has no view references to clear.
    target.mNoGifts = Utils.findRequiredViewAsType(source, R.id.no_gifts, "field 'mNoGifts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiveAwayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoGifts = null;
  }
}
