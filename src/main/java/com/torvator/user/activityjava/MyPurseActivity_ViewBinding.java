/*
 * Binds MyPurseActivity, putting the three status text views into its fields and routing four
 * tappable views to the finish and row handlers. Each routed view is also kept here so unbind can
 * remove its listener; unbind clears the activity's fields first, then detaches every listener,
 * and works only once.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class MyPurseActivity_ViewBinding implements Unbinder {

  private MyPurseActivity target;

  private View ivLeftImageView;

  private View rlZfbView;

  private View rlWxView;

  private View rlWyView;

  public MyPurseActivity_ViewBinding(MyPurseActivity target) {
    // With only the activity given, lookups start from the window decor view, which must already
    // hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyPurseActivity_ViewBinding(final MyPurseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so the layout and
    // these fields must stay in step.
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvWy = Utils.findRequiredViewAsType(source, R.id.tv_wy, "field 'tvWy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onFinishClicked'");
    ivLeftImageView = view;
    // Each handler is wrapped in a debouncing listener, so a quick second tap may be ignored
    // instead of running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onRlZfbClicked'");
    rlZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlZfbClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onRlWxClicked'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wy, "method 'onRlWyClicked'");
    rlWyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlWyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's view fields be cleared after this.target is set to null,
    // which is what makes a later unbind throw.
    MyPurseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZfb = null;
    target.tvWx = null;
    target.tvWy = null;

    ivLeftImageView.setOnClickListener(null);
    ivLeftImageView = null;
    rlZfbView.setOnClickListener(null);
    rlZfbView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlWyView.setOnClickListener(null);
    rlWyView = null;
  }
}
