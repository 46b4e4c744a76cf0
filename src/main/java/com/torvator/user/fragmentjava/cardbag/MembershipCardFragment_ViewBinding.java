/*
 * Binds the card fragment's views and clicks from a root view. The constructor looks up each
 * required view by id, assigns four of them to the fragment's fields and wires three click
 * targets. It keeps those three clicked views so unbind can detach their listeners. Both
 * overdue-card views route to the same fragment method, and the tied-card view routes to another.
 * unbind may run only once; afterwards the fragment's bound fields are null.
 */
package com.torvator.user.fragmentjava.cardbag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvator.user.R;

public class MembershipCardFragment_ViewBinding implements Unbinder {
  private MembershipCardFragment target;

  /**
   * These three view fields exist so unbind can detach the click listeners; of the three, only the
   * first overdue view is also stored on the fragment.
   */
  private View rePastDueCardView;

  private View rePastDueCard1View;

  private View relativeTiedCardView;

  public MembershipCardFragment_ViewBinding(final MembershipCardFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'mRecyclerview'", RecyclerView.class);
    // The lookup throws if the id is absent from the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.re_past_due_card, "field 'mRePastDueCard' and method 'setRePastDueCard'");
    target.mRePastDueCard = Utils.castView(view, R.id.re_past_due_card, "field 'mRePastDueCard'", RelativeLayout.class);
    rePastDueCardView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls setRePastDueCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRePastDueCard();
      }
    });
    target.rl_recycler_member = Utils.findRequiredViewAsType(source, R.id.rl_recycler_member, "field 'rl_recycler_member'", RelativeLayout.class);
    target.mLinearClose = Utils.findRequiredViewAsType(source, R.id.linear_close, "field 'mLinearClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_past_due_card1, "method 'setRePastDueCard'");
    rePastDueCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRePastDueCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_tied_card, "method 'setRelativeTiedCard'");
    relativeTiedCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRelativeTiedCard();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCardFragment target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRePastDueCard = null;
    target.rl_recycler_member = null;
    target.mLinearClose = null;

    rePastDueCardView.setOnClickListener(null);
    rePastDueCardView = null;
    rePastDueCard1View.setOnClickListener(null);
    rePastDueCard1View = null;
    relativeTiedCardView.setOnClickListener(null);
    relativeTiedCardView = null;
  }
}
