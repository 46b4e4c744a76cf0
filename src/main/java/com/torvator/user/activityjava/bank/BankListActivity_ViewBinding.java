/*
 * Wires a BankListActivity to its layout. The constructor fills the list field and two clickable
 * layout fields, and attaches debounced click listeners to three views. All three listeners
 * forward to the single onClick(View) method, which must branch on the clicked view's id. The
 * three clickable views are kept in fields so unbind can detach their listeners later, and unbind
 * may be called only once.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View view2131296984;

  private View view2131296496;

  private View view2131297349;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so binding fails at once rather
    // than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.back_list_add_two, "field 'backListAddTwo' and method 'onClick'");
    target.backListAddTwo = Utils.castView(view, R.id.back_list_add_two, "field 'backListAddTwo'", RelativeLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backListRv = Utils.findRequiredViewAsType(source, R.id.back_list_rv, "field 'backListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_list_add, "field 'backListAdd' and method 'onClick'");
    target.backListAdd = Utils.castView(view, R.id.back_list_add, "field 'backListAdd'", LinearLayout.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_left_image, "method 'onClick'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind call throw instead of repeating
    // the work.
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backListAddTwo = null;
    target.backListRv = null;
    target.backListAdd = null;

    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
  }
}
