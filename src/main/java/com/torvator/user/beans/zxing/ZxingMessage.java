package com.torvator.user.beans.zxing;

import java.io.Serializable;

public class ZxingMessage implements Serializable {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
