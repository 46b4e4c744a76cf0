/*
 * Static helpers that each settings fragment calls with its own Conversation, so the three screens
 * behave the same. title() picks a display name by conversation type. bindSwitches() loads and
 * saves the pin and mute flags through the client. The other helpers clear messages, open the
 * search screen, or list the chat's non-text messages in a dialog. All state lives in the client;
 * this class holds none.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.search.SearchPortalActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.Message;
import cn.wildfirechat.model.TextMessageContent;

/**
 * What the single, group and channel settings screens share: the pin and mute switches, clearing
 * and searching the messages, and the list of files sent in the chat.
 */
class ConversationInfoActions {

    static String title(Conversation conversation) {
        // Groups use the group's name, falling back to the id when the client has no group info.
        // Single chats use the user's display name. Any other type, channels included, shows the
        // raw target id.
        if (conversation.type == Conversation.ConversationType.Group) {
            GroupInfo group = ChatManagerHolder.gChatManager.getGroupInfo(conversation.target, false);
            return group == null ? conversation.target : group.name;
        }
        if (conversation.type == Conversation.ConversationType.Single) {
            return ChatManagerHolder.gChatManager.getUserDisplayName(conversation.target);
        }
        return conversation.target;
    }

    static void bindSwitches(final Conversation conversation, SwitchButton stickTop, SwitchButton silent) {
        // Checked states are set before the listeners are attached, so loading the current flags
        // does not write them back to the client.
        ConversationInfo info = ChatManagerHolder.gChatManager.getConversation(conversation);
        stickTop.setChecked(info.isTop);
        silent.setChecked(info.isSilent);
        stickTop.setOnCheckedChangeListener((button, checked) -> ChatManagerHolder.gChatManager.setConversationTop(conversation, checked));
        silent.setOnCheckedChangeListener((button, checked) -> ChatManagerHolder.gChatManager.setConversationSilent(conversation, checked));
    }

    static void clearMessage(Context context, Conversation conversation) {
        ChatManagerHolder.gChatManager.clearMessages(conversation);
        // The toast is shown right after the call, without waiting for any result.
        Toast.makeText(context, R.string.messages_cleared, Toast.LENGTH_SHORT).show();
    }

    static void searchMessage(Context context, Conversation conversation) {
        context.startActivity(new Intent(context, SearchPortalActivity.class).putExtra("conversation", conversation));
    }

    /** Lists the chat's messages that are not plain text (files, pictures...). */
    static void fileRecord(Context context, Conversation conversation) {
        List<String> files = new ArrayList<>();
        for (Message m : ChatManagerHolder.gChatManager.getMessages(conversation, 0, Integer.MAX_VALUE)) {
            // Anything that is not a TextMessageContent counts and is listed by its digest() text.
            if (!(m.content instanceof TextMessageContent)) files.add(m.content.digest());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.file_record);
        if (files.isEmpty()) {
            builder.setMessage(R.string.no_file_record);
        } else {
            // A null click listener makes the entries display-only; an empty result shows one
            // message instead of an empty list.
            builder.setItems(files.toArray(new String[0]), null);
        }
        builder.setPositiveButton(android.R.string.ok, null).show();
    }
}
