/*
 * Binds the mute SwitchButton of GroupMuteOrAllowActivity into its switchButton field and clears
 * that field again on unbind.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

import com.kyleduo.switchbutton.SwitchButton;

public class GroupMuteOrAllowActivity_ViewBinding implements Unbinder {
  private GroupMuteOrAllowActivity target;

  public GroupMuteOrAllowActivity_ViewBinding(GroupMuteOrAllowActivity target) {
    // Searches the whole window, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMuteOrAllowActivity_ViewBinding(GroupMuteOrAllowActivity target, View source) {
    this.target = target;

    // Throws if muteSwitchButton is missing from the layout or is not a SwitchButton.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.muteSwitchButton, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    GroupMuteOrAllowActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
  }
}
