/*
 * Runs the login screen: a phone-and-password login that first tries to get the device's location
 * and sends it with the credentials, plus WeChat and Alipay authorizations whose user id goes to
 * one third-party login request. passwordLogin shows the busy state, asks for permissions and
 * calls startLocation. The location listener calls passwordLoginTwo after the first fix, and
 * startLocation calls it directly when no client could be built. Both successful login paths copy
 * the server's user record into UserInfoObject and connect the chat manager. They then return
 * result 1004 when a stored H5 flag is set, or open MainActivity, and finish. initView must run
 * first, since it binds the views, the location listener and the share API that the other methods
 * use.
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.alipay.sdk.app.AuthTask;
import com.aliyun.common.utils.ToastUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.login.BindingWeChatActivity;
import com.torvator.user.beans.AliZhiFuBaoBeans;
import com.torvator.user.beans.AuthResult;
import com.torvator.user.beans.LoginBeansJava;
import com.torvator.user.beans.login.BindingWeChatBean;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.LoginModeljava;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.utils.AppUtils;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * mView and mModel come from BasePresenterjava; the constructor installs a new LoginModeljava, and
 * each request built here is handed to addToCompose with the CompositeSubscription given at
 * construction.
 */
public class LoginPresenter extends BasePresenterjava<LoginActivityJava, LoginModeljava> {

    private EditText loginActivityPasswordEt;

    private EditText loginActivityPhoneEt;

    private Button btnConfirm;

    private ProgressBar viewPb;

    /**
     * Re-read from AppUtils at the start of every login request, so the empty initial value is
     * never sent.
     */
    private String deviceId = "";

    /**
     * Assigned in initView; getWxLoginOnClicked uses it, so a WeChat login before initView would
     * have no API to call.
     */
    UMShareAPI umShareAPI;

    public LoginPresenter(LoginActivityJava mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new LoginModeljava();
    }

