/*
 * Assigns MyTaskCenterActivity's list, close button and refresh layout from a root view, and nulls
 * them in unbind. No click listeners are bound here; the close click is set in the activity
 * itself.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTaskCenterActivity_ViewBinding implements Unbinder {
  private MyTaskCenterActivity target;

  public MyTaskCenterActivity_ViewBinding(MyTaskCenterActivity target) {
    // Looks views up under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MyTaskCenterActivity_ViewBinding(MyTaskCenterActivity target, View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.rv_taskCenter, "field 'mRecyView'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_left_image_two, "field 'mClose'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.Sm_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTaskCenterActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mClose = null;
    target.mRefreshLayout = null;
  }
}
