/*
 * Binds BusinessDetailsActivity's close icon, introduction and phone texts, and photo list into
 * its fields. It connects the close icon to setmClose. unbind clears these bindings and can be
 * called only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class BusinessDetailsActivity_ViewBinding implements Unbinder {
  private BusinessDetailsActivity target;

  private View mCloseView;

  public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessDetailsActivity_ViewBinding(final BusinessDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is both a field and a click target, so it is found once, cast, and kept for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.my_return_return, "field 'mClose' and method 'setmClose'");
    target.mClose = Utils.castView(view, R.id.my_return_return, "field 'mClose'", ImageView.class);
    mCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmClose();
      }
    });
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mIntroduce'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching cleared fields.
    this.target = null;

    target.mClose = null;
    target.mIntroduce = null;
    target.mPhone = null;
    target.mRecyclerView = null;

    // Only the close view got a listener, so it is the only one to detach.
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }
}
