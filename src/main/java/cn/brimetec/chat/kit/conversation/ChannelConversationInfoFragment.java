/*
 * Builds the channel settings screen from the Conversation that newInstance() stores in its
 * arguments. onCreateView reads it back, shows the name from ConversationInfoActions.title(),
 * which for a channel is the target id, and binds the pin and mute switches. The remaining methods
 * pass the same conversation to the shared actions or to the QR code screen.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.kyleduo.switchbutton.SwitchButton;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.Conversation;

/**
 * Settings of a channel chat: its name, pin, mute, QR code and the message actions. The IM
 * stand-in keeps no channel profiles, so the channel id is its name.
 */
public class ChannelConversationInfoFragment extends Fragment {
    ImageView portraitImageView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    OptionItemView channelNameOptionItemView;
    OptionItemView channelDescOptionItemView;
    private Conversation conversation;

    /**
     * Create the fragment through this factory: onCreateView expects the "conversation" argument
     * to be present.
     */
    public static ChannelConversationInfoFragment newInstance(Conversation conversation) {
        ChannelConversationInfoFragment fragment = new ChannelConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_channel_fragment, container, false);
        ButterKnife.bind(this, view);
        // Must be read before the switches are bound and before any action method runs, since they
        // all use conversation.
        conversation = getArguments().getParcelable("conversation");
        channelNameOptionItemView.setDesc(ConversationInfoActions.title(conversation));
        ConversationInfoActions.bindSwitches(conversation, stickTopSwitchButton, silentSwitchButton);
        return view;
    }

    void showChannelQRCode() {
        startActivity(QRCodeActivity.buildQRCodeIntent(getContext(), getString(R.string.channel_qrcode), null, "wildfirechat://channel/" + conversation.target));
    }

    void clearMessage() {
        ConversationInfoActions.clearMessage(getContext(), conversation);
    }

    void searchGroupMessage() {
        ConversationInfoActions.searchMessage(getContext(), conversation);
    }

    void fileRecord() {
        ConversationInfoActions.fileRecord(getContext(), conversation);
    }
}
