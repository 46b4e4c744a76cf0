// Stand-in for the Wildfire IM client's conversation summary (the IM server cannot run here).
package cn.wildfirechat.model;

public class ConversationInfo {
    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public String draft = "";
    public int unreadCount;
    public boolean isTop;
    public boolean isSilent;

    public ConversationInfo(Conversation conversation) {
        this.conversation = conversation;
    }
}
