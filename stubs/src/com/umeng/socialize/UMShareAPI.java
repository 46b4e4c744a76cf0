// Stand-in for the Umeng share SDK's entry point and its WeChat sign-in (the service cannot run
// here). getPlatformInfo answers with a user map built from the system properties
// torvator.wechat.openid and torvator.wechat.name, so runs are repeatable; torvator.wechat.installed
// ("true" by default) is what isInstall reports.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    static final Handler main = new Handler(Looper.getMainLooper());
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /**
     * Both arguments are ignored, so every platform gives the same answer, while the Umeng SDK
     * checks that platform's app on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return Boolean.parseBoolean(System.getProperty("torvator.wechat.installed", "true"));
    }

    /**
     * No sign-in screen opens, and onStart and onComplete always follow on the main thread, never
     * onError or onCancel.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String openid = System.getProperty("torvator.wechat.openid", "wx-test-openid-0001");
        final Map<String, String> data = new HashMap<>();
        data.put("uid", openid);
        data.put("openid", openid);
        data.put("unionid", "union-" + openid);
        data.put("name", System.getProperty("torvator.wechat.name", "WeChat " + openid.substring(Math.max(0, openid.length() - 4))));
        data.put("iconurl", "");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
