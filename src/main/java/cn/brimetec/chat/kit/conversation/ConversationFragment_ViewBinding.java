/*
 * Binds a ConversationFragment to its layout with ButterKnife. The constructor fills eight view
 * fields of the fragment from source. It routes touches on both the message list and the content
 * layout to the fragment's single onTouch method, and it sends clicks on the unread-count label to
 * onUnreadCountTextViewClick. Views that carry a listener are also kept in this binder so unbind
 * can remove that listener. unbind throws if it is called again after the bindings have been
 * cleared.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  private View msgRecyclerView;

  private View unreadCountTextView;

  private View contentLayout;

  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", InputAwareLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The message list is both a fragment field and a listener source, so it is found once here
    // and then cast for the field, not looked up twice.
    view = Utils.findRequiredView(source, R.id.msgRecyclerView, "field 'recyclerView' and method 'onTouch'");
    target.recyclerView = Utils.castView(view, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
    msgRecyclerView = view;
    // The boolean from target.onTouch is returned unchanged, so a true result marks the touch as
    // consumed by the listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanelFrameLayout, "field 'inputPanel'", ConversationInputPanel.class);
    target.multiMessageActionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiMessageActionContainerLinearLayout, "field 'multiMessageActionContainerLinearLayout'", LinearLayout.class);
    target.unreadCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.unreadCountLinearLayout, "field 'unreadCountLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unreadCountTextView, "field 'unreadCountTextView' and method 'onUnreadCountTextViewClick'");
    target.unreadCountTextView = Utils.castView(view, R.id.unreadCountTextView, "field 'unreadCountTextView'", TextView.class);
    unreadCountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnreadCountTextViewClick();
      }
    });
    target.unreadMentionCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadMentionCountTextView, "field 'unreadMentionCountTextView'", TextView.class);
    // contentLayout feeds the same onTouch as the message list; the View argument p0 tells the
    // fragment which of the two was touched.
    view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onTouch'");
    contentLayout = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLinearLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.inputPanel = null;
    target.multiMessageActionContainerLinearLayout = null;
    target.unreadCountLinearLayout = null;
    target.unreadCountTextView = null;
    target.unreadMentionCountTextView = null;

    // Touch listeners are cleared with setOnTouchListener(null) and the click listener with
    // setOnClickListener(null), matching how each was attached.
    msgRecyclerView.setOnTouchListener(null);
    msgRecyclerView = null;
    unreadCountTextView.setOnClickListener(null);
    unreadCountTextView = null;
    contentLayout.setOnTouchListener(null);
    contentLayout = null;
  }
}
