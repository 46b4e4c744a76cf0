// Stand-in for the Alipay SDK's sign-in task (the Alipay app and service cannot run here).
// authV2 answers at once with a successful result. Its auth_code is derived from the authInfo
// string (the target_id parameter when present, else a name-based UUID of the whole string); user_id
// is the signed-in Alipay account, the same on every call: the system property torvator.alipay.userid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String authCode = null;
        for (String pair : authInfo.split("&")) {
            if (pair.startsWith("target_id=")) {
                authCode = Uri.decode(pair.substring("target_id=".length()));
            }
        }
        if (authCode == null || authCode.isEmpty()) {
            authCode = UUID.nameUUIDFromBytes(authInfo.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        }
        String userId = System.getProperty("torvator.alipay.userid", "2088000000000001");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode
                + "&user_id=" + userId + "&alipay_open_id=" + userId);
        result.put("memo", "");
        return result;
    }
}
