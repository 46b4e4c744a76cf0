/*
 * Runs a screen that sends an SMS code and then either logs the user in, checks the code before a
 * password-reset or sign-up step, or registers an account. initView must run first: it binds the
 * views and builds the location listener. CodeLogin then stores the bean, phone and type that
 * every later callback reads. Types "12" and "10" go straight to code verification with empty
 * location fields. Other types ask for permissions, start an AMap fix, and the location callback
 * passes the resolved place to CodeLoginTwo or verifyCodeTwo. Login and register responses both
 * end in loginSuccess, which fills UserInfoObject, connects IM and opens MainActivity.
 */
package com.torvator.user.presenterjava;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.aliyun.common.utils.ToastUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.ForgetPasswordStepTwoActivity;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.activityjava.login.RegisterStepCodeNewTwoActivity;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.beans.LoginBeansJava;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.SPUtils;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.LoginModeljava;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.utils.AppUtils;
import com.torvator.user.utils.CountDownHelp;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import rx.subscriptions.CompositeSubscription;

public class LoginCodeTwoPresenter extends BasePresenterjava<LoginCodeTwoActivity, LoginModeljava> {
    private TextView codeSendTv;
    private EditText codePhoneEd;
    private EditText edCodeTwo;
    private Button btnConfirm;
    /**
     * Request bean from the screen, set by onSendMsgClicked and CodeLogin; CodeLoginTwo, noShowPb,
     * verifyCodeTwo and getuserPbregister all read it, so it must be set before any of them run.
     */
    private ForgetPassWordStepBeans forget;
    private String phone;
    /**
     * Holds forget.getPhone(), set in CodeLogin, and is sent as the phone/mobile argument of the
     * login, verify and register requests.
     */
    private String code;
    /**
     * Request kind copied from forget in CodeLogin. "11" leads to CodeLoginTwo, "10" to
     * RegisterStepCodeNewTwoActivity and "12" to ForgetPasswordStepTwoActivity; the location
     * listener reads it, so it must be set before startLocation.
     */
    private String type;
    private LinearLayout viewPb;
    private AMapLocationClient locationClient = null;

    //设置定位参数
    private AMapLocationClientOption locationOption = getDefaultOption();
    /**
     * Filled on each CodeLoginTwo call and sent with the login request.
     */
    private String deviceId;

    /**
     * Each presenter creates its own LoginModeljava, through which every request in this class
     * goes.
     */
    public LoginCodeTwoPresenter(LoginCodeTwoActivity mView, CompositeSubscription mCompositeSubscription) {
        super(mView, mCompositeSubscription);
        mModel = new LoginModeljava();
    }

