/*
 * Binds HistoryActivity's RecyclerView, close image and lin_history layout to views found by id
 * under a root view, and connects the close image's click to setmImage through a debouncing
 * listener. unbind clears the three fields and removes that listener. The close image is both a
 * field and a click target, so it is cast to ImageView and also kept in the private view field.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View view2131296893;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // When no other view is given, the activity's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'mRecyclerview'", RecyclerView.class);
    // The description names both the field and the method, so a missing id reports both bindings
    // in the thrown error.
    view = Utils.findRequiredView(source, R.id.img_close_card, "field 'mImage' and method 'setmImage'");
    target.mImage = Utils.castView(view, R.id.img_close_card, "field 'mImage'", ImageView.class);
    // The untyped reference is kept only so unbind can detach the listener.
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmImage();
      }
    });
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'mHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Once target is cleared, a second call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mImage = null;
    target.mHistory = null;

    // The listener captures target, so it is cleared before the view reference is released.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
