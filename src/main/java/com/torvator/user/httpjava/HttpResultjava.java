package com.torvator.user.httpjava;

/**
 * The server's reply envelope, the same as the Kotlin side's BaseResp: "code" ("10000" is success),
 * "msg" and "data", the payload as a JSON string that callers parse themselves.
 */
public class HttpResultjava<T> {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return "10000".equals(code);
    }
}
