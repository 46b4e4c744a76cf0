/*
 * Holds a nickname, a bank name and number, and two further account strings. Only nickname and
 * zfbNumber have setters; the rest come in by reflection or deserialization.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class MyPurseBeans implements Serializable {
    private String nickname;
    private String bankname;
    /**
     * Kept as a String, so leading zeros and length are kept exactly as received.
     */
    private String bankno;
    private String wxNickName;
    private String zfbNumber;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBankno() {
        return bankno;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public String getZfbNumber() {
        return zfbNumber;
    }

    public void setZfbNumber(String zfbNumber) {
        this.zfbNumber = zfbNumber;
    }
}
