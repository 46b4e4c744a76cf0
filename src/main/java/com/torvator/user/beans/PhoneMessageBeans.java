/*
 * Holds a single content string with a getter and a setter. It is null until set or filled in.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class PhoneMessageBeans implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
