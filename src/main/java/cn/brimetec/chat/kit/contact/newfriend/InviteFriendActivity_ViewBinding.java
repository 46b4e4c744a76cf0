package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

/**
 * Binds InviteFriendActivity's intro text, the shared header views and the clear button.
 */
public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    private View view7f090045;

    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // Views are looked up from the decor view, so call this after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
        // The header views are only stored here, with no click handlers attached. Any handling of
        // them is up to the activity.
        target.mClose = Utils.findRequiredViewAsType(source, R.id.closeIm, "field 'mClose'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'mTitle'", TextView.class);
        target.mNewFriend = Utils.findRequiredViewAsType(source, R.id.NewFriend, "field 'mNewFriend'", ImageView.class);
        target.mAddFriend = Utils.findRequiredViewAsType(source, R.id.AddFriend, "field 'mAddFriend'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.clearImageButton, "method 'clear'");
        view7f090045 = view;
        // Taps on the clear button call clear() at most once per click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // unbind() is allowed only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.introTextView = null;
        target.mClose = null;
        target.mTitle = null;
        target.mNewFriend = null;
        target.mAddFriend = null;

        view7f090045.setOnClickListener(null);
        view7f090045 = null;
    }
}
