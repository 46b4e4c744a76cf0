/*
 * Asks for the camera permission when the screen starts. On success it opens
 * EasyCaptureTwoActivity with a custom enter and exit animation and waits for its result under
 * request code 1; on denial it shows a toast and closes. Scanned text reaches this screen in two
 * ways: as the "SCAN_RESULT" extra of that result, or as a ZxingMessage of type "zxing" posted on
 * the event bus. The screen listens on the bus from initView until onDestroy. Both paths feed
 * getZxingContent, which either hands the text to the presenter or closes the screen.
 */
package com.torvator.user.activityjava.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.beans.zxing.ZxingMessage;
import com.torvator.user.eventbus.EventBusHelper;
import com.torvator.user.presenterjava.zxing.ZxingPresenter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫描主页面
 */
public class EasyCaptureActivity extends BaseActivityJava<ZxingPresenter> {


    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected ZxingPresenter createPresenter() {
        // The presenter gets this screen and the inherited mComposeSubscription; getZxingContent
        // later calls its getMsg and getUserMessage.
        return new ZxingPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister call in onDestroy; without this registration
        // onMessageEvent never receives a ZxingMessage.
        EventBusHelper.registerEventBus(this);
        PermissionsUtil.requestPermission(this, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {   //权限获取成功
                        // The options bundle carries the two animations, and
                        // startActivityForResult applies them when the scanner screen opens.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(EasyCaptureActivity.this, R.anim.anim_marquee_in, R.anim.anim_marquee_out);
                        Intent intent = new Intent(EasyCaptureActivity.this, EasyCaptureTwoActivity.class);
                        // Request code 1 must match the check in onActivityResult, or the scan
                        // result would be ignored.
                        ActivityCompat.startActivityForResult(EasyCaptureActivity.this, intent, 1, options.toBundle());
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {   //权限获取失败
                        ToastUtil.showToast(EasyCaptureActivity.this, R.string.permissions_no);
                        // The screen closes because no scan can run without the camera.
                        finish();
                    }
                }, Manifest.permission.CAMERA

        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK, or that has no Intent, is dropped, and the screen stays
        // open.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                // Reads the scanned text from the "SCAN_RESULT" extra of the returned Intent.
                String mClearEdit = data.getStringExtra("SCAN_RESULT");
                //字符串的赛选
                getZxingContent(mClearEdit);
                SWLog.e("1===" + mClearEdit);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZxingMessage event) {
        // Only events whose type equals "zxing" are handled. ThreadMode.MAIN delivers them on the
        // main thread, so the presenter calls and finish() run there.
        if (event.getType().equals("zxing")) {
            //字符串的赛选
            getZxingContent(event.getContent());
            SWLog.e("2===" + event.getContent());
        }
    }
    /**
     * Zxing二维码内容的区分
     * */
    private void getZxingContent(String mClearEdit) {
        //包含 Torvator（或 TorvatorM）与 appid 的二维码
        if (mClearEdit.contains("Torvator") && mClearEdit.contains("appid")
                || mClearEdit.contains("TorvatorM") && mClearEdit.contains("appid")) {
            // The checks run in order: text with Torvator and appid goes to getMsg, an http link
            // with "QrCode=" goes to getUserMessage, text starting with "onBackPressed" just
            // closes this screen, and anything else shows a toast and closes it.
            mPresenter.getMsg(mClearEdit);
        } else if (mClearEdit.startsWith("http") && (mClearEdit.contains("QrCode="))) {   //用户跳转界面
            //跳转人员界面(判断字符)
            if (mClearEdit.length() >= 7) {
                mPresenter.getUserMessage(mClearEdit);
            } else {
                ToastUtil.showToast(this, R.string.activity_user_information__label12);
                finish();
            }

        } else if (mClearEdit.startsWith("onBackPressed")) {
            //退出功能
            finish();
        } else {
            // Any text that matches no branch, an empty string included, gets the same toast and
            // close as a bad QrCode link.
            ToastUtil.showToast(this, R.string.activity_user_information__label12);
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed screen.
        EventBusHelper.unregisterEventBus(this);
    }

}
