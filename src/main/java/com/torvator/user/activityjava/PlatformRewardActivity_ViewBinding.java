/*
 * Binds PlatformRewardActivity's list from the mlistView id and routes debounced clicks on
 * iv_left_image_two to getClose, which finishes the activity. leftImageTwoView keeps that view so
 * unbind can remove its listener. unbind nulls the list field and throws IllegalStateException on
 * a second call.
 */
package com.torvator.user.activityjava;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class PlatformRewardActivity_ViewBinding implements Unbinder {
  private PlatformRewardActivity target;

  private View leftImageTwoView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public PlatformRewardActivity_ViewBinding(PlatformRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformRewardActivity_ViewBinding(final PlatformRewardActivity target, View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.mlistView, "field 'expandableListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_image_two, "method 'getClose'");
    leftImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getClose();
      }
    });
  }

  @Override
  public void unbind() {
    PlatformRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind throw.
    this.target = null;

    target.expandableListView = null;

    leftImageTwoView.setOnClickListener(null);
    leftImageTwoView = null;
  }
}
