package com.basiclib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.basiclib.extension.ToastExtKt;
import com.basiclib.utils.AppManager;
import com.basiclib.utils.LibAppUtils;

/**
 * Base of the Kotlin activities. onCreate sets the layout from getLayoutId, runs onCreateTwo,
 * then initView and loadData. Views registered with setOnClickListener(this) reach
 * onNoShakeClick, at most once per CLICK_INTERVAL ms. A change of network state calls
 * showHasNetView or showNullNetView.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public static final long CLICK_INTERVAL = 500L;

    /** Page number of a paged list, for subclasses that page. */
    private int listPageNo = 1;
    /** When true (the default), showNullNetView also tells the user the network is gone. */
    private boolean islistenerNet = true;
    private long lastClickTime;
    private boolean netConnected;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = LibAppUtils.INSTANCE.isNetworkConnected();
            if (connected == netConnected) return;
            netConnected = connected;
            if (connected) {
                showHasNetView();
            } else {
                showNullNetView();
            }
        }
    };

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData();

    public abstract void onNoShakeClick(View v);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        onCreateTwo(savedInstanceState);
        netConnected = LibAppUtils.INSTANCE.isNetworkConnected();
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initView();
        loadData();
    }

    /** Runs after the layout is set and before initView. */
    public void onCreateTwo(@Nullable Bundle savedInstanceState) {
    }

    public void setIslistenerNet(boolean islistenerNet) {
        this.islistenerNet = islistenerNet;
    }

    /** The network came back. */
    public void showHasNetView() {
    }

    /** The network is gone. */
    public void showNullNetView() {
        if (islistenerNet) {
            ToastExtKt.showToast("网络不可用");
        }
    }

    public int getListPageNo() {
        return listPageNo;
    }

    public void setListPageNo(int listPageNo) {
        this.listPageNo = listPageNo;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) return;
        lastClickTime = now;
        onNoShakeClick(v);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivity(Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /** Shows an error message to the user. */
    public void showErrorMsg(String msg) {
        ToastExtKt.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netReceiver);
        AppManager.getAppManager().removeActivity(this);
    }
}
