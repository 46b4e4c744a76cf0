/*
 * Fills the view fields of a GroupInfoActivity by finding each view by resource id under a source
 * view, and sends clicks on the action button to the activity's action method. The constructor
 * must run before those fields are read. unbind nulls every bound field and detaches the click
 * listener. A second unbind call throws.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
    private GroupInfoActivity target;

    private View actionButtonView;

    public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
        // The decor view is the lookup root, so the activity's content must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
        this.target = target;

        View view;
        target.groupNameTextView = Utils.findRequiredViewAsType(source, R.id.groupNameTextView, "field 'groupNameTextView'", TextView.class);
        target.groupPortraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'groupPortraitImageView'", ImageView.class);
        // A required lookup fails with a message built from this description string if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton' and method 'action'");
        target.actionButton = Utils.castView(view, R.id.actionButton, "field 'actionButton'", Button.class);
        // Kept separately because unbind clears the target's field but still needs the view to
        // remove its listener.
        actionButtonView = view;
        // A debouncing listener ignores clicks that come too soon after one it just handled, so a
        // quick double tap runs action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.action();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'mTvTitle'", TextView.class);
        target.mImgFriend = Utils.findRequiredViewAsType(source, R.id.NewFriend, "field 'mImgFriend'", ImageView.class);
        target.mImgAddFriend = Utils.findRequiredViewAsType(source, R.id.AddFriend, "field 'mImgAddFriend'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupInfoActivity target = this.target;
        // Clearing target here makes any later unbind call fail rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupNameTextView = null;
        target.groupPortraitImageView = null;
        target.actionButton = null;
        target.mTvTitle = null;
        target.mImgFriend = null;
        target.mImgAddFriend = null;

        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
    }
}
