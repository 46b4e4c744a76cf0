/*
 * Adapts the chat manager's message search to the search screen. search() hands back the matches
 * in one synchronous call, title() labels each match as sender name plus content digest, and
 * onClick() opens the message's own conversation.
 */
package cn.brimetec.chat.kit.search;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.function.Consumer;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.Message;

/**
 * Finds messages containing the keyword, in one conversation or (null) in all; a result opens its
 * conversation.
 */
public class MessageSearchModule extends SearchableModule<Message> {
    private final Conversation conversation;

    public MessageSearchModule(Conversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void search(String keyword, Consumer<List<Message>> results) {
        // Results are delivered on the calling thread before search() returns, so SearchActivity's
        // keyword check always passes for them.
        results.accept(ChatManagerHolder.gChatManager.searchMessage(conversation, keyword));
    }

    @Override
    public CharSequence title(Message item) {
        return ChatManagerHolder.gChatManager.getUserDisplayName(item.sender) + ": " + item.content.digest();
    }

    @Override
    public void onClick(Activity activity, Message item) {
        activity.startActivity(new Intent(activity, ConversationActivity.class).putExtra("conversation", item.conversation));
    }
}
