/*
 * Runs an offline payment screen: the user types an amount for a payee named in the launching
 * intent, the server returns the payment ways, and a native dialog lets the user pick one. Before
 * paying, showNextDiaPassWord checks that a pay password exists; ways 300 and 301 skip the
 * password step, and any other way must first pass an MD5-hashed password check. getPayRed
 * converts the amount to hundredths, signs the request fields with getSign and then opens a result
 * screen, loads a payment page in the WebView, or builds a signed H5 URL for way 301. Once the
 * WebView hands off to an external payment app, isPayYes asks the server for the trade state.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.activityjava.OfflinePaymentsActivity;
import com.torvator.user.activityjava.RoyalCityPayRedActivity;
import com.torvator.user.beans.OfflinPayDialogBeans;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.beans.SuccessBean;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.TradePbuwdaReq;
import com.torvator.user.net.model.TradePbuwdaResp;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.view.EditInputFilterTwo;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

/**
 * The view fields are only assigned in initView, so initView must run before any other method
 * here.
 */
public class OfflinePaymentsPresenter extends BasePresenterjava<OfflinePaymentsActivity, HomeFragmentModeljava> {
    private EditText edNumberMoney;
    private RoundedImageView nivUserIcon;
    private TextView tvOne;
    private TextView userNameTv;//收款人名字
    private Button yesBtn;
    private WebView payWebView;//支付页面

    /**
     * 收款人信息
     */
    private String loginName;
    private String userId;
    /**
     * The default "1" is overwritten in initView by the "appId" extra, and getStringExtra yields
     * null when that extra is absent.
     */
    private String appId = "1";