    public void initView() {
        loginActivityPasswordEt = mView.getLoginActivityPasswordEt();
        loginActivityPhoneEt = mView.getLoginActivityPhoneEt();
        btnConfirm = mView.getBtnConfirm();
        viewPb = mView.getViewPb();

        // The client is stopped, destroyed and nulled on the first callback, because the options
        // ask for repeated fixes every 2000 ms. Without this, each later fix would send another
        // login. A fix with error code 0 sends region names and codes; any other code sends six
        // empty strings, so login still goes ahead.
        mAMapLocationListener = new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation loc) {
                if(null != loc){
                    try {
                        stopLocation();
                        //解析定位结果
                        if(loc.getErrorCode() == 0){
                            String cityCode = "";
                            String provinceCode = "";
                            String adCode = loc.getAdCode();
                            // Province and city codes come from the six-digit area code. For
                            // example, "330106" gives "330000" and "330100". Any other length
                            // clears adCode, so the server gets the names with all three codes
                            // empty.
                            if (adCode.length() == 6) {
                                provinceCode = adCode.substring(0,2) + "0000";
                                cityCode = adCode.substring(0,4) + "00";
                            } else {
                                adCode = "";
                            }
                            passwordLoginTwo(loc.getProvince(),loc.getCity(),loc.getDistrict(),provinceCode,cityCode,adCode);
                        }else {
                            passwordLoginTwo("","","","","","");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Pre-fills the phone field when the launching intent carries a non-empty "phone" extra.
        String phone = mView.getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            loginActivityPhoneEt.setText(phone);
        }
        //友盟分享
        umShareAPI = UMShareAPI.get(mView);

        // Asks the share SDK to authorize whenever user info is fetched; the config is applied to
        // the same UMShareAPI instance stored above.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mView).setShareConfig(config);

    }

    /**
     * Both the granted and the denied callback continue to startLocation, so refusing permissions
     * never blocks the login. The button stays disabled until a request finishes or fails.
     */
    public void passwordLogin() {
        showPb();
        PermissionsUtil.requestPermission(mView,new PermissionListener(){
            @Override
            public void permissionGranted(String[] permission) {
                startLocation();
            }
            @Override
            public void permissionDenied(String[] permission) {
                startLocation();
            }
        },new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * The third parameter holds the district name and the sixth the area code; all six may be
     * empty. Phone and password are read and trimmed from the fields at send time, not when
     * passwordLogin was tapped.
     */
    public void passwordLoginTwo(String province, String city, String communitycode, String provinceCode, String cityCode, String communityCode){
        deviceId = AppUtils.getDeviceId(MyApplication.mContext);
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                // Only a response flagged as successful is parsed; otherwise the button is
                // restored and the server message is shown.
                if (responseData.isSuccess()) {
                    String data = responseData.getData();
                    Gson gson = new Gson();
                    LoginBeansJava loginResponse = gson.fromJson(data, LoginBeansJava.class);

                    //将用户信息存入本地
                    UserInfoObject.INSTANCE.setLogin(true);
                    UserInfoObject.INSTANCE.setUserName(loginResponse.getLoginname());
                    UserInfoObject.INSTANCE.setUserPhone(loginResponse.getMobile());
                    UserInfoObject.INSTANCE.setUserId(loginResponse.getUserid());
                    UserInfoObject.INSTANCE.setUserToken(loginResponse.getToken());
                    UserInfoObject.INSTANCE.setInviteCode(loginResponse.getInvite());
                    UserInfoObject.INSTANCE.setIssound(loginResponse.getIssound());
                    UserInfoObject.INSTANCE.setIsmoney(loginResponse.getIsmoney());
                    UserInfoObject.INSTANCE.setMobile_prefix(loginResponse.getMobileprefix());
                    UserInfoObject.INSTANCE.setIMToken(loginResponse.getImToken());
                    UserInfoObject.INSTANCE.setIMUserId(loginResponse.getImUid());

                    // The boolean returned by connect is ignored, and navigation goes ahead
                    // whether or not the chat connection starts.
                    IMLogin(loginResponse.getImUid(),loginResponse.getImToken());

                    String addressCodeTwo = loginResponse.getMobileprefix();
                    // Normalizes the prefix to one leading plus sign: both "+44" and "44" are
                    // stored as "+44".
                    UserInfoObject.INSTANCE.setAddressCodeTwo("+"+addressCodeTwo.replace("+",""));

                    SPUtils.INSTANCE.saveValue("key_IS_SET_PASSWORD", loginResponse.getIsSetPassword());

                    UserInfoObject.INSTANCE.setPhoneAddress("0");
                    //判断是不是从H5过来的登录
                    if (SPUtils.INSTANCE.getString("KEY_INTENT_COTENT", "").equals("H5Login")) {
                        Intent resultIntent = mView.getIntent();
                        mView.setResult(1004, resultIntent);
                    } else {
                        IntentUtils.gotoActivity(mView, MainActivity.class);
                    }
                    mView.finish();
                    // Restores the button after finish() so its label and state are reset if the
                    // activity is still shown.
                    noShowPb();
                } else {
                    noShowPb();
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                noShowPb();
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbquc.do", listener, mView, true);

        addToCompose(mModel.passwordLogin(deviceId, loginActivityPhoneEt.getText().toString().trim(), loginActivityPasswordEt.getText().toString().trim(),
                province, city, communitycode,provinceCode, cityCode, communityCode, subscriber));

    }

    /**
     * initView assigns this listener, and initLocation attaches whatever value it holds then.
     * startLocation before initView would give the client a null listener.
     */
    private AMapLocationListener mAMapLocationListener;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = getDefaultOption();

    /**
     * The client is created by initLocation whenever none exists. Without a client, the login
     * request is sent with every location field empty.
     */
    public void startLocation() {
        //初始化定位
        initLocation();
        if (locationClient == null) {
            passwordLoginTwo("","","","","","");
            return;
        }
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Nulling the client lets the next startLocation build a fresh one, so a retried login locates
     * again.
     */
    private void stopLocation(){
        // 停止定位
        if(null != locationClient){
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        // A 30000 ms network timeout and a 2000 ms gap between repeated fixes; the listener stops
        // the client after the first one.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔

        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setMockEnable(false);//不允许模拟位置

        return mOption;
    }

    /**
     * A client is built only when none exists. If construction throws, the error is printed and
     * the field stays null, which startLocation treats as a login without location.
     */
    private void initLocation() {
        //初始化client
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(mView);
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
            //设置定位参数
            locationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }

    }

    /**
     * Clearing the label and disabling the button stops repeat taps while the location lookup and
     * the request are in flight; noShowPb undoes all three changes.
     */
    private void showPb() {
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }

    private void noShowPb() {
        btnConfirm.setText(R.string.activity_login__login);
        btnConfirm.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }


    /**
     * Message code used by the Alipay worker thread so that mHandler can recognize the
     * authorization result.
     */
    private final int SDK_AUTH_FLAG = 2;

    /**
     * 微信登陆
     */
    public void getWxLoginOnClicked(){
        umShareAPI.getPlatformInfo(mView, SHARE_MEDIA.WEIXIN, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台名称
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only WEIXIN is handled. Its "openid" is stored in UserInfoObject and sent as a type
            // "1" third-party login.
            switch (platform) {
                case WEIXIN:
                    String getWxOpenId = data.get("openid").toString();
                    String getWxOpenId1 = getWxOpenId;
                    UserInfoObject.INSTANCE.setGetWxOpenId(getWxOpenId1);
                    getWxLogin("1",getWxOpenId1);
                    break;
            }
        }

        /**
         * @param platform 平台名称
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast(mView, "取消了");
        }

        /**
         * @param platform 平台名称
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(mView, "取消了");
        }
    };


    /**
     * 第三方登录
     */
    private void getWxLogin(String thirdPartyType,String openId) {
        // Callers pass "1" for the WeChat openid and "2" for the Alipay user id. The type is
        // stored before the request is sent.
        UserInfoObject.INSTANCE.setThirdPartyType(thirdPartyType);
        deviceId = AppUtils.getDeviceId(MyApplication.mContext);
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {

                    BindingWeChatBean bean = JsonHelper.fromJson(responseData.getData(), BindingWeChatBean.class);

                    // An isAuth of "0" opens the WeChat binding screen, and "1" logs in with the
                    // nested response; any other value does nothing.
                    if(bean.getIsAuth().equals("0")){
                        IntentUtils.gotoActivity(mView,BindingWeChatActivity.class);
                    }else if(bean.getIsAuth().equals("1")){

                        loginSuccess(bean.getLoginResponse());
                    }
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                noShowPb();
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbquc.do", listener, mView, true);

        addToCompose(mModel.WxLogin(deviceId,openId, subscriber));
    }

    /**
     * Repeats the success steps of passwordLoginTwo, but reads the nested LoginResponseBean from
     * the third-party response.
     */
    private void loginSuccess(BindingWeChatBean.LoginResponseBean loginResponse){
        //将用户信息存入本地
        UserInfoObject.INSTANCE.setLogin(true);
        UserInfoObject.INSTANCE.setUserName(loginResponse.getLoginname());
        UserInfoObject.INSTANCE.setUserPhone(loginResponse.getMobile());
        UserInfoObject.INSTANCE.setUserId(loginResponse.getUserid());
        UserInfoObject.INSTANCE.setUserToken(loginResponse.getToken());
        UserInfoObject.INSTANCE.setInviteCode(loginResponse.getInvite());
        UserInfoObject.INSTANCE.setIssound(loginResponse.getIssound());
        UserInfoObject.INSTANCE.setIsmoney(loginResponse.getIsmoney());
        UserInfoObject.INSTANCE.setMobile_prefix(loginResponse.getMobileprefix());
        UserInfoObject.INSTANCE.setIMUserId(loginResponse.getImUid());
        UserInfoObject.INSTANCE.setIMToken(loginResponse.getImToken());
        IMLogin(loginResponse.getImUid(),loginResponse.getImToken());

        String addressCodeTwo = loginResponse.getMobileprefix();
        UserInfoObject.INSTANCE.setAddressCodeTwo("+"+addressCodeTwo.replace("+",""));

        SPUtils.INSTANCE.saveValue("key_IS_SET_PASSWORD", loginResponse.getIsSetPassword());

        UserInfoObject.INSTANCE.setPhoneAddress("0");
        //判断是不是从H5过来的登录
        if (SPUtils.INSTANCE.getString("KEY_INTENT_COTENT", "").equals("H5Login")) {
            Intent resultIntent = mView.getIntent();
            mView.setResult(1004, resultIntent);
        } else {
            IntentUtils.gotoActivity(mView, MainActivity.class);
        }
        mView.finish();
        noShowPb();
    }


    /**
     * Fetches an authorization info string, then runs AuthTask.authV2 on a new thread, since that
     * call waits for the user. The result map is posted to mHandler under SDK_AUTH_FLAG.
     */
    public  void getAutoInfoMessage(){
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    AliZhiFuBaoBeans aliZhiFuBaoBeans = JsonHelper.fromJson(responseData.getData(),AliZhiFuBaoBeans.class);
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
                    // 在子线程中授权
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();

                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbqac.do", listener, mView);
        addToCompose(mModel.getYauPbaai(subscriber));
    }

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * constructs the presenter. That is the thread the auth worker's result lands on.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UserInfoObject.INSTANCE.setGetWxOpenId(authResult.getUserId());
                        String getWxOpenId = authResult.getUserId();
                        getWxLogin("2",getWxOpenId);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.showToast(mView, R.string.toast_text_5);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    /**
     * 连接IM
     */
    private Boolean IMLogin(String uid,String token) {
        // Returns the connect result to callers, which ignore it.
        return ChatManagerHolder.gChatManager.connect(uid,token);
    }

}
