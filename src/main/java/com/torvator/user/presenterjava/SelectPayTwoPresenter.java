package com.torvator.user.presenterjava;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.BuUploadOrderActivity;
import com.torvator.user.activityjava.SelectPay;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.beans.AcknowledgementOfOrderBuybeans;
import com.torvator.user.beans.PayOrderRsp;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.SelectPayModeljava;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class SelectPayTwoPresenter extends BasePresenterjava<SelectPay, SelectPayModeljava> {

    /**
     * Filled by initView from the view; showSelect sets every one of these on each call.
     */
    private RadioButton rbAli;
    private RadioButton rbBalance;
    private RadioButton rbRed;
    private RadioButton rbTapay;
    private RadioButton rbWechat;
    private RadioButton rbAtm;
    private RadioButton rbBank;
    /**
     * Shared web view that initViewWebView configures and loads for options "300" and "301".
     */
    private WebView payWebView;

    /**
     * Order id from loadData; used as the confirmation id when option "300" returns from the
     * external app.
     */
    private String orderId;
    /**
     * Id last passed to isPayYes; set from orderId for type "300" or from the JavaScript-reported
     * id for "301", and left as it was for any other type.
     */
    private String orderIdString;
    /**
     * Title passed to WebViewActivity when option "1" succeeds.
     */
    private String goodsName;


    /**
     * Creates its own model instance; the view and subscription container go to the base class.
     */
    public SelectPayTwoPresenter(SelectPay mView, CompositeSubscription mCompositeSubscription) {
        super(mView, mCompositeSubscription);
        mModel = new SelectPayModeljava();
    }


    /**
     * Must run before showSelect and initViewWebView, which dereference these fields.
     */
    public void initView() {
        this.rbAli = mView.getRbAli();
        this.rbBalance = mView.getRbBalance();
        this.rbRed = mView.getRbRed();
        this.rbTapay = mView.getRbTapay();
        this.rbWechat = mView.getRbWechat();
        this.rbAtm = mView.getRbAtm();
        this.rbBank = mView.getRbBank();
        this.payWebView = mView.getPayWebView();
    }

    /**
     * Only stores the values; no request is made here.
     */
    public void loadData(String goodsName, String orderId) {
        this.goodsName = goodsName;
        this.orderId = orderId;
    }


    /**
     * Branches on payOption, which must be non-null. "301" and "200"/"201" are handled locally,
     * and every other code goes to the server pay-order call. money and moneyType are only read by
     * the "200"/"201" branches.
     */
    public void getPayOrder(String orderId, String payOption, String money, String moneyType) {
        PayOrderRsp payOrderRsp = new PayOrderRsp();
        payOrderRsp.setOrderId(orderId);
        payOrderRsp.setPayOption(payOption);
        // The timestamp is the epoch milliseconds written as a decimal string.
        payOrderRsp.setRequestTimestamp(System.currentTimeMillis() + "");
        if (payOption.equals("301")) {//微信H5
            // Without WeChat installed, a dialog explains this and closes the screen once it
            // reports a result.
            if (!StringUtils.isWeixinAvilible(mView)) {
                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        mView.finish();
                    }
                }, false, mView.getString(R.string.web_view_text_2));
            } else {
                // Values are appended as they are, in a fixed key order, and the token comes from
                // the shared user state; the result is loaded as a URL because the type is not
                // "300".
                String payUrl = UserInfoObject.INSTANCE.getWXH5() + "/wxtwo?"
                        + "appId=" + payOrderRsp.getAppId() + "&"
                        + "currencyType=" + payOrderRsp.getCurrencyType() + "&"
                        + "orderId=" + payOrderRsp.getOrderId() + "&"
                        + "payOption=" + payOrderRsp.getPayOption() + "&"
                        + "requestTimestamp=" + payOrderRsp.getRequestTimestamp() + "&"
                        + "sign=" + payOrderRsp.getSign() + "&"
                        + "token=" + UserInfoObject.INSTANCE.getUserToken()
                        ;
                initViewWebView(payUrl, payOption);
            }
        } else if (payOption.equals("200")) {//银行
            // Bank transfer goes to the upload-order screen with the amount, order id, option
            // code, currency type and a localized title, then this screen finishes so back
            // navigation skips it.
            Intent intent = new Intent(mView, BuUploadOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            bundle.putString("orderId", payOrderRsp.getOrderId());
            bundle.putString("PAYCODE", payOption);
            bundle.putString("money_type", moneyType);
            bundle.putString("title", mView.getString(R.string.blue_text_1));
            intent.putExtras(bundle);
            mView.startActivity(intent);
            mView.finish();

        } else if (payOption.equals("201")) {//ATM
            // Same hand-off as the bank branch; only the title differs, a fixed literal here.
            Intent intent = new Intent(mView, BuUploadOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("money", money);
            bundle.putString("orderId", payOrderRsp.getOrderId());
            bundle.putString("PAYCODE", payOption);
            bundle.putString("money_type", moneyType);
            bundle.putString("title", "AMT");
            intent.putExtras(bundle);
            mView.startActivity(intent);
            mView.finish();
        } else {
            // All other codes, including "1" and "300", ask the server to create the payment; the
            // reply's message is toasted whether or not it succeeded.
            AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
                @Override
                public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                    ToastUtil.showToast(mView, responseData.getMessage());
                    if (responseData.isSuccess()) {
                        // The data field is a JSON string parsed into the acknowledgement bean.
                        // Its web cash address is opened as a page for option "1" and treated as
                        // HTML markup for option "300".
                        AcknowledgementOfOrderBuybeans data = new Gson().fromJson(responseData.getData(), AcknowledgementOfOrderBuybeans.class);
                        if (payOption.equals("1")) {
                            WebViewActivity.startActivity(mView, goodsName, data.getWeb_cash_address(), "1");
                        } else if (payOption.equals("300")) {//阿里支付
                            if (!StringUtils.checkAliPayInstalled(mView)) {
                                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                    @Override
                                    public void onDataResult(String result) {
                                        mView.finish();
                                    }
                                }, false, mView.getString(R.string.web_view_text_1));
                            } else {
                                String webAddress = data.getWeb_cash_address();
                                initViewWebView(webAddress, payOption);
                            }
                        } else {
                            // Any other successful code, such as "101", closes the screen and
                            // shows a fixed message.
                            mView.finish();
                            ToastUtil.showToast(mView, R.string.royal_city_pay_1);
                        }

                    } else {
                        // On a failed reply, only option "1" with code "20000" closes the screen;
                        // other failures leave it open after the toast.
                        if (payOption.equals("1")) {
                            if (responseData.getCode().equals("20000")) {
                                mView.finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String requestType, Throwable e) {
                    // Transport or parsing errors only show the exception message; the screen
                    // stays open.
                    ToastUtil.showToast(mView, e.getMessage());
                }
            };
            // The request tag and listener go into a ProgressSubscriber, and the resulting
            // subscription is passed to addToCompose.
            ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbpyw.do", listener, mView);
            addToCompose(mModel.payOrder(payOrderRsp.getOrderId(), payOrderRsp.getPayOption(), payOrderRsp.getCurrencyType(),
                    payOrderRsp.getRequestTimestamp(), payOrderRsp.getSign(), subscriber));
        }

    }

    /**
     * Checks only the radio button that matches the given pay option code.
     */
    public void showSelect(int select) {
        // Each button is set explicitly, so a code not listed here, e.g. 5, leaves every button
        // unchecked rather than keeping the previous choice.
        if (select == 101) {
            rbBalance.setChecked(true);
        } else {
            rbBalance.setChecked(false);
        }
        if (select == 100) {
            rbRed.setChecked(true);
        } else {
            rbRed.setChecked(false);
        }
        if (select == 1) {
            rbTapay.setChecked(true);
        } else {
            rbTapay.setChecked(false);
        }

        if (select == 301) {
            rbWechat.setChecked(true);
        } else {
            rbWechat.setChecked(false);
        }

        if (select == 300) {
            rbAli.setChecked(true);
        } else {
            rbAli.setChecked(false);
        }

        if (select == 201) {
            rbAtm.setChecked(true);
        } else {
            rbAtm.setChecked(false);
        }
        if (select == 200) {
            rbBank.setChecked(true);
        } else {
            rbBank.setChecked(false);
        }
    }


    /**
     * Sets up the shared web view for payment pages and loads s. For types "300", s is loaded as
     * HTML content with no base URL; for anything else it is loaded as a URL. A progress dialog is
     * created first and is dismissed here only when an app-scheme link is intercepted. Caching is
     * off, so pages are fetched from the network.
     */
    @SuppressLint("AddJavascriptInterface")
    @SuppressWarnings("deprecation")
    private void initViewWebView(final String s, final String types) {
        ProgressDialogManage.getInstance().createDialog(mView);
        WebSettings webSettings = payWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        payWebView.setHorizontalScrollBarEnabled(false);
        payWebView.setVerticalScrollBarEnabled(false);

        payWebView.setWebViewClient(new WebViewClient() {
            // Per-client state: starts as s and is replaced by each tenpay URL once that URL is
            // loaded.
            String referer = s;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // App-scheme links are handed to the system as an ACTION_VIEW intent and a
                    // confirmation dialog is shown; any non-empty answer queries the trade state.
                    if (url.contains("weixin://") || url.contains("alipays://")) {
                        ProgressDialogManage.getInstance().dismissDialog();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mView.startActivity(intent);
                        EditSystemDialogFragmentHelper.showIsPayYesDialog(mView.getSupportFragmentManager(), (text -> {
                            if (text.length() > 0) {
                                // Type "300" confirms with the order id from loadData; "301" uses
                                // the id the page reported through the JavaScript bridge.
                                if (types.equals("300")) {//阿里
                                    orderIdString = orderId;
                                } else if (types.equals("301")) {//微信H5
                                    orderIdString = UserInfoObject.INSTANCE.getOrderIdJs();
                                }
                                isPayYes(orderIdString);
                            }
                        }), false);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }

                // WeChat pay pages are loaded with the previous page as Referer
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                } else {
                    // Every other URL is also loaded by hand and true is returned, so navigation
                    // stays inside this web view.
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // Exposes JavaScriptInterface to page scripts as window.android; a fresh instance is made
        // on each call, so its one-shot counter starts again at 0.
        payWebView.addJavascriptInterface(new JavaScriptInterface(), "android");
        if (types.equals("300")) {//阿里
            payWebView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        } else {
            payWebView.loadUrl(s);
        }

    }


    /**
     * Asks the server for the trade state of the given order id. A trade state of "1" toasts the
     * server's message, and anything else toasts a fixed failure text; both close the screen. A
     * failed reply also closes with the fixed text, whereas a transport error only toasts and
     * leaves the screen open.
     */
    public void isPayYes(String orderidS) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    SelectPayRoyalCityBeans selectPayRoyalCityBeans = new Gson().fromJson(responseData.getData(), SelectPayRoyalCityBeans.class);
                    if (selectPayRoyalCityBeans.getTradeState().equals("1")) {
                        ToastUtil.showToast(mView, responseData.getMessage());
                        mView.finish();
                    } else {
                        ToastUtil.showToast(mView, R.string.pay_text_19);
                        mView.finish();
                    }
                } else {
                    ToastUtil.showToast(mView, R.string.pay_text_19);
                    mView.finish();
                }

            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbpyw.do", listener, mView);
        addToCompose(mModel.tradePbxfbso(orderidS, subscriber));
    }

    /**
     * Static, so it holds no presenter reference; both methods write into UserInfoObject, which
     * the "301" confirm path reads. JavascriptInterface methods are called on a WebView background
     * thread, not the UI thread.
     */
    public static class JavaScriptInterface {
        /**
         * Becomes 1 after jsInvokeAndroidTwo first stores an id and stays there.
         */
        private int intType = 0;

        @JavascriptInterface
        public void jsInvokeAndroid(String orderId) {
            // Overwrites the stored id on every call.
            UserInfoObject.INSTANCE.setOrderIdJs(orderId);
        }

        @JavascriptInterface
        public void jsInvokeAndroidTwo(String orderId) {

            // Only the first call per instance stores its id; calls with "A" then "B" leave "A"
            // stored, unless jsInvokeAndroid writes afterwards.
            if (intType == 0) {
                UserInfoObject.INSTANCE.setOrderIdJs(orderId);
                intType++;
            }
        }
    }
}
