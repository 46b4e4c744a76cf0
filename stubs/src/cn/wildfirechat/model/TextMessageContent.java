// Stand-in for the Wildfire IM client's text message payload (the IM server cannot run here).
package cn.wildfirechat.model;

public class TextMessageContent extends MessageContent {
    private String content;

    public TextMessageContent() {
    }

    public TextMessageContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String digest() {
        return content;
    }
}
