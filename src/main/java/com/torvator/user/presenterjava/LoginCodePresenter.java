/*
 * Runs a phone-number login screen: it shows the stored calling code, enables the confirm button
 * as the phone field gains text, checks the number with the server, and on code "41000" asks for
 * an SMS code and opens the second login step. It also runs third-party login. WeChat is
 * authorized through the UMeng share SDK. Alipay is authorized through AuthTask on a worker
 * thread, and its result comes back through a Handler message. Both feed getWxLogin, which either
 * opens the binding screen or stores the login response in UserInfoObject and opens the main
 * screen. initView must run before any method that uses the views or umShareAPI, because it is
 * what fills those fields.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginCodeActivity;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.activityjava.login.BindingWeChatActivity;
import com.torvator.user.beans.AgreementBeans;
import com.torvator.user.beans.AliZhiFuBaoBeans;
import com.torvator.user.beans.AuthResult;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.beans.login.BindingWeChatBean;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.LoginModeljava;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.utils.AppUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for LoginCodeActivity backed by LoginModeljava; every request it starts is passed to
 * addToCompose so it joins the composite subscription given to the constructor.
 */
public class LoginCodePresenter extends BasePresenterjava<LoginCodeActivity, LoginModeljava> {
    private Button btnConfirm;
    private TextView countryCodeTv;
    private ProgressBar viewPb;
    private AutoCompleteTextView loginActivityPhoneEt;
    /**
     * Stays empty until getAgreement finds a "register" entry; showAgreement does nothing while it
     * is empty.
     */
    private String agreementString = "";
    /**
     * Refreshed from AppUtils on every getWxLogin call and sent with the third-party login
     * request.
     */
    private String deviceId = "";

    public LoginCodePresenter(LoginCodeActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        // The model is created here, not passed in, so every presenter instance talks to its own
        // LoginModeljava.
        mModel = new LoginModeljava();
    }

