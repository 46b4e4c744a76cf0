package com.torvator.user.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.basiclib.BasicLibComponant;
import com.basiclib.utils.AppManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.torvator.user.utils.Sessionjava;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application. It publishes itself as mContext and a main-thread handler, and sets up the
 * base library, Bugly and the Umeng pre-initialisation. Umeng itself starts in initUmeng, once
 * the user has logged in. The Bugly app id and the Umeng app key and channel come from the
 * manifest's meta-data.
 */
public class MyApplication extends Application {
    public static MyApplication mContext;
    public static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        handler = new Handler(Looper.getMainLooper());
        BasicLibComponant.INSTANCE.init(this);
        Sessionjava.app = this;
        CrashReport.initCrashReport(this);
        // Pre-initialisation collects nothing; init in initUmeng starts reporting.
        UMConfigure.preInit(this, null, null);
    }

    public void initUmeng() {
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /** Closes every activity and ends the process. */
    public void exit() {
        AppManager.getAppManager().AppExit();
    }
}
