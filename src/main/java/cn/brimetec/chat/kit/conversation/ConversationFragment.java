package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.brimetec.chat.kit.widget.TextListAdapter;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.Message;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * The chat of one conversation: its messages (pull down for older ones), new ones as they arrive
 * (the connected user's own sends included), the unread count on opening, and the input panel.
 * Tapping a message quotes it in the input panel.
 */
public class ConversationFragment extends Fragment implements OnReceiveMessageListener {
    private static final int PAGE = 20;
    InputAwareLayout rootLinearLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    ConversationInputPanel inputPanel;
    LinearLayout multiMessageActionContainerLinearLayout;
    LinearLayout unreadCountLinearLayout;
    TextView unreadMentionCountTextView;
    RecyclerView recyclerView;
    TextView unreadCountTextView;
    private Conversation conversation;
    private TextListAdapter<Message> adapter;
    private int unreadCount;

    public static ConversationFragment newInstance(Conversation conversation) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        ButterKnife.bind(this, view);
        conversation = getArguments().getParcelable("conversation");
        adapter = new TextListAdapter<>(this::label, false);
        adapter.setOnItemClickListener(message -> inputPanel.quoteMessage(label(message)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        inputPanel.setupConversation(conversation);
        multiMessageActionContainerLinearLayout.setVisibility(View.GONE);
        unreadMentionCountTextView.setVisibility(View.GONE);

        List<Message> messages = ChatManagerHolder.gChatManager.getMessages(conversation, 0, PAGE);
        adapter.setItems(messages);
        recyclerView.scrollToPosition(messages.size() - 1);
        unreadCount = ChatManagerHolder.gChatManager.getConversation(conversation).unreadCount;
        unreadCountLinearLayout.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        unreadCountTextView.setText(getString(R.string.unread_message_count, unreadCount));
        ChatManagerHolder.gChatManager.clearUnreadStatus(conversation);

        swipeRefreshLayout.setOnRefreshListener(this::loadOlder);
        ChatManagerHolder.gChatManager.addOnReceiveMessageListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManagerHolder.gChatManager.removeOnReceiveMessageListener(this);
    }

    /** Group messages show the sender's group alias when the group's "show alias" switch is on. */
    private CharSequence label(Message message) {
        String name = ChatManagerHolder.gChatManager.getUserDisplayName(message.sender);
        if (conversation.type == Conversation.ConversationType.Group && showGroupAlias(getContext(), conversation.target)) {
            UserInfo info = ChatManagerHolder.gChatManager.getUserInfo(message.sender, conversation.target, false);
            if (!info.groupAlias.isEmpty()) name = info.groupAlias;
        }
        return name + ": " + message.content.digest();
    }

    static boolean showGroupAlias(Context context, String groupId) {
        return context.getSharedPreferences("wfc_kit", Context.MODE_PRIVATE).getBoolean("show_alias_" + groupId, true);
    }

    private void loadOlder() {
        List<Message> shown = new ArrayList<>(adapter.getItems());
        long before = shown.isEmpty() ? 0 : shown.get(0).messageId;
        List<Message> older = ChatManagerHolder.gChatManager.getMessages(conversation, before, PAGE);
        if (before != 0) {
            older.addAll(shown);
            adapter.setItems(older);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        List<Message> shown = new ArrayList<>(adapter.getItems());
        for (Message m : messages) {
            if (conversation.equals(m.conversation)) shown.add(m);
        }
        adapter.setItems(shown);
        recyclerView.scrollToPosition(shown.size() - 1);
        ChatManagerHolder.gChatManager.clearUnreadStatus(conversation);
    }

    /** A touch on the message list puts the keyboard and the input panes away. */
    boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputPanel.collapse();
            rootLinearLayout.hideSoftKeyboard(inputPanel.editText);
        }
        return false;
    }

    /** Scrolls to the first message that was unread on opening. */
    void onUnreadCountTextViewClick() {
        recyclerView.scrollToPosition(Math.max(0, adapter.getItemCount() - unreadCount));
        unreadCountLinearLayout.setVisibility(View.GONE);
    }
}
