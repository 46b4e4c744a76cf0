/*
 * A reply whose code, msg and data are all Strings that start null: code and data have setters,
 * while msg can only be read.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class SuccessBean implements Serializable {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
