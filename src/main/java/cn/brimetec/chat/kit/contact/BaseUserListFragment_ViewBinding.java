/*
 * Looks up usersRecyclerView in the given view tree by R.id.usersRecyclerView and assigns it to
 * the fragment's field, failing when the view is absent; unbind() clears both the field and the
 * target.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.brimetec.chat.kit.R;

/**
 * Binds the user list shared by the BaseUserListFragment subclasses.
 */
public class BaseUserListFragment_ViewBinding implements Unbinder {
  private BaseUserListFragment target;

  public BaseUserListFragment_ViewBinding(BaseUserListFragment target, View source) {
    this.target = target;
    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseUserListFragment target = this.target;
    // A second unbind() finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.usersRecyclerView = null;
  }
}
