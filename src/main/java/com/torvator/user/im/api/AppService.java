package com.torvator.user.im.api;

import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.modeljava.LoginModeljava;

import rx.Observer;

/**
 * The IM side's app-server calls. The sign-in code is sent by the app's own server (the same
 * request the code login screen uses); the callbacks run on the main thread.
 */
public class AppService {
    private static final AppService INSTANCE = new AppService();

    public interface SendCodeCallback {
        void onUiSuccess();

        void onUiFailure(int code, String msg);
    }

    public static AppService Instance() {
        return INSTANCE;
    }

    public void requestAuthCode(String phone, final SendCodeCallback callback) {
        new LoginModeljava().sendMsgLogin(phone, UserInfoObject.INSTANCE.getMobile_prefix(), "1", new Observer<HttpResultjava<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                callback.onUiFailure(-1, e.getMessage());
            }

            @Override
            public void onNext(HttpResultjava<String> result) {
                if (result.isSuccess()) {
                    callback.onUiSuccess();
                } else {
                    int code;
                    try {
                        code = Integer.parseInt(result.getCode());
                    } catch (NumberFormatException e) {
                        code = -1;
                    }
                    callback.onUiFailure(code, result.getMessage());
                }
            }
        });
    }
}
