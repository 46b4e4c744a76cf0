// Stand-in for the Umeng push SDK's registration callback (the push service cannot run here).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String msg);
}
