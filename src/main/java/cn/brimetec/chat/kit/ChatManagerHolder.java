package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

/**
 * Holds the IM client for the app and the chat kit.
 */
public class ChatManagerHolder {
    public static ChatManager gChatManager = ChatManager.Instance();
}
