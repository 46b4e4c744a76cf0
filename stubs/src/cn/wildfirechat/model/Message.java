// Stand-in for the Wildfire IM client's message (the IM server cannot run here). Each user holds
// its own copy: messageId is local to the copy, messageUid is shared by all copies of one message.
package cn.wildfirechat.model;

public class Message {
    public enum MessageDirection { Send, Receive }

    public enum MessageStatus { Sending, Sent, Send_Failure, Unread, Readed }

    public long messageId;
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction;
    public MessageStatus status;
    public long serverTime;
}
