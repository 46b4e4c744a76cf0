/*
 * Wires GroupManageFragment's five option rows to its handlers, so each tap on a row calls one
 * show…Setting method on the fragment. Only the join and search rows are also stored in fragment
 * fields. The other three views are kept here only so unbind can drop their click listeners.
 * unbind clears both the fields and the listeners, and it may run only once.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public class GroupManageFragment_ViewBinding implements Unbinder {
  private GroupManageFragment target;

  private View joinOptionView;

  private View searchOptionView;

  private View managerOptionView;

  private View muteOptionView;

  private View permissionOptionView;

  /**
   * source must be the fragment's inflated root view. A missing row id makes findRequiredView
   * throw, with the quoted field and method text in the message.
   */
  public GroupManageFragment_ViewBinding(final GroupManageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.joinOptionItemView, "field 'joinOptionItemView' and method 'showJoinTypeSetting'");
    target.joinOptionItemView = Utils.castView(view, R.id.joinOptionItemView, "field 'joinOptionItemView'", OptionItemView.class);
    joinOptionView = view;
    // The debouncing listener drops a tap that comes in before the main thread has re-enabled
    // clicks after an earlier one. A quick double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJoinTypeSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchOptionItemView, "field 'searchOptionItemView' and method 'showSearchSetting'");
    target.searchOptionItemView = Utils.castView(view, R.id.searchOptionItemView, "field 'searchOptionItemView'", OptionItemView.class);
    searchOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchSetting();
      }
    });
    // No fragment field is assigned for this row. Only its click is bound, and the same holds for
    // the mute and permission rows.
    view = Utils.findRequiredView(source, R.id.managerOptionItemView, "method 'showGroupManagerSetting'");
    managerOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupManagerSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteOptionItemView, "method 'showGroupMuteSetting'");
    muteOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupMuteSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionOptionItemView, "method 'showMemberPermissionSetting'");
    permissionOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMemberPermissionSetting();
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageFragment target = this.target;
    // Calling unbind a second time throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinOptionItemView = null;
    target.searchOptionItemView = null;

    // Clears the listeners on all five rows, including the three without fragment fields, so the
    // rows no longer call into the released fragment.
    joinOptionView.setOnClickListener(null);
    joinOptionView = null;
    searchOptionView.setOnClickListener(null);
    searchOptionView = null;
    managerOptionView.setOnClickListener(null);
    managerOptionView = null;
    muteOptionView.setOnClickListener(null);
    muteOptionView = null;
    permissionOptionView.setOnClickListener(null);
    permissionOptionView = null;
  }
}