    public OfflinePaymentsPresenter(OfflinePaymentsActivity mActivity, CompositeSubscription composeSubscription) {
        super(mActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    /**
     * Reads the payee's loginName, userId and appId from the intent and wires up the amount field,
     * avatar and title. It expects the userId extra to be present, because equals is called on it.
     */
    public void initView(String userHeadUrl) {
        loginName = mView.getIntent().getStringExtra("loginName");
        userId = mView.getIntent().getStringExtra("userId");
        appId = mView.getIntent().getStringExtra("appId");
        edNumberMoney = mView.getEdNumberMoney();
        nivUserIcon = mView.getNivUserIcon();
        tvOne = mView.getTvOne();
        userNameTv = mView.getUserNameTv();
        yesBtn = mView.getYesBtn();
        payWebView = mView.getPayWebView();
        // The confirm button starts disabled and is enabled only by the watcher below.
        yesBtn.setEnabled(false);
        edNumberMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filter = {new EditInputFilterTwo()};
        edNumberMoney.setFilters(filter);
        edNumberMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                } else {
                    // Any non-empty text enables the button and empty text disables it; the text
                    // is not checked as a number at this point.
                    if (s.toString().length() <= 0) {
                        yesBtn.setEnabled(false);
                    } else {
                        yesBtn.setEnabled(true);
                    }
                }
            }
        });
        //头像、名称
        PicassoImageUrl.UrlGetImageCircle(R.drawable.home_defaut_icon, R.drawable.home_defaut_icon, userHeadUrl, nivUserIcon);
        userNameTv.setText(loginName);
        userNameTv.setText(String.format(mView.getString(R.string.offline_payment_text_2), loginName));
        tvOne.setText("¥");

        // The payee is the logged-in user, so the screen shows a toast and closes rather than let
        // the user pay themselves.
        if (userId.equals(UserInfoObject.INSTANCE.getUserId())) {
            ToastUtil.showToast(mView, R.string.toast_text_7);
            mView.finish();
        }
    }


    /**
     * 线下支付 第一步 获取支付方式并弹框
     */
    public void getTradePbqop(String money) {
        // First step. A successful response is parsed into OfflinPayDialogBeans and passed to
        // showMoneyDiaLog together with the same money string. A failure flag from the server
        // shows its message, and this listener's onFailure does nothing.
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    OfflinPayDialogBeans offlinPayDialogBeans = JsonHelper.fromJson(responseData.getData(), OfflinPayDialogBeans.class);
                    showMoneyDiaLog(offlinPayDialogBeans, money);
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }

            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbqop.do", listener, mView, true);
        addToCompose(mModel.getTradePbqop(money, subscriber));

    }

    /**
     * 选择支付方式
     */
    private void showMoneyDiaLog(OfflinPayDialogBeans offlinPayDialogBeans, String money) {
        //加载原生弹框
        NewsDialogFragmentHelper.showBlueDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {
                // The dialog returns the chosen row index as a string, or "-1" on cancel. For
                // example, "2" selects the third entry of getList().
                if (!result.equals("-1")) {
                    //线下支付 第二步 去跳转拉起支付平台
                    OfflinPayDialogBeans.ListBean offlinPayList = offlinPayDialogBeans.getList().get(Integer.valueOf(result));
                    SWLog.e(offlinPayList.toString());
                    //去设置密码、输入支付密码 判断
                    showNextDiaPassWord(offlinPayList);
                }
            }
        }, true, loginName, offlinPayDialogBeans, money);
    }

    /**
     * 设置密码、输入密码
     *
     * @param offlinPayList
     */
    public void showNextDiaPassWord(OfflinPayDialogBeans.ListBean offlinPayList) {
        // With no pay password set, the user only gets a prompt that can open
        // MoneyPassWordActivity on a non-empty result. The payment does not continue in this
        // branch, so it must be started again after the password is set.
        if (UserInfoObject.INSTANCE.getIssetpay().equals("0")) {//是否设置过支付密码。0--没有。
            EditSystemDialogFragmentHelper.showNoPassWordDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    if (result.length() > 0) {
                        IntentUtils.gotoActivity(mView, MoneyPassWordActivity.class);
                    }
                }
            }, true);
        } else {
            //支付宝、微信不需要输入密码，其他方式需要
            if (offlinPayList.getPaymentWayId().equals("300") || offlinPayList.getPaymentWayId().equals("301")) {
                getPayRed(offlinPayList);
            } else {
                NewsDialogFragmentHelper.showInputPassWordDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {//验证交易密码
                        // The entered password is sent as its MD5 hash, with the login name and
                        // hdtype "1". Only a successful reply continues to getPayRed. This
                        // Retrofit call is enqueued directly and is not added to the composite
                        // subscription.
                        TradePbuwdaReq req = new TradePbuwdaReq();
                        req.setPassword(EncryptionUtils.md5(result));//传过去的密码加密
                        req.setLoginname(UserInfoObject.INSTANCE.getUserName());
                        req.setHdtype("1");
                        RetrofitClient.getPayApi().pbpay(ConvertToBody.convertToBody(req)).enqueue(new Callback<TradePbuwdaResp>() {
                            @Override
                            public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                                // A null body, such as on a non-2xx status, shows the HTTP status
                                // message instead.
                                if (response.body() == null) {
                                    ToastUtil.showToast(mView, response.message());
                                } else if (response.body().isSuccess()) {
                                    getPayRed(offlinPayList);
                                } else {
                                    ToastUtil.showToast(mView, response.body().getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call<TradePbuwdaResp> call, Throwable t) {
                                ToastUtil.showToast(mView, t.getMessage());
                            }
                        });
                    }
                }, true);
            }
        }

    }


    /**
     * @param OfflinPayList 判断数据 payType 0--原生 1--银联 300 支付宝。301 微信。
     */

    public void getPayRed(OfflinPayDialogBeans.ListBean OfflinPayList) {
        //统一单位乘以100
        String bonusPoint = new BigDecimal(edNumberMoney.getText().toString()).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_DOWN).toString();
        String requestTimestamp = String.valueOf(System.currentTimeMillis());
        // This sign and timestamp are used for every way except 301.
        String sign = getSign(appId, bonusPoint, UserInfoObject.INSTANCE.getPayMake(), OfflinPayList.getPaymentWayId(), UserInfoObject.INSTANCE.getUserId(), userId, requestTimestamp, "0");

        if (OfflinPayList.getPaymentWayId().equals("301")) {
            //微信
            String requestTimestamp1 = String.valueOf(System.currentTimeMillis());
            // The 301 path takes a fresh timestamp and signs with it, so requestTimestamp1 in the
            // URL matches sign1.
            String sign1 = getSign(appId, bonusPoint, UserInfoObject.INSTANCE.getPayMake(), OfflinPayList.getPaymentWayId(), UserInfoObject.INSTANCE.getUserId(), userId, requestTimestamp1, "0");

            // If WeChat is missing, an info dialog is shown and nothing else happens.
            if (!StringUtils.isWeixinAvilible(mView)) {
                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {

                    }
                }, false, mView.getString(R.string.web_view_text_2));
            } else {
                // The mark parameter is added only when payMake is non-empty, just as getSign adds
                // mark only then, so the URL and the signed string carry the same fields. The
                // token is appended to the URL but is not part of the sign.
                String url = TextUtils.isEmpty(UserInfoObject.INSTANCE.getPayMake()) ? UserInfoObject.INSTANCE.getWXH5() + "/offlinePay" + "?appId=" + appId + "&bonusPoint=" + bonusPoint + "&payType=" + OfflinPayList.getPaymentWayId() + "&payUser=" + UserInfoObject.INSTANCE.getUserId()
                        + "&recieveUser=" + userId + "&userType=" + "0" + "&requestTimestamp=" + requestTimestamp1 + "&sign=" + sign1 + "&token=" + UserInfoObject.INSTANCE.getUserToken() :
                        UserInfoObject.INSTANCE.getWXH5() + "/offlinePay" + "?appId=" + appId + "&bonusPoint=" + bonusPoint + "&mark=" + UserInfoObject.INSTANCE.getPayMake() + "&payType=" + OfflinPayList.getPaymentWayId() + "&payUser=" + UserInfoObject.INSTANCE.getUserId()
                        + "&recieveUser=" + userId + "&userType=" + "0" + "&requestTimestamp=" + requestTimestamp1 + "&sign=" + sign1 + "&token=" + UserInfoObject.INSTANCE.getUserToken();
                // The order id is empty here because this path gets its stream number later from
                // the page, through JavaScriptInterface.
                initViewWebView(url, OfflinPayList.getPaymentWayId(), "");
            }

        } else {
            // The pbofbon response becomes a SelectPayRoyalCityBeans that is tagged with the
            // payment way and the raw typed amount, not the hundredths value. Ways "0" and "1" go
            // straight to the result screen, and "300" loads the returned cash page. Any other way
            // does nothing after a successful response.
            AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
                @Override
                public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                    if (responseData.isSuccess()) {
                        Gson gson = new Gson();
                        SelectPayRoyalCityBeans selectPayRoyalCityBeans = gson.fromJson(responseData.getData(), SelectPayRoyalCityBeans.class);
                        selectPayRoyalCityBeans.setPayType(OfflinPayList.getPaymentWayId());
                        selectPayRoyalCityBeans.setMoney(edNumberMoney.getText().toString());
                        if (OfflinPayList.getPaymentWayId().equals("1") || OfflinPayList.getPaymentWayId().equals("0")) {
                            Intent intent = new Intent(mView, RoyalCityPayRedActivity.class);
                            intent.putExtra("selectPayRoyalCityBeans", selectPayRoyalCityBeans);
                            mView.startActivity(intent);
                            mView.finish();
                        } else if (OfflinPayList.getPaymentWayId().equals("300")) {
                            //支付宝
                            if (!StringUtils.checkAliPayInstalled(mView)) {

                                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                    @Override
                                    public void onDataResult(String result) {
                                    }
                                }, false, mView.getString(R.string.web_view_text_1));

                            } else {
                                initViewWebView(selectPayRoyalCityBeans.getWeb_cash_address(), OfflinPayList.getPaymentWayId(), selectPayRoyalCityBeans.getStreamNo());
                            }
                        }
                    } else {
                        ToastUtil.showToast(mView, responseData.getMessage());
                    }
                }

                @Override
                public void onFailure(String requestType, Throwable e) {
                    ToastUtil.showToast(mView, e.getMessage());
                }
            };
            ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbofbon.do", listener, mView);
            //没有 payMark 时传空字符串
            if (TextUtils.isEmpty(UserInfoObject.INSTANCE.getPayMake())) {
                addToCompose(mModel.getTradePbofbon(bonusPoint, UserInfoObject.INSTANCE.getUserId(), "0", userId,
                        OfflinPayList.getPaymentWayId(), "", requestTimestamp, appId, sign, subscriber));
            } else {
                addToCompose(mModel.getTradePbofbon(bonusPoint, UserInfoObject.INSTANCE.getUserId(), "0", userId,
                        OfflinPayList.getPaymentWayId(), UserInfoObject.INSTANCE.getPayMake(), requestTimestamp, appId, sign, subscriber));
            }
        }

    }

    //加密 获取sign
    private String getSign(String appId, String bonusPoint, String payMake, String paymentWayId,
                           String payUserId, String userId, String requestTimestamp, String userType) {
        // Builds key=value pairs joined by & in a fixed order: appId, bonusPoint, the optional
        // mark, open_key, payType, payUser, recieveUser, requestTimestamp, userType. The result is
        // the SHA-1 of that string, then the MD5 of the SHA-1 result. Changing the order, a value
        // or the optional mark changes the sign, so it must stay in step with the parameters
        // actually sent.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("appId=" + appId);
        stringBuilder.append("&bonusPoint=" + bonusPoint);
        if (!TextUtils.isEmpty(payMake)) {
            stringBuilder.append("&mark=" + payMake);
        }
        stringBuilder.append("&open_key=YOUR_OPEN_KEY");
        stringBuilder.append("&payType=" + paymentWayId);
        stringBuilder.append("&payUser=" + payUserId);
        stringBuilder.append("&recieveUser=" + userId);
        stringBuilder.append("&requestTimestamp=" + requestTimestamp);
        stringBuilder.append("&userType=" + userType);
        String sign1 = EncryptionUtils.sha1(stringBuilder.toString());
        String sign2 = EncryptionUtils.md5(sign1);
        return sign2;
    }

    //调用支付
    private void initViewWebView(String beanMessage, String types, String orderId) {
        ProgressDialogManage.getInstance().createDialog(mView);
        WebSettings mWebSettings = payWebView.getSettings();
        payWebView.getSettings().setJavaScriptEnabled(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        mWebSettings.setAppCacheEnabled(false);     //是否使用缓存
        mWebSettings.setBuiltInZoomControls(false); // 关闭内置缩放控件
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不走缓存，直接网上加载
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setAllowFileAccess(false);  //不允许访问文件
        mWebSettings.setDomStorageEnabled(true);
        //设置WebView的显示模式
        payWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        payWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        // The same instance is exposed to the page and read inside the WebViewClient, so the
        // stream number the page reports is available when the confirm dialog answers.
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface();
        payWebView.setWebViewClient(new WebViewClient() {
            // Holds the last page URL. It is sent as the Referer for tenpay loads and then
            // replaced by that tenpay URL.
            String parentUrl = beanMessage;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SWLog.e(url);
                try {
                    // Payment-app links are handed to the system with ACTION_VIEW, and then a "did
                    // you pay" dialog is shown. On its answer, way 300 checks the orderId from
                    // pbofbon. Way 301 parses the JSON the page reported to get the stream number,
                    // and shows the failure dialog if nothing was reported, because Gson returns
                    // null for a null string.
                    if (url.contains("weixin://") || url.contains("alipays://")) {
                        // 加载微信或者支付宝的scheme
                        ProgressDialogManage.getInstance().dismissDialog();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mView.startActivity(intent);
                        EditSystemDialogFragmentHelper.showIsPayYesDialog(mView.getSupportFragmentManager(), result -> {
                            if (types.equals("300")) {
                                //支付宝
                                isPayYes(orderId, types);
                            } else if (types.equals("301")) {
                                //微信
                                Gson gson = new Gson();
                                SelectPayRoyalCityBeans bj = gson.fromJson(javaScriptInterface.orderId, SelectPayRoyalCityBeans.class);
                                if (bj != null) {
                                    isPayYes(bj.getStreamNo(), types);
                                } else {
                                    NewsDialogFragmentHelper.showIsPayFailureDialog(mView.getSupportFragmentManager(), r -> {
                                    }, false);
                                }
                            }
                        }, false);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

                // tenpay pages are loaded with the previous page as the Referer header.
                if (url.contains("https://wx.tenpay.com")) {
                    HashMap<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", parentUrl);
                    view.loadUrl(url, extraHeaders);
                    parentUrl = url;
                } else {
                    // Only http and https are loaded in the WebView. Any other scheme is dropped,
                    // because the method still returns true.
                    String scheme = Uri.parse(url).getScheme();
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        // 其他的网页URL则用WebView加载
                        view.loadUrl(url);
                    }
                }
                return true;

            }
        });
        // Page scripts reach jsInvokeAndroidTwo through the name "android".
        payWebView.addJavascriptInterface(javaScriptInterface, "android");
        // For way 300, beanMessage holds HTML markup, not a URL, so it is loaded as data with no
        // base URL. For way 301 it is the signed H5 URL.
        if (types.equals("300")) {
            payWebView.loadDataWithBaseURL(null, beanMessage, "text/html", "utf-8", null);
        } else {
            payWebView.loadUrl(beanMessage);
        }
    }

    /**
     * Receives results from the page's JavaScript. intType lets only the first success through, so
     * later calls are ignored once a "10000" code has been seen.
     */
    public static class JavaScriptInterface {
        private int intType = 0;
        public String orderId;

        /**
         * js调用原生的方法
         */
        @JavascriptInterface
        public void jsInvokeAndroidTwo(String data) {
            if (intType == 0) {
                Gson gson = new Gson();
                SuccessBean bj = gson.fromJson(data, SuccessBean.class);
                // On code "10000" the data field becomes orderId, and the whole raw JSON is also
                // stored in UserInfoObject. Any other code closes the progress dialog and toasts
                // the message, but leaves intType at 0 so that a later success is still accepted.
                if (bj.getCode().equals("10000")) {
                    orderId = bj.getData();
                    UserInfoObject.INSTANCE.setOrderIdJs(data);
                    intType++;
                } else {
                    ProgressDialogManage.getInstance().dismissDialog();
                    ToastUtil.showToast(MyApplication.mContext, bj.getMsg());
                }

            }
        }
    }

    /**
     * 判断是否支付成功
     */
    public void isPayYes(String orderidS, String types) {
        // Queries the trade state for the given stream number. State "1" opens the result screen
        // with the payment way and typed amount, then closes this screen. Any other state, or a
        // server failure flag, shows the failure dialog, and a transport error shows a toast.
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    SelectPayRoyalCityBeans selectPayRoyalCityBeans = gson.fromJson(responseData.getData(), SelectPayRoyalCityBeans.class);
                    selectPayRoyalCityBeans.setPayType(types);
                    selectPayRoyalCityBeans.setMoney(edNumberMoney.getText().toString());
                    if (selectPayRoyalCityBeans.getTradeState().equals("1")) {
                        Intent intent = new Intent(mView, RoyalCityPayRedActivity.class);
                        intent.putExtra("selectPayRoyalCityBeans", selectPayRoyalCityBeans);
                        mView.startActivity(intent);
                        mView.finish();
                    } else {
                        NewsDialogFragmentHelper.showIsPayFailureDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String result) {

                            }
                        }, false);
                    }
                } else {
                    NewsDialogFragmentHelper.showIsPayFailureDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {

                        }
                    }, false);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        addToCompose(mModel.tradePbxfbos(orderidS, subscriber));
    }
}
