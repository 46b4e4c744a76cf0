/*
 * Binds GivingRecordsActivity's tab layout and view pager to views found by id, and routes taps on
 * img_close_card to setClose through a debouncing listener. The close view has no field in the
 * activity, so it is held only in the private view field, which unbind uses to detach the
 * listener.
 */
package com.torvator.user.activityjava;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;
import com.google.android.material.tabs.TabLayout;

public class GivingRecordsActivity_ViewBinding implements Unbinder {
  private GivingRecordsActivity target;

  private View view2131296893;

  public GivingRecordsActivity_ViewBinding(GivingRecordsActivity target) {
    // Uses the window's decor view as the root for all lookups when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public GivingRecordsActivity_ViewBinding(final GivingRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_card, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_card, "field 'mViewPager'", ViewPager.class);
    // The description mentions only the method, because this view is bound for its click and has
    // no field.
    view = Utils.findRequiredView(source, R.id.img_close_card, "method 'setClose'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClose();
      }
    });
  }

  @Override
  public void unbind() {
    GivingRecordsActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
