/*
 * Binds PickConversationTargetActivity's title text, complete button and two header icons to its
 * fields, and sends clicks on the complete button and close icon to the activity's Click method.
 * The constructor does all lookups and listener wiring up front. unbind reverses it by nulling the
 * fields and detaching both listeners. It may run only once.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class PickConversationTargetActivity_ViewBinding implements Unbinder {
  private PickConversationTargetActivity target;

  private View confirmTvView;

  private View closeImView;

  public PickConversationTargetActivity_ViewBinding(PickConversationTargetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PickConversationTargetActivity_ViewBinding(final PickConversationTargetActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'mTvTitle'", TextView.class);
    // One view serves both as the confirmTv field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tvComplete, "field 'confirmTv' and method 'Click'");
    target.confirmTv = Utils.castView(view, R.id.tvComplete, "field 'confirmTv'", TextView.class);
    // Kept because the target's field is nulled in unbind, yet the listener still has to be
    // removed from this view.
    confirmTvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach Click, so Click must
    // tell the two buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Click(clickedView);
      }
    });
    target.mImgFriend = Utils.findRequiredViewAsType(source, R.id.NewFriend, "field 'mImgFriend'", ImageView.class);
    target.mImgAddFriend = Utils.findRequiredViewAsType(source, R.id.AddFriend, "field 'mImgAddFriend'", ImageView.class);
    // The close icon gets no field on the activity; only this reference keeps it reachable for
    // unbind.
    view = Utils.findRequiredView(source, R.id.closeIm, "method 'Click'");
    closeImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PickConversationTargetActivity target = this.target;
    // Nulling target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.confirmTv = null;
    target.mImgFriend = null;
    target.mImgAddFriend = null;

    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    closeImView.setOnClickListener(null);
    closeImView = null;
  }
}
