/*
 * Fills PastDueCardActivity's RecyclerView and LinearLayout fields from source and routes
 * debounced clicks on img_close_card to setClose. closeCardView keeps that view so unbind can
 * detach its listener. unbind nulls both activity fields, and a second call throws
 * IllegalStateException.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class PastDueCardActivity_ViewBinding implements Unbinder {
  private PastDueCardActivity target;

  private View closeCardView;

  /**
   * The lookups start from the window's decor view, so the activity's layout must be inflated
   * first or the required lookups throw.
   */
  public PastDueCardActivity_ViewBinding(PastDueCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PastDueCardActivity_ViewBinding(final PastDueCardActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerPastDueCard = Utils.findRequiredViewAsType(source, R.id.recycler_past_due_card, "field 'mRecyclerPastDueCard'", RecyclerView.class);
    target.mLinearClose = Utils.findRequiredViewAsType(source, R.id.linear_pastDue, "field 'mLinearClose'", LinearLayout.class);
    // The close image is bound only for its handler; the activity stores no field for it.
    view = Utils.findRequiredView(source, R.id.img_close_card, "method 'setClose'");
    closeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClose();
      }
    });
  }

  @Override
  public void unbind() {
    PastDueCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerPastDueCard = null;
    target.mLinearClose = null;

    closeCardView.setOnClickListener(null);
    closeCardView = null;
  }
}
