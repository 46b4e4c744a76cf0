/*
 * Binds GiveMeFragment's Recycler_givMe list and lin_no_gifts layout by id, throwing if either is
 * missing or of another type, and nulls both in unbind.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class GiveMeFragment_ViewBinding implements Unbinder {
  private GiveMeFragment target;

  public GiveMeFragment_ViewBinding(GiveMeFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.Recycler_givMe, "field 'mRecyclerview'", RecyclerView.class);
    target.mLinNoGifts = Utils.findRequiredViewAsType(source, R.id.lin_no_gifts, "field 'mLinNoGifts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GiveMeFragment target = this.target;
    // unbind works once; the cleared target makes a second call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mLinNoGifts = null;
  }
}
