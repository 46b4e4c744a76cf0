/*
 * Drives a payment-selection screen: it fetches the available payment methods into a RecyclerView,
 * creates an order on the server, then sends the chosen method down one of several flows. The
 * calls need an order: initView first, then loadData and getOrderId, then getselect after the user
 * taps an item. getselect reads payOption from the tap handler, and orderId and rateAmount from
 * the getOrderId response. Payment then goes on in the embedded WebView, in WebViewActivity, or
 * through a server request. The embedded page can open external apps, report order numbers through
 * the JavaScriptInterface, and have the result checked with isPayYes.
 */
package com.torvator.user.presenterjava;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.SelectPayActivity;
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.SelectPayAdapter;
import com.torvator.user.beans.AcknowledgementOfOrderBuybeans;
import com.torvator.user.beans.MarkOrderRsp;
import com.torvator.user.beans.OrderIdEntity;
import com.torvator.user.beans.PayOrderRsp;
import com.torvator.user.beans.QuickPayBeans;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.beans.SeletePayBean;
import com.torvator.user.beans.SuccessBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.SelectPayModeljava;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.utils.UmStatistics;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class SelectPayPresenter extends BasePresenterjava<SelectPayActivity, SelectPayModeljava> {
    /**
     * Both views come from the activity in initView; every later method that touches them assumes
     * initView has already run.
     */
    private RecyclerView selectPayLv;
    private WebView payWebView;
    private SelectPayAdapter selectPayAdapter;
    private String goodsName;
    private String goodsNumber;
    /**
     * Set by loadData, then overwritten when getOrderId succeeds with the order amount divided by
     * 100 and formatted to two decimals.
     */
    private String moneyString;
    /**
     * payOption is the code of the tapped list item and stays null until a tap; rateAmount is the
     * raw amount string from getOrderId, sent unchanged as amt in the "303" flow.
     */
    private String payOption, rateAmount;
    /**
     * orderId is filled by getOrderId; orderIdString is the id finally passed to isPayYes, picked
     * inside the WebView confirmation dialog.
     */
    private String orderId, orderIdString;

    /**
     * The activity serves as the view and also as the Context for toasts, dialogs and the
     * RecyclerView.
     */
    public SelectPayPresenter(SelectPayActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        this.mModel = new SelectPayModeljava();
    }

    public void initView() {
        selectPayLv = mView.getSelectPayLv();
        payWebView = mView.getPayWebView();
        // Vertical list with a divider between payment-method rows.
        selectPayLv.setLayoutManager(new LinearLayoutManager(mView));
        selectPayLv.addItemDecoration(new DividerItemDecoration(mView, DividerItemDecoration.VERTICAL));
    }

    /**
     * Keeps the goods details for later pages, then requests the payment methods for the given
     * path and merchant.
     */
    public void loadData(String Path, String merchantId, String goodsName, String goodsNumber, String MoneyString) {
        this.goodsName = goodsName;
        this.goodsNumber = goodsNumber;
        this.moneyString = MoneyString;

        // The response data is a JSON array of payment methods; a TypeToken is needed because Gson
        // cannot be given a generic List type as a plain class.
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    Type ConvertorType = new TypeToken<List<SeletePayBean.DataBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<SeletePayBean.DataBean> list = gson.fromJson(responseData.getData(), ConvertorType);
                    // A null list leaves the RecyclerView empty and payOption unset, so getselect
                    // keeps showing its prompt.
                    if (list != null) {
                        selectPayAdapter = new SelectPayAdapter(list, mView);
                        selectPayLv.setAdapter(selectPayAdapter);
                        // A tap highlights the row through the adapter and records its code; the
                        // captured list is the one bound to the adapter, so positions line up.
                        selectPayAdapter.setOnItemClickListener((view, position) -> {
                            selectPayAdapter.select(position);
                            payOption = list.get(position).getCode();
                        });
                    }
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // On failure the list stays empty and only the error message is shown.
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        addToCompose(mModel.payType(Path, merchantId, new ProgressSubscriber<>("trade/pbpyw.do", listener, mView)));
    }


    /**
     * Pay-button handler: a null or empty selection shows the same prompt; otherwise it dispatches
     * with the stored orderId, which is still null if getOrderId has not succeeded.
     */
    public void getselect() {
        if (payOption == null) {
            ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
        } else if (payOption.length() == 0) {
            ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
        } else {
            getPayOrder(orderId, payOption);
        }
    }

    /**
     * Fills a PayOrderRsp with the order id, method code and current millisecond timestamp, then
     * branches: "301" and "303" are handled on the client, and every other code goes to the
     * payOrder request.
     */
    private void getPayOrder(String orderId, String payOption) {
        SWLog.e("orderId===" + orderId);
        PayOrderRsp rsp = new PayOrderRsp();
        rsp.setOrderId(orderId);
        rsp.setPayOption(payOption);
        rsp.setRequestTimestamp(System.currentTimeMillis() + "");
        if (payOption.equals("301")) {
            // When StringUtils.isWeixinAvilible fails, a dialog is shown and any result closes the
            // screen; no page or request follows.
            if (!StringUtils.isWeixinAvilible(mView)) {
                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String result) {
                                mView.finish();
                            }
                        }, false,
                        mView.getString(R.string.web_view_text_2));
            } else {
                // Loads UserInfoObject's base URL plus "/wxtwo" in the embedded WebView, with the
                // request fields and user token as query parameters; with type "301" the page is
                // loaded as a URL, and the order number later comes from page script.
                initViewWebView(UserInfoObject.INSTANCE.getWXH5() +
                        "/wxtwo?" +
                        "appId=" + rsp.getAppId() +
                        "&currencyType=" + rsp.getCurrencyType() +
                        "&orderId=" + rsp.getOrderId() +
                        "&payOption=" + rsp.getPayOption() +
                        "&requestTimestamp=" + rsp.getRequestTimestamp() +
                        "&sign=" + rsp.getSign() +
                        "&token=" + UserInfoObject.INSTANCE.getUserToken(), payOption);
            }
        } else if (payOption.equals("303")) {
            // A separate bean with fixed field values and rateAmount is signed here, so getOrderId
            // must already have set rateAmount.
            QuickPayBeans quickPayBeans = new QuickPayBeans();
            quickPayBeans.setAppId("1");
            quickPayBeans.setAmt(rateAmount);
            quickPayBeans.setCurrencyType("1");
            quickPayBeans.setOrderId(rsp.getOrderId());
            quickPayBeans.setPayOption("303");
            quickPayBeans.setRequestTimestamp(System.currentTimeMillis() + "");
            quickPayBeans.setPayType("1");
            quickPayBeans.setToken(UserInfoObject.INSTANCE.getUserToken());
            quickPayBeans.setAppId("1");
            quickPayBeans.sign();
            // The cashier base URL is resolved through a callback; WebViewActivity opens and this
            // screen finishes only inside it, so the screen never closes before the URL is known.
            AppH5UrlConfig.INSTANCE.loadCaShiErHome(url -> {
                WebViewActivity.startActivity(mView,"",url +
                        "?appId=" + quickPayBeans.getAppId() +
                        "&currencyType=" + quickPayBeans.getAppId() +
                        "&orderId=" + quickPayBeans.getOrderId() +
                        "&payOption=" + quickPayBeans.getPayOption() +
                        "&payType=" + quickPayBeans.getPayType() +
                        "&requestTimestamp=" + quickPayBeans.getRequestTimestamp() +
                        "&amt=" + rateAmount +
                        "&sign=" + quickPayBeans.sign() +
                        "&token=" + UserInfoObject.INSTANCE.getUserToken(), "0");
                mView.finish();
                return null;
            });
        } else {
            // Every other code is sent to the server, and the returned web_cash_address is then
            // used in a different way for each code.
            AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
                @Override
                public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                    if (responseData.isSuccess()) {
                        Gson gson = new Gson();
                        AcknowledgementOfOrderBuybeans entity = gson.fromJson(responseData.getData(), AcknowledgementOfOrderBuybeans.class);
                        if (payOption.equals("1")) {
                            // Code "1" opens the address as a URL in WebViewActivity, titled with
                            // goodsName.
                            WebViewActivity.startActivity(mView, goodsName, entity.getWeb_cash_address(), "1");
                        } else if (payOption.equals("300")) {
                            if (StringUtils.checkAliPayInstalled(mView)) {
                                String weixinStr = entity.getWeb_cash_address();
                                // For "300" the address is passed with type "300", so
                                // initViewWebView renders it as HTML markup through
                                // loadDataWithBaseURL, not as a URL.
                                initViewWebView(weixinStr, payOption);
                            } else {
                                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                            @Override
                                            public void onDataResult(String result) {
                                                mView.finish();
                                            }
                                        }, false,
                                        mView.getString(R.string.web_view_text_1));
                            }
                        } else {
                            // Any remaining code needs no further page: the screen closes, shows
                            // the royal_city_pay_1 string and records the "PowerUser" statistics
                            // event.
                            mView.finish();
                            ToastUtil.showToast(mView, R.string.royal_city_pay_1);
                            UmStatistics.CustomClick(mView, "PowerUser");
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
            addToCompose(mModel.payOrder(rsp.getOrderId(),
                    rsp.getPayOption(),
                    rsp.getCurrencyType(),
                    rsp.getRequestTimestamp(), rsp.getSign(), new ProgressSubscriber<>("trade/pbpyw.do", listener, mView)));
        }
    }

    /**
     * Creates the order from the MarkOrderRsp fields plus the logged-in user id; the timestamp,
     * appId and sign are taken from rep as they are, so the caller must prepare rep fully.
     */
    public void getOrderId(MarkOrderRsp rep) {
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    OrderIdEntity entity = gson.fromJson(responseData.getData(), OrderIdEntity.class);
                    // getselect and the "303" flow read these fields later; an unsuccessful
                    // response leaves their earlier values in place.
                    orderId = entity.getOrderid();
                    rateAmount = entity.getRateAmount();
                    // rateAmount is treated as hundredths: "1234" gives 12.34, and "5" gives 0.05
                    // because #0.00 forces two decimals and at least one integer digit. A
                    // non-numeric value makes Double.valueOf throw.
                    Double MoneyYuan = (Double.valueOf(entity.getRateAmount()) / 100);
                    DecimalFormat df = new DecimalFormat("#0.00");
                    moneyString = df.format(MoneyYuan);
                } else {
                    ToastUtil.showToast(mView, responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        addToCompose(mModel.getOrderId(rep.getAmt(),
                rep.getBuyNum(),
                rep.getConsigneeAddress(),
                rep.getConsigneeName(),
                rep.getConsigneePhone(),
                rep.getDeliverType(),
                rep.getGoodid(),
                rep.getGoodname(),
                rep.getMark(),
                rep.getMerchantid(),
                UserInfoObject.INSTANCE.getUserId(),
                rep.getRequestTimestamp(),
                rep.getServiceType(),
                rep.getAppId(),
                rep.getSign(), new ProgressSubscriber<>("trade/pbpyw.do", listener, mView)));
    }


    /**
     * Sets up payWebView for a payment page and loads it: type "300" means weixinStr holds HTML,
     * and any other type means it is a URL. The progress dialog opened first is closed only when
     * an app link is intercepted or page script reports a failure.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initViewWebView(String weixinStr, String types) {
        ProgressDialogManage.getInstance().createDialog(mView);
        WebSettings settings = payWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //设置编码
        settings.setDefaultTextEncodingName("UTF-8");
        //禁止访问内容提供者
        settings.setAllowContentAccess(false);
        //关闭H5(APPCache)缓存功能
        settings.setAppCacheEnabled(false);
        //隐藏缩放控件
        settings.setBuiltInZoomControls(false);
        //设置是否自适配内容大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置缓存策略
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //是否允许脚本自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //禁止访问文件权限
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //开启DOM存储
        settings.setDomStorageEnabled(true);
        //隐藏横向滚动条
        payWebView.setHorizontalScrollBarEnabled(false);
        //隐藏竖向滚动条
        payWebView.setVerticalScrollBarEnabled(false);
        // This client handles every navigation itself and returns true, except when an exception
        // is caught.
        payWebView.setWebViewClient(new WebViewClient() {
            // Holds the value sent as Referer; it starts as the value passed in and moves to each
            // matching payment-host URL once that URL is loaded.
            String referer = weixinStr;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    if (url.contains("weixin://") || url.contains("alipays://")) {
                        //调起微信   支付宝
                        ProgressDialogManage.getInstance().dismissDialog();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // If no app handles the scheme, startActivity throws
                        // ActivityNotFoundException; the catch returns false, so the WebView
                        // handles the link itself and no confirmation dialog appears.
                        mView.startActivity(intent);
                        // After the external app opens, the user confirms in a dialog, and a
                        // non-empty result triggers the status check. Type "300" uses orderId from
                        // getOrderId, "301" uses the id page script stored in UserInfoObject, and
                        // other types reuse the previous orderIdString.
                        EditSystemDialogFragmentHelper.showIsPayYesDialog(mView.getSupportFragmentManager(), result -> {
                            if (result.length() > 0) {
                                if (types.equals("300")) {
                                    orderIdString = orderId;
                                } else if (types.equals("301")) {
                                    orderIdString = UserInfoObject.INSTANCE.getOrderIdJs();
                                }
                                isPayYes(orderIdString);
                            }
                        }, false);
                        return true;
                    }
                } catch (Exception e) {
                    return false;

                }

                // Requests to this host carry an explicit Referer, then referer moves forward: the
                // first hop sends the initial value, the second sends the first hop's URL.
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                } else {
                    // Other URLs load with no added headers.
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // Page script reaches JavaScriptInterface as window.android; its methods run on a WebView
        // background thread, not the main thread.
        payWebView.addJavascriptInterface(new JavaScriptInterface(), "android");
        // loadDataWithBaseURL with a null base treats weixinStr as markup, while loadUrl fetches
        // it as an address.
        if (types.equals("300")) {
            payWebView.loadDataWithBaseURL(null, weixinStr, "text/html", "utf-8", null);
        } else {
            payWebView.loadUrl(weixinStr);
        }

    }

    /**
     * Asks the server for the trade state of the given order. On a successful response, tradeState
     * "1" shows the server message and any other state shows pay_text_19; an unsuccessful response
     * also shows pay_text_19. All three close the screen, while a network failure only shows a
     * toast and keeps it open.
     */
    public void isPayYes(String orderidS) {
        AbstractSubscriberListener listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()) {
                    Gson gson = new Gson();
                    SelectPayRoyalCityBeans ctityBeans = gson.fromJson(responseData.getData(), SelectPayRoyalCityBeans.class);
                    if (ctityBeans.getTradeState().equals("1")) {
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
        // Each request reports its result through a ProgressSubscriber to the listener above.
        addToCompose(mModel.tradePbxfbso(orderidS, new ProgressSubscriber<>("trade/pbpyw.do", listener, mView)));
    }

    /**
     * A new instance is bound on each initViewWebView call, so the first-only record in
     * jsInvokeAndroidTwo starts over with each page flow.
     */
    public class JavaScriptInterface {
        /**
         * Counts recorded calls to jsInvokeAndroidTwo; it only ever moves from 0 to 1.
         */
        private int intType = 0;

        //页面回传订单号
        @JavascriptInterface
        public void jsInvokeAndroid(String data) {
            //这里的data就是传过来的订单号
            UserInfoObject.INSTANCE.setOrderIdJs(data);
        }

        //只记录首次回传的订单号
        @JavascriptInterface
        public void jsInvokeAndroidTwo(String data) {
            //这里的data就是传过来的订单号
            if (intType == 0) {
                // Later calls to this instance are ignored, so the first order number reported
                // stays in UserInfoObject.
                UserInfoObject.INSTANCE.setOrderIdJs(data);
                intType++;
            }
        }

        //支付失败
        @JavascriptInterface
        public void rechargeFailed(String success) {
            //这里的success就是传过来的JSON
            SuccessBean bean = new Gson().fromJson(success, SuccessBean.class);
            // Closes the progress dialog opened by initViewWebView, then shows the msg field from
            // the JSON the page sent.
            ProgressDialogManage.getInstance().dismissDialog();
            ToastUtil.showToast(mView, bean.getMsg());
        }
    }
}