    public void initView() {
        countryCodeTv = mView.getCountryCodeTv();
        btnConfirm = mView.getBtnConfirm();
        viewPb = mView.getViewPb();
        loginActivityPhoneEt = mView.getLoginActivityPhoneEt();
        ImageView ivEdDelete = mView.getIvEdDelete();
        // The label is set only when a calling code is stored. All "+" signs are stripped and one
        // is put back, so both "86" and "+86" show as "+86".
        if (UserInfoObject.INSTANCE.getAddressCodeTwo().length() > 0) {
            countryCodeTv.setText(String.format(mView.getResources().getString(R.string.login_text_33), UserInfoObject.INSTANCE.getAddressName(), "+" + UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "")));
        }
        loginActivityPhoneEt.addTextChangedListener(new TextWatcherAfter() {
            public void afterTextChanged(Editable paramEdt) {
                // The button's enabled state and the clear icon's visibility both follow whether
                // the field has content, rechecked after every edit.
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt));
                ivEdDelete.setVisibility(!LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt) ? View.GONE : View.VISIBLE);
            }
        });
        // A "phone" extra pre-fills the field. The watcher is already attached at this point, so
        // setText also updates the button and the clear icon.
        String phone = mView.getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            loginActivityPhoneEt.setText(phone);
        }

        //三方登录

        umShareAPI = UMShareAPI.get(mView);
        // Asks UMeng to authorize before fetching user info, so getPlatformInfo in
        // getWxLoginOnClicked returns authorized data such as the openid.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mView).setShareConfig(config);

    }

    /**
     * Busy state for the confirm button: the label is cleared and the button is disabled while the
     * bar spins; noShowPb undoes all three steps.
     */
    private void showPb() {
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }

    private void noShowPb() {
        // Always re-enables the button, whatever the phone field holds; callers that care about an
        // empty field must reset it themselves, as getWxLogin's failure path does.
        btnConfirm.setText(R.string.login_text_36);
        btnConfirm.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }


    public void showAgreement() {
        if (TextUtils.isEmpty(agreementString)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens the agreement in an external viewer with the app's language added as a query
        // parameter, for example "<agreement>?UI-Language=<lang>".
        intent.setData(Uri.parse(agreementString + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN()));
        mView.startActivity(intent);
    }

    public void getAgreement() {
        AbstractSubscriberListener<String> agreementListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    // The response data is parsed as a JSON list of config entries. If several
                    // entries have the key "register", the last one wins.
                    List<AgreementBeans> agreementBeans = new Gson().fromJson(responseData.getData(), new TypeToken<List<AgreementBeans>>() {
                    }.getType());
                    for (AgreementBeans agreementBean : agreementBeans) {
                        if ("register".equals(agreementBean.getConfigKey())) {
                            agreementString = agreementBean.getConfigValue();
                        }
                    }
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                ToastUtil.showToast(mView, t.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("sys/pbagre.do", agreementListener, mView, true);
        addToCompose(mModel.getSysPbagre(subscriber));
    }

    public void verifyPhone() {
        ProgressDialogManage.getInstance().createDialog(mView);
        String phone = loginActivityPhoneEt.getText().toString().trim();
        // The calling code is stored with "+", but the request wants it bare. For prefix "+86" and
        // phone "12345", mobile becomes "86.12345", while prefix stays "86" for the SMS step.
        String prefix = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        String mobile = prefix.replace("+", "") + "." + phone;
        AbstractSubscriberListener<String> verifyPhoneListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                ProgressDialogManage.getInstance().dismissDialog();
                // Only code "41000" moves on, to sending an SMS of type "11"; any other code
                // restores the button and shows register_text_2.
                if (responseData.getCode().equals("41000")) {
                    onSendMsgClicked(phone, prefix, "11");
                } else {
                    noShowPb();
                    ToastUtil.showToast(mView, R.string.register_text_2);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                ProgressDialogManage.getInstance().dismissDialog();
                ToastUtil.showToast(mView, t.getMessage());
            }
        };
        ProgressSubscriber<String> verifyPhoneSubscriber = new ProgressSubscriber<>("user/pbverify.do", verifyPhoneListener, mView);
        addToCompose(mModel.getUserPbverify("mobile", mobile, verifyPhoneSubscriber));
    }

    /**
     * Puts the button in the busy state first; every outcome of the request restores it through
     * noShowPb.
     */
    public void onSendMsgClicked(String phone, String prefix, String type) {
        showPb();
        AbstractSubscriberListener<String> registerListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    // The second step reads phone, prefix and type from this bean, passed under
                    // the "forget" extra; activityType "1" is set each time.
                    ForgetPassWordStepBeans forget = new ForgetPassWordStepBeans();
                    Intent in = new Intent(mView, LoginCodeTwoActivity.class);
                    forget.setPhone(phone);
                    forget.setType(type);
                    forget.setPrefixS(prefix);
                    forget.setActivityType("1");
                    in.putExtra("forget", forget);
                    mView.startActivity(in);
                    noShowPb();
                    // Finishing this screen means Back from the second step does not return here.
                    mView.finish();
                } else {
                    noShowPb();
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                noShowPb();
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbquc.do", registerListener, mView, true);
        addToCompose(mModel.sendMsgLogin(phone, prefix, type, subscriber));
    }


    /**
     * 三方登录
     */
    //sdk授权标记
    private final int SDK_AUTH_FLAG = 2;


    /**
     * 微信登录
     */
    public void getWxLoginOnClicked() {
        // 授权          特别注意：授权不需要开启线程
        umShareAPI.getPlatformInfo(mView, SHARE_MEDIA.WEIXIN, authListener);
    }


    //微信登录回调
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        //授权开始的回调
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        //授权成功的回调
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //判断是否为微信平台
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                //授权成功,可拿到用户相关的信息
                String openId = data.get("openid").toString();
                // The openid is stored in UserInfoObject before the login request, then sent with
                // third-party type "1".
                UserInfoObject.INSTANCE.setGetWxOpenId(openId);
                getWxLogin("1", openId);
            }
        }

        @Override
        //授权失败的回调
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        //授权取消的回调
        public void onCancel(SHARE_MEDIA platform, int action) {
            //操作类型遇到取消
            ToastUtil.showToast(mView, "取消了");
        }
    };
    //友盟--三方登录
    UMShareAPI umShareAPI;

    /**
     * 三方账号登录（1 微信，2 支付宝）
     */
    private void getWxLogin(String type, String openid) {
        // The third-party type is stored globally before the request is sent, so it is set even if
        // the request fails.
        UserInfoObject.INSTANCE.setThirdPartyType(type);
        deviceId = AppUtils.getDeviceId(MyApplication.mContext);

        AbstractSubscriberListener<String> wxListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    BindingWeChatBean weChatBean = JsonHelper.fromJson(responseData.getData(), BindingWeChatBean.class);
                    // isAuth "0" opens the binding screen and "1" logs in; any other value leaves
                    // the screen as it is.
                    if (weChatBean.getIsAuth().equals("0")) {
                        //未绑定
                        IntentUtils.gotoActivity(mView, BindingWeChatActivity.class);
                    } else if (weChatBean.getIsAuth().equals("1")) {
                        //已绑定
                        loginSuccess(weChatBean.getLoginResponse());
                    }

                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable t) {
                // noShowPb always enables the button, so the next line re-derives its state from
                // the field's content.
                noShowPb();
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt));
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbquc.do", wxListener, mView, true);
        addToCompose(mModel.WxLogin(deviceId, openid, subscriber));
    }

    /**
     * Copies the server's login response into UserInfoObject and preferences, then replaces this
     * screen with MainActivity.
     */
    private void loginSuccess(BindingWeChatBean.LoginResponseBean loginResponse) {
        //保存用户数据
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(loginResponse.getLoginname());
        UserInfoObject.INSTANCE.setUserPhone(loginResponse.getMobile());
        UserInfoObject.INSTANCE.setUserId(loginResponse.getUserid());
        UserInfoObject.INSTANCE.setUserToken(loginResponse.getToken());
        UserInfoObject.INSTANCE.setInviteCode(loginResponse.getInvite());
        UserInfoObject.INSTANCE.setIssound(loginResponse.getIssound());
        UserInfoObject.INSTANCE.setIsmoney(loginResponse.getIsmoney());
        UserInfoObject.INSTANCE.setMobile_prefix(loginResponse.getMobileprefix());
        String trim = loginResponse.getMobileprefix();
        // The prefix gets the same treatment as in initView: strip every "+" and put one back, so
        // "86" and "+86" both store "+86".
        String replace = trim.replace("+", "");
        UserInfoObject.INSTANCE.setAddressCodeTwo("+" + replace);
        // The password-set flag goes to preferences under "key_IS_SET_PASSWORD" rather than into
        // UserInfoObject.
        SPUtils.INSTANCE.saveValue("key_IS_SET_PASSWORD", loginResponse.getIsSetPassword());
        UserInfoObject.INSTANCE.setPhoneAddress("0");
        //关闭界面
        IntentUtils.gotoActivity(mView, MainActivity.class);
        mView.finish();
        noShowPb();
    }

    /**
     * =======================================支付宝登录=========================================
     */

    /**
     * 获取阿里信息
     */
    public void getAutoInfoMessage() {
        AbstractSubscriberListener<String> registerListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    // The server supplies the auth info string that AuthTask.authV2 needs to start
                    // the Alipay authorization.
                    AliZhiFuBaoBeans aliZhiFuBaoBeans = JsonHelper.fromJson(responseData.getData(),
                            AliZhiFuBaoBeans.class);
                    // authV2 blocks until the user finishes in Alipay, so it runs on a new thread.
                    // The result map is sent to mHandler with what set to SDK_AUTH_FLAG.
                    Runnable authRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(mView);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(aliZhiFuBaoBeans.getAuthInfo(), true);
                            Message msg = new Message();
                            msg.what = SDK_AUTH_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable t) {

            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqac.do", registerListener, mView);
        addToCompose(mModel.getYauPbaai(subscriber));
    }

    /**
     * Built with no Looper argument, it binds to the Looper of the thread that builds the
     * presenter, so handleMessage runs there and not on the auth thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The Alipay user id is stored in the same UserInfoObject field as the
                        // WeChat openid. It is then sent through the same login call with type
                        // "2".
                        UserInfoObject.INSTANCE.setGetWxOpenId(authResult.getUserId());
                        getWxLogin("2", authResult.getUserId());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(mView, R.string.toast_text_5);
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }

    };
}
