/*
 * All parsing happens in the constructor, so every field is fixed once the object is built and
 * only getters follow. The first pass picks three entries out of the map, and the second splits
 * the stored result string into its parts. memo and result are kept but have no getters.
 */
package com.torvator.user.beans;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay authorisation (keys resultStatus, result, memo). result is a
 * "key=value&key=value" string; result_code, user_id and auth_code are read from it. With removeBrackets the
 * surrounding quotes or braces of each value are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String userId;
    private String authCode;

    /**
     * A null map leaves every field null and throws nothing.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        // Map keys are unique, and keys other than the three checked here are ignored.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        // Without a result entry, resultCode, userId and authCode all stay null.
        if (result == null) {
            return;
        }
        // Example: "result_code=200&user_id=u1&auth_code=abc" splits into three parts, one for
        // each field.
        for (String part : result.split("&")) {
            // The split uses the first '=', so a value may itself contain '=': "auth_code=a=b"
            // gives the key auth_code and the value "a=b". A part with no '=' is skipped.
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            // If a key repeats in the string, the later value overwrites the earlier one.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("user_id")) {
                userId = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    /**
     * Drops at most one leading and one trailing character, each checked on its own and without
     * matching pairs: "\"abc\"" becomes "abc", "\"abc}" also becomes "abc", and a lone "\""
     * becomes "".
     */
    private String removeBrackets(String value) {
        if (value.startsWith("\"") || value.startsWith("{")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"") || value.endsWith("}")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthCode() {
        return authCode;
    }
}
