/*
 * Exposes two methods to WebView JavaScript: paySuccess does nothing, and payFailed shows a fixed
 * toast using the application context.
 */
package com.torvator.user.ui.activity;

import android.webkit.JavascriptInterface;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.common.MyApplication;

public class PayCallBack {
    @JavascriptInterface
    public void paySuccess() {
    }

    @JavascriptInterface
    public void payFailed() {
        ToastUtil.showToast(MyApplication.mContext, "payFailed()");
    }
}
