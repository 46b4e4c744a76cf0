package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

/**
 * Binds the row views of a FriendRequestViewHolder. Every view is required, so a row layout
 * missing one fails when it is bound.
 */
public class FriendRequestViewHolder_ViewBinding implements Unbinder {
    private FriendRequestViewHolder target;

    private View view7f09007d;

    public FriendRequestViewHolder_ViewBinding(final FriendRequestViewHolder target, View source) {
        this.target = target;

        View view;
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
        // One lookup serves two purposes: the view is stored as acceptButton and given the accept
        // handler, so it must be a Button.
        view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'accept'");
        target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", Button.class);
        view7f09007d = view;
        // Clicks arriving before the previous one is handled are dropped, so one tap calls
        // accept() at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });
        target.acceptStatusTextView = Utils.findRequiredViewAsType(source, R.id.acceptStatusTextView, "field 'acceptStatusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendRequestViewHolder target = this.target;
        // unbind() is allowed only once per binding, and repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.introTextView = null;
        target.acceptButton = null;
        target.acceptStatusTextView = null;

        // Clearing the listener drops the button's reference to the holder.
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
    }
}
