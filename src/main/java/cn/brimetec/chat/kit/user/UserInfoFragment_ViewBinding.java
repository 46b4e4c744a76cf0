/*
 * Binds a UserInfoFragment's views and click handlers from an inflated layout using the
 * Butterknife library, and undoes that binding later. The constructor looks up each required view
 * by id, stores it in the fragment's fields and, for six of them, attaches a debounced click
 * listener that calls the matching fragment method. unbind must be called at most once after
 * construction; it clears the fragment's fields and removes the listeners.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields; null after unbind marks the bindings as
     * cleared.
     */
    private UserInfoFragment target;

    /**
     * Raw views holding listeners are kept here so unbind can detach those listeners even after
     * the fragment's own fields are nulled.
     */
    private View chatView;
    private View voipChatView;
    private View inviteView;
    private View momentView;
    private View aliasView;
    private View qrCodeView;

    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes Butterknife throw, and the quoted
        // description names the field in that error.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
        // The chat button is stored as a plain View with no cast, unlike the invite button, which
        // is cast to Button.
        view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'chat'");
        target.chatButton = view;
        chatView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap calls chat only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat();
            }
        });

        view = Utils.findRequiredView(source, R.id.voipChatButton, "field 'voipChatButton' and method 'voipChat'");
        target.voipChatButton = view;
        voipChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voipChat();
            }
        });

        view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'invite'");
        // The cast copy goes to the fragment, while the uncast view is kept locally for listener
        // removal.
        target.inviteButton = Utils.castView(view, R.id.inviteButton, "field 'inviteButton'", Button.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invite();
            }
        });

        view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasOptionItemView' and method 'alias'");
        target.aliasOptionItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasOptionItemView'", OptionItemView.class);
        aliasView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alias();
            }
        });

        view = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView' and method 'showMyQRCode'");
        target.qrCodeOptionItemView = Utils.castView(view, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'", OptionItemView.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyQRCode();
            }
        });

        view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
        target.momentButton = view;
        momentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });

        // This view gets no click listener, so no local reference is kept and unbind only clears
        // the fragment's field.
        target.favContactTextView = Utils.findRequiredViewAsType(source, R.id.favContactTextView, "field 'favContactTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        UserInfoFragment target = this.target;
        // A second unbind call fails here instead of calling setOnClickListener on the
        // already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.accountTextView = null;
        target.chatButton = null;
        target.voipChatButton = null;
        target.inviteButton = null;
        target.aliasOptionItemView = null;
        target.qrCodeOptionItemView = null;
        target.momentButton = null;
        target.favContactTextView = null;

        // The anonymous listeners capture the fragment, so detaching them stops these views from
        // keeping the fragment reachable.
        chatView.setOnClickListener(null);
        chatView = null;
        voipChatView.setOnClickListener(null);
        voipChatView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        aliasView.setOnClickListener(null);
        aliasView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        momentView.setOnClickListener(null);
        momentView = null;
    }
}
