/*
 * Shows a one-user chat's settings from a Conversation passed in the fragment arguments, whose
 * target is used as the user id. The grid holds a single cell built from that user's info and
 * labelled with the display name; a tap opens the profile with the same UserInfo. The pin and mute
 * switches and the clear, search and file-record actions all go through ConversationInfoActions
 * with this conversation, the same calls the group screen uses.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.Collections;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;

/**
 * Settings of a chat with one user: the user (tap for the profile), pin, mute, and the message
 * actions.
 */
public class SingleConversationInfoFragment extends Fragment {
    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    private Conversation conversation;

    /**
     * Stores the conversation under the key that onCreateView reads back.
     */
    public static SingleConversationInfoFragment newInstance(Conversation conversation) {
        SingleConversationInfoFragment fragment = new SingleConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_single_fragment, container, false);
        ButterKnife.bind(this, view);
        conversation = getArguments().getParcelable("conversation");
        // The label comes from the display-name lookup by uid, not from the fields of the UserInfo
        // itself.
        TextListAdapter<UserInfo> adapter = new TextListAdapter<>(info -> ChatManagerHolder.gChatManager.getUserDisplayName(info.uid), false);
        adapter.setOnItemClickListener(info -> startActivity(new Intent(getContext(), UserInfoActivity.class).putExtra("userInfo", info)));
        // Same five-column grid as the group screen, here holding one cell.
        memberReclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        memberReclerView.setAdapter(adapter);
        // Loaded once when the view is created, from the local lookup with refresh false; unlike
        // the group screen, nothing reloads on resume.
        adapter.setItems(Collections.singletonList(ChatManagerHolder.gChatManager.getUserInfo(conversation.target, false)));
        ConversationInfoActions.bindSwitches(conversation, stickTopSwitchButton, silentSwitchButton);
        return view;
    }

    void clearMessage() {
        ConversationInfoActions.clearMessage(getContext(), conversation);
    }

    void searchGroupMessage() {
        // Searches the messages of this single chat.
        ConversationInfoActions.searchMessage(getContext(), conversation);
    }

    void fileRecord() {
        ConversationInfoActions.fileRecord(getContext(), conversation);
    }
}