    /**
     * Must be called before CodeLogin or startLocation. Until it runs, the view fields are null
     * and mAMapLocationListener is not built, so initLocation would register a null listener.
     */
    public void initView(String phone) {
        this.phone = phone;
        codeSendTv = mView.getCodeSendTv();
        codePhoneEd = mView.getCodePhoneEd();
        btnConfirm = mView.getBtnConfirm();
        viewPb = mView.getViewPb();
        edCodeTwo = mView.getEdCodeTwo();
        codePhoneEd.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the code field has text, so an empty
                // code cannot be submitted from the button.
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(codePhoneEd));
                mView.getIvEdDelete().setVisibility(LibViewUtils.INSTANCE.notEmptyContent(codePhoneEd) ? View.VISIBLE : View.GONE);
            }
        });

        edCodeTwo.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                mView.getIvEdDeleteTwo().setVisibility(LibViewUtils.INSTANCE.notEmptyContent(edCodeTwo) ? View.VISIBLE : View.GONE);
            }
        });

        //初始化定位
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location is ignored entirely. No request is sent and the progress state
                // set by showPb stays as it is.
                if (amapLocation != null) {
                    try {
                        // The client runs in continuous mode (setOnceLocation(false)), so it is
                        // destroyed on the first callback to send exactly one request per start. A
                        // later startLocation builds a fresh client through initLocation.
                        stopLocation();
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。

                            //省编号
                            String provincekey = "";
                            //市编号
                            String cityKey = "";
                            //区编号
                            String districtKey = "";
                            //高德地址码
                            String adCode = amapLocation.getAdCode();
                            // A six-digit adCode is split into three padded keys, for example
                            // "440305" gives provincekey "440000", cityKey "000300" and
                            // districtKey "000005"; any other length leaves all three keys empty.
                            int length = adCode.length();
                            if (length == 6) {
                                String prefix = adCode.substring(0, 2);
                                String cityprefix = adCode.substring(2, 4);
                                String districtfix = adCode.substring(4, 6);
                                //省编号
                                provincekey = prefix + "0000";
                                //市编号
                                cityKey = "00" + cityprefix + "00";
                                //区编号
                                districtKey = "0000" + districtfix;
                            }


                            // Only types "11" and "10" act on a fix; any other type sends nothing
                            // from this callback.
                            if (type.equals("11")) {
                                //定位成功回调信息，设置相关消息
                                CodeLoginTwo(
                                        amapLocation.getProvince(),
                                        amapLocation.getCity(),
                                        amapLocation.getDistrict(),
                                        provincekey,
                                        cityKey,
                                        districtKey);

                            } else if (type.equals("10")) {
                                verifyCodeTwo(
                                        amapLocation.getProvince(),
                                        amapLocation.getCity(),
                                        amapLocation.getDistrict(),
                                        provincekey,
                                        cityKey,
                                        districtKey);
                            }
                        } else {
                            //定位失败
                            if (type.equals("11")) {
                                // On a location error the same dispatch runs with every name and
                                // key empty, so login or verification still goes ahead without a
                                // place.
                                CodeLoginTwo(
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "");

                            } else if (type.equals("10")) {
                                verifyCodeTwo(
                                        "",
                                        "",
                                        "",
                                        "",
                                        "",
                                        "");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here, including from a null adCode, is only printed; no
                        // request is sent and the button is not restored.
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Sends the SMS code for the given phone. The dialing prefix is read from UserInfoObject and
     * stripped of "+", so "+86" becomes "86".
     */
    public void onSendMsgClicked(String phone, String type, ForgetPassWordStepBeans forget) {
        this.forget = forget;
        String phoneCode = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        // An empty phone shows the hint toast and stops before any request is made.
        if (phone.length() == 0) {
            ToastUtil.showToast(mView, mView.getString(R.string.activity_register_step_code__hint_phone));
            return;
        }
        String logintype = "";
        // Types "11" and "12" are both sent to the server as "11"; every other type is passed
        // through unchanged.
        if (type.equals("11") || type.equals("12")) {
            logintype = "11";
        } else {
            logintype = type;
        }

        //短信Pb验证请求庫
        ProgressSubscriber smsSubscriber = new ProgressSubscriber("yau/pbquc.do", new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestName, HttpResultjava<String> baseBeans) {
                // The 60-second countdown on codeSendTv starts only on a successful result; a
                // non-success result shows nothing here.
                if (baseBeans.isSuccess()) {
                    //关闭点击事件
                    CountDownHelp.INSTANCE.downWithTextView("LoginCodeTwoPresenter", 60, codeSendTv, mView);
                }
            }

            @Override
            public void onFailure(String requestName, Throwable throwable) {
                ToastUtil.showToast(mView, throwable.getMessage());
            }
        }, mView, true);

        // addToCompose registers the request with the presenter's CompositeSubscription.
        addToCompose(mModel.sendMsgLogin(phone, phoneCode, logintype, smsSubscriber));

    }

    //验证码登录-第一步
    public void CodeLogin(ForgetPassWordStepBeans forget) {
        // These three assignments must come first: type, code and forget drive the permission
        // callback, the location listener and every later request.
        this.forget = forget;
        code = forget.getPhone();
        type = forget.getType();

        // Types "12" and "10" skip location altogether and verify the code right away with empty
        // place fields.
        if (type.equals("12") || type.equals("10")) {

            verifyCodeTwo(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");

        } else {
            //设置Loading隐藏按钮
            showPb();
            // Both the granted and denied callbacks start location. Refusing permissions does not
            // block login; the location callback or a failed client decides what is sent.
            PermissionsUtil.requestPermission(mView, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    // 开始定位
                    startLocation();
                }

                @Override
                public void permissionDenied(String[] permissions) {

                    //权限被拒绝时仍尝试定位
                    startLocation();

                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            }
            );
        }
    }

    //验证码登录
    public void CodeLoginTwo(String provincename, String citayname, String countyname, String provincekey, String citykey, String countykey) {
        //设备编号
        deviceId = AppUtils.getDeviceId(MyApplication.mContext);
        //短信Pb验证请求庫
        ProgressSubscriber smsSubscriber = new ProgressSubscriber("yau/pbquc.do", new AbstractSubscriberListener<String>() {
            // Failure restores the button and shows the error. Success is handed to loginSuccess,
            // which restores the button itself before checking the result.
            @Override
            public void onSuccess(String requestName, HttpResultjava<String> baseBeans) {
                //加载动画隐藏
                loginSuccess(baseBeans);
            }

            @Override
            public void onFailure(String requestName, Throwable throwable) {

                noShowPb();
                ToastUtil.showToast(mView, throwable.getMessage());
            }

        }, mView, true);

        // Activity type "2" adds the two UserInfoObject values getGetWxOpenId and
        // getThirdPartyType to the login request. Otherwise the same fields are sent without them.
        if (forget.getActivityType().equals("2")) {
            // The code typed in codePhoneEd is trimmed here, unlike in verifyCodeTwo.
            addToCompose(mModel.codeLogin(
                    deviceId,
                    code,
                    codePhoneEd.getText().toString().trim(),
                    //电话编码
                    UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", ""),
                    //省名称
                    provincename,
                    //市名称
                    citayname,
                    //区名称
                    countyname,
                    //省编号
                    provincekey,
                    //市编号
                    citykey,
                    //区编号
                    countykey,
                    UserInfoObject.INSTANCE.getGetWxOpenId(),
                    UserInfoObject.INSTANCE.getThirdPartyType(),
                    smsSubscriber));

        } else {

            addToCompose(mModel.codeLogin(
                    deviceId,
                    code,
                    codePhoneEd.getText().toString().trim(),
                    //电话编码
                    UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", ""),
                    //省名称
                    provincename,
                    //市名称
                    citayname,
                    //区名称
                    countyname,
                    //省编号
                    provincekey,
                    //市编号
                    citykey,
                    //区编号
                    countykey,
                    smsSubscriber));

        }
    }

    /**
     * 开始获取位置
     */
    public void startLocation() {
        // initLocation applies getDefaultOption when it creates the client; the locationOption
        // field set next holds the same options.
        initLocation();
        // If the client could not be built, type "11" still logs in with empty location fields.
        // Any other type only restores the confirm button.
        if (locationClient == null) {
            if (type.equals("11")) {
                CodeLoginTwo("", "", "", "", "", "");
            } else {
                noShowPb();
            }
            return;
        }
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            // The client is stopped, destroyed and nulled so that initLocation recreates it on the
            // next start; stopLocation is safe to call again once the field is null.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Runs during field initialization, before the constructor body. It asks for
        // high-accuracy, continuous fixes every 2000 ms with reverse-geocoded address, which the
        // listener needs for province, city and district names.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //可选，设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否允许模拟位置
        mOption.setMockEnable(true);
        return mOption;
    }

    /**
     * Built in initView and attached to each new client in initLocation; it stays null until
     * initView runs.
     */
    private AMapLocationListener mAMapLocationListener;

    private void initLocation() {
        // The client and listener are created whenever no client exists; stopLocation destroys
        // the client after a fix.
        if (locationClient == null) {
            // The AMapLocationClient constructor can throw. On failure the field stays null, and
            // startLocation checks for that to fall back.
            try {
                locationClient = new AMapLocationClient(mView);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // initLocation applies the default options only when it builds a new client; an
            // existing client is left unchanged.
            locationClient.setLocationOption(getDefaultOption());
            //设置定位监听
            locationClient.setLocationListener(mAMapLocationListener);
        }
    }

    /**
     * Shows the loading state: the button text is cleared and the button disabled so the request
     * cannot be sent twice while it runs.
     */
    private void showPb() {
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);

    }

    /**
     * Restores the button after a request ends. The label depends on forget's activity type ("2"
     * uses the binding text), so forget must already be set.
     */
    private void noShowPb() {
        if (forget.getActivityType().equals("2")) {
            btnConfirm.setText(R.string.binding_we_chat_text_1);
            btnConfirm.setEnabled(true);
            viewPb.setVisibility(View.GONE);
        } else {
            btnConfirm.setText(R.string.activity_login__login);
            btnConfirm.setEnabled(true);
            viewPb.setVisibility(View.GONE);
        }
    }

    /**
     * 短信验证码验证-（接口）第二步
     */
    private void verifyCodeTwo(String provincename, String citayname, String countyname, String provincekey, String citykey, String countykey) {
        // The phone comes from the bean and the code from codePhoneEd without trimming. The prefix
        // is stripped of "+" the same way as in onSendMsgClicked.
        String etPhoneS = code;
        String etCodeS = codePhoneEd.getText().toString();
        String prefixS = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        ProgressSubscriber smsSubscriber = new ProgressSubscriber("sys/pbagre.do", new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestName, HttpResultjava<String> baseBeans) {
                // Types "12" and "10" put the verified code and prefix into forget and pass it to
                // the next activity. Any other type registers the account directly with the same
                // values.
                if (baseBeans.isSuccess()) {

                    if (type.equals("12")) {//跳转忘记密码
                        forget.setSmsCode(etCodeS);
                        forget.setPrefixS(prefixS);
                        IntentUtils.gotoActivityWithData(mView, ForgetPasswordStepTwoActivity.class, forget);
                    } else if (type.equals("10")) {
                        forget.setSmsCode(etCodeS);
                        forget.setPrefixS(prefixS);
                        forget.setActivityType(forget.getActivityType());
                        // The second field's text becomes the referrer, or an empty string when
                        // that field is empty.
                        String getCodeTwo = !TextUtils.isEmpty(edCodeTwo.getText().toString()) ? edCodeTwo.getText().toString() : "";
                        forget.setReferrer(getCodeTwo);
                        IntentUtils.gotoActivityWithData(mView, RegisterStepCodeNewTwoActivity.class, forget);
                    } else {//跳转注册
                        //关闭动画
                        noShowPb();
                        // The button is restored before the register call, since that request's
                        // failure path shows only a toast.
                        getuserPbregister(etPhoneS,
                                prefixS,
                                etCodeS,
                                provincename,
                                citayname,
                                countyname,
                                provincekey,
                                citykey,
                                countykey);
                    }
                } else {
                    // A non-success result restores the button and shows the server's message.
                    noShowPb();
                    ToastUtil.showToast(mView, baseBeans.getMessage());

                }
            }

            @Override
            public void onFailure(String requestName, Throwable throwable) {
                noShowPb();
                ToastUtil.showToast(mView, throwable.getMessage());
            }
        }, mView, true);
        addToCompose(mModel.getSmsPbverify(etPhoneS, prefixS, etCodeS, smsSubscriber));
    }

    /**
     * Registers through "user/pbregister.do" and hands the response to loginSuccess, so a
     * successful sign-up also logs the user in.
     */
    public void getuserPbregister(String mobile,
                                  String phoneCode,
                                  String smscode,
                                  String provincename,
                                  String citayname,
                                  String countyname,
                                  String provincekey,
                                  String citykey,
                                  String countykey
    ) {

        // The value from the second input field is sent as the third argument of the register
        // request, or an empty string when getText() returns null.
        String getcode2 = (edCodeTwo.getText() != null) ? edCodeTwo.getText().toString() : "";

        ProgressSubscriber smsSubscriber = new ProgressSubscriber("user/pbregister.do", new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestName, HttpResultjava<String> baseBeans) {
                loginSuccess(baseBeans);
            }

            @Override
            public void onFailure(String requestName, Throwable throwable) {
                ToastUtil.showToast(mView, throwable.getMessage());
            }
        }, mView, true);

        // Activity type "2" adds the getGetWxOpenId value to the request. Both branches send the
        // app's versionName from packageCode.
        if (forget.getActivityType().equals("2")) {
            addToCompose(mModel.userPbregister(
                    mobile,
                    phoneCode,
                    getcode2,
                    smscode,
                    //省名称
                    provincename,
                    //市名称
                    citayname,
                    //区名称
                    countyname,
                    //省编号
                    provincekey,
                    //市编号
                    citykey,
                    //区编号
                    countykey,
                    //版本号
                    packageCode(mView),
                    //认证openID
                    UserInfoObject.INSTANCE.getGetWxOpenId(),
                    smsSubscriber));
        } else {
            addToCompose(mModel.userPbregister(
                    mobile,
                    phoneCode,
                    getcode2,
                    smscode,
                    //省名称
                    provincename,
                    //市名称
                    citayname,
                    //区名称
                    countyname,
                    //省编号
                    provincekey,
                    //市编号
                    citykey,
                    //区编号
                    countykey,
                    //版本号
                    packageCode(mView),
                    smsSubscriber));
        }

    }

    private void loginSuccess(HttpResultjava<String> baseBeans) {
        // The button is restored first, so the loading state ends on both the success and the
        // failure result.
        noShowPb();
        if (baseBeans.isSuccess()) {
            // The response data is parsed as LoginBeansJava, and its fields are copied into the
            // UserInfoObject singleton for the rest of the app.
            LoginBeansJava data = JsonHelper.fromJson(baseBeans.getData(), LoginBeansJava.class);
            UserInfoObject.INSTANCE.setLogin(true);
            UserInfoObject.INSTANCE.setUserName(data.getLoginname());
            UserInfoObject.INSTANCE.setUserPhone(data.getMobile());
            UserInfoObject.INSTANCE.setUserId(data.getUserid());
            UserInfoObject.INSTANCE.setUserToken(data.getToken());
            UserInfoObject.INSTANCE.setInviteCode(data.getInvite());
            UserInfoObject.INSTANCE.setIssound(data.getIssound());
            UserInfoObject.INSTANCE.setIsmoney(data.getIsmoney());
            //电话编号
            UserInfoObject.INSTANCE.setMobile_prefix(data.getMobileprefix());
            //获取IM用户
            UserInfoObject.INSTANCE.setIMToken(data.getImToken());
            UserInfoObject.INSTANCE.setIMUserId(data.getImUid());

            // IM connects with the new uid and token before MainActivity opens; the returned flag
            // is not checked here.
            IMLogin(data.getImUid(), data.getImToken());

            // Normalises the stored prefix to exactly one leading "+": both "86" and "+86" become
            // "+86".
            String replace = data.getMobileprefix().replace("+", "");
            String phoneCode = "+" + replace;
            UserInfoObject.INSTANCE.setAddressCodeTwo(phoneCode);
            //设置电话显示
            UserInfoObject.INSTANCE.setPhoneAddress("0");
            IntentUtils.gotoActivity(mView, MainActivity.class);
            SPUtils.INSTANCE.saveValue("key_IS_SET_PASSWORD", data.getIsSetPassword());
            // The screen finishes only after MainActivity has been started and the password flag
            // saved.
            mView.finish();
        } else {
            ToastUtil.showToast(mView, baseBeans.getMessage());
        }
    }

    //登录IM
    private Boolean IMLogin(String imUserId, String token) {
        // Connects the chat client with the IM uid and token and logs the outcome together with
        // the user id.
        boolean connect = ChatManagerHolder.gChatManager.connect(imUserId, token);
        Log.i("+++++", "userId==" + imUserId + "===connect===" + connect);
        return connect;
    }

    /**
     * 获取应用版本名
     *
     * @param context 上下文
     * @return 版本号
     */
    private String packageCode(Context context) {
        // Returns the app's versionName. If the package lookup fails it returns an empty string,
        // and a null versionName becomes the text "null" through String.valueOf.
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = String.valueOf(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
}
