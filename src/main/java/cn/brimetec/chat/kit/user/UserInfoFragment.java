package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.qrcode.QRCodeActivity;
import cn.brimetec.chat.kit.voip.conference.ConferenceActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;

/**
 * A user's profile. A friend offers chat, call and alias; anyone else the friend request; the
 * connected user's own profile offers its QR code. The IM stand-in has no moments, so that button
 * stays hidden.
 */
public class UserInfoFragment extends Fragment {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView accountTextView;
    TextView favContactTextView;
    Button inviteButton;
    OptionItemView aliasOptionItemView;
    OptionItemView qrCodeOptionItemView;
    View chatButton;
    View voipChatButton;
    View momentButton;
    private UserInfo userInfo;

    public static UserInfoFragment newInstance(UserInfo userInfo) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        ButterKnife.bind(this, view);
        // Only the uid of the passed user matters later: onResume() fetches fresh info by it,
        // while the actions read uid and portrait from this copy.
        userInfo = getArguments().getParcelable("userInfo");
        momentButton.setVisibility(View.GONE);
        favContactTextView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo info = ChatManagerHolder.gChatManager.getUserInfo(userInfo.uid, false);
        // Three cases follow from these flags. Self shows chat and the QR code; a friend shows
        // chat, call and alias; anyone else sees only the invite button.
        boolean self = info.uid.equals(ChatManagerHolder.gChatManager.getUserId());
        boolean friend = ChatManagerHolder.gChatManager.isMyFriend(info.uid);
        Glide.with(this).load(info.portrait).into(portraitImageView);
        nameTextView.setText(ChatManagerHolder.gChatManager.getUserDisplayName(info.uid));
        accountTextView.setText(getString(R.string.user_account, info.uid));
        aliasOptionItemView.setDesc(info.friendAlias);
        aliasOptionItemView.setVisibility(friend ? View.VISIBLE : View.GONE);
        chatButton.setVisibility(friend || self ? View.VISIBLE : View.GONE);
        voipChatButton.setVisibility(friend ? View.VISIBLE : View.GONE);
        inviteButton.setVisibility(friend || self ? View.GONE : View.VISIBLE);
        qrCodeOptionItemView.setVisibility(self ? View.VISIBLE : View.GONE);
    }

    void chat() {
        startActivity(new Intent(getContext(), ConversationActivity.class).putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userInfo.uid)));
    }

    void voipChat() {
        // The call title is whatever name the profile currently shows. ConferenceActivity puts it
        // in its bar, and the user id makes the fragment add this user as a participant.
        startActivity(new Intent(getContext(), ConferenceActivity.class).putExtra("title", nameTextView.getText().toString()).putExtra("userId", userInfo.uid));
    }

    void invite() {
        startActivity(new Intent(getContext(), InviteFriendActivity.class).putExtra("userInfo", userInfo));
    }

    void alias() {
        // SetAliasActivity reads this id to look up and change the alias; onResume() here shows
        // the result afterwards.
        startActivity(new Intent(getContext(), SetAliasActivity.class).putExtra("userId", userInfo.uid));
    }

    void showMyQRCode() {
        // The portrait URL goes along as the logo, while the QR code itself encodes only the link
        // with the uid.
        startActivity(QRCodeActivity.buildQRCodeIntent(getContext(), getString(R.string.my_qrcode), userInfo.portrait, "wildfirechat://user/" + userInfo.uid));
    }

    void moment() {
    }
}
