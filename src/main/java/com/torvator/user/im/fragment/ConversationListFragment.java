package com.torvator.user.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * The Chat tab: the signed-in user's single and group conversations from the IM client, pinned
 * first, then newest first; each row shows the other side's name, the last message and the unread
 * count. New messages reload the list; tapping a row marks it read.
 */
public class ConversationListFragment extends Fragment {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ArrayAdapter<ConversationInfo> adapter;
    private final OnReceiveMessageListener receiveListener = (messages, hasMore) -> reloadConversations();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        adapter = new ArrayAdapter<ConversationInfo>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1, conversations) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ConversationInfo info = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(title(info.conversation));
                String last = info.lastMessage == null ? info.draft : info.lastMessage.content.digest();
                ((TextView) row.findViewById(android.R.id.text2)).setText(info.unreadCount > 0 ? "(" + info.unreadCount + ") " + last : last);
                return row;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ChatManagerHolder.gChatManager.clearUnreadStatus(conversations.get(position).conversation);
            reloadConversations();
        });
        ChatManagerHolder.gChatManager.addOnReceiveMessageListener(receiveListener);
        return listView;
    }

    private String title(Conversation conversation) {
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo group = ChatManagerHolder.gChatManager.getGroupInfo(conversation.target, false);
            return group == null ? conversation.target : group.name;
        }
        return ChatManagerHolder.gChatManager.getUserDisplayName(conversation.target);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadConversations();
    }

    public void reloadConversations() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        conversations.addAll(ChatManagerHolder.gChatManager.getConversationList(
                Arrays.asList(Conversation.ConversationType.Single, Conversation.ConversationType.Group)));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManagerHolder.gChatManager.removeOnReceiveMessageListener(receiveListener);
        adapter = null;
    }
}
