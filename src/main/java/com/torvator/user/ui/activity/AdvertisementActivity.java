/*
 * Launch screen shown before the main flow. It applies the app language first. On a first install
 * it shows a service dialog whose string result either continues, closes the app screen, or opens
 * one of two agreement pages in a browser; on later launches it continues at once. Continuing
 * starts SDK setup on a background thread and, at the same time, opens either the first-install
 * screen or the main screen and finishes this one. SDK setup sets UMeng logging, then either
 * restarts push with the stored token or registers for a new one, then sets up sharing and the
 * AMap privacy flags.
 */
package com.torvator.user.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.basiclib.utils.CheckedUtils;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.common.UserSettingObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.push.PushHelper;
import com.torvator.user.threePart.umeng.ShareUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.MultipleLanguageUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

 /***
 *Package:com.torvator.user.ui.activity
 *Description: 广告页
 */
public class AdvertisementActivity extends BaseActivityJava {
    @BindView(R.id.iv_bg)
    ImageView ivBg;


    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_advertisement;
    }


    @Override
    public void initView() {
        // Language is set before any dialog or next screen is shown, so they use the chosen
        // locale.
        initAppLanguage();
        if (UserSettingObject.INSTANCE.isFristInstall()) {
            // Result strings map to actions: "yes" continues, "cancel" finishes, "Regis" opens
            // agreement type "2", and "RegisTwo" opens type "1"; any other result leaves the
            // dialog's outcome unhandled here.
            EditSystemDialogFragmentHelper.showServiceDialog(getSupportFragmentManager(), (IDialogResultListener<String>) result -> {
                if (result == "yes") {
                    toNextPage();
                } else if (result == "cancel") {
                    finish();
                } else if (result == "Regis") {
                    AdvertisementActivity.this.getAgreement("2");
                } else if (result == "RegisTwo") {
                    AdvertisementActivity.this.getAgreement("1");
                }
            }, false, getString(R.string.login_text_22));
        } else {
            toNextPage();
        }

    }

    private void loadMainActivity(){

        // SDK setup runs on its own thread, so the screen switch below does not wait for it; the
        // two proceed concurrently.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 初始化SDK
                initSdk();
            }
        }).start();
        // Both branches finish this activity, so Back from the next screen does not return to the
        // launch screen.
        if (UserSettingObject.INSTANCE.isFristInstall()){
            IntentUtils.gotoActivity(AdvertisementActivity.this,FristInstallActivity.class);
            finish();
        } else {
            IntentUtils.gotoActivity(AdvertisementActivity.this,MainActivity.class);
            finish();
        }
    }



    private void initAppLanguage(){
        MultipleLanguageUtils.INSTANCE.initAppLanguage(AdvertisementActivity.this);
    }


    private void toNextPage(){
        loadMainActivity();
    }

    // 获取用户协议
    private void getAgreement(String type) {
        // "1" resolves the URL through loadUserUrl and "2" through loadUserUrlTwo; any other type
        // does nothing.
        if (type.equals("1")) {
            AppH5UrlConfig.INSTANCE.loadUserUrl(s -> {
                  Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The loaded URL gets "?UI-Language=" plus the current network language appended,
                // and is opened with a VIEW intent so an external browser shows it.
                Uri content_url1 = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                intent.setData(content_url1);
                AdvertisementActivity.this.startActivity(intent);
                // The lambda implements a Kotlin Function1 whose result is Unit, so returning null
                // is enough.
                return null;
            });
        } else if (type.equals("2")) {
            AppH5UrlConfig.INSTANCE.loadUserUrlTwo(s -> {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url2 = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                intent.setData(content_url2);
                AdvertisementActivity.this.startActivity(intent);
                return null;
            });
        }
    }

    /*** 初始化SDK*/
    private void initSdk(){

        /***** UMeng SDK 正式版本请调用以下方法，关闭Log日志 ******/
         UMConfigure.setLogEnabled(false);
        /**** 设置Log是否加密 ****/
        UMConfigure.setEncryptEnabled(true);

        // A non-empty stored token means registration already succeeded on an earlier launch, so
        // only onAppStart is needed; an empty token triggers a full registration.
        if(UserInfoObject.INSTANCE.getPushToken().length() != 0) {
            PushAgent mAgent = PushAgent.getInstance(this);
            mAgent.onAppStart();
        }else {
            initUmeng();
        }

        ShareUtils.init();

        // AMap requires these privacy calls before any AMapLocationClient is constructed, as the
        // navigation screen later does.
        AMapLocationClient.updatePrivacyShow(MyApplication.mContext,true,true);
        AMapLocationClient.updatePrivacyAgree(MyApplication.mContext,true);
    }

    private void initUmeng(){
        PushHelper.init(getApplicationContext());
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        //注册推送服务
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                // The registration callback is not assumed to be on the main thread, so the token
                // is stored from the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Empty tokens are not saved, so the stored token stays empty and the next
                        // launch registers again.
                        if(!CheckedUtils.INSTANCE.isEmpty(deviceToken)){
                            UserInfoObject.INSTANCE.setPushToken(deviceToken);
                            SWLog.e("deviceToken --> "+deviceToken);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure is only logged; with no token saved, the next launch retries
                // registration.
                SWLog.e("code:"+code+" msg:"+msg);
            }
        });
    }
}
