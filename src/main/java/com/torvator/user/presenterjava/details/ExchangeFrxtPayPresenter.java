package com.torvator.user.presenterjava.details;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.details.ExchangeFrxtPayActivity;
import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.adapter.details.ExchangeFrxtPayAdapter;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.beans.SuccessBean;
import com.torvator.user.beans.details.ExchangeFrxtPayBeans;
import com.torvator.user.beans.details.ExchangeServiceChargeBeans;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.VipModelJava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class ExchangeFrxtPayPresenter extends BasePresenterjava<ExchangeFrxtPayActivity, VipModelJava> {

    private RecyclerView mRecyclerView;

    /**
     * Holds the whole selected channel bean, null until an item is tapped. getPayOrder reads it
     * without a check, so payment should start through getselect.
     */
    private ExchangeFrxtPayBeans sysPaymentId;

    private WebView payWebView;

    private ExchangeServiceChargeBeans mExchangeServiceChargeBeans;

    public ExchangeFrxtPayPresenter(ExchangeFrxtPayActivity activity, CompositeSubscription compositeSubscription) {
        super(activity, compositeSubscription);
        mModel = new VipModelJava();
    }

    /**
     * Must run before loadData, because the list callback sets the adapter on mRecyclerView.
     */
    public void initView(ExchangeServiceChargeBeans beans) {
        mExchangeServiceChargeBeans = beans;
        mRecyclerView = mView.getmRecy();
        payWebView = mView.getPayWebView();
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mView);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void loadData() {
        AbstractSubscriberListener<String> mAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String mRequestType, HttpResultjava<String> response) {
                // Each load parses the data string into a fresh list and adapter, and
                // OnclickAdapter rebinds taps to that same list.
                List<ExchangeFrxtPayBeans> entityFromJson = JsonHelper.getEntityFromJson(response.getData(), ExchangeFrxtPayBeans.class);
                ExchangeFrxtPayAdapter newSelectPayAdapter = new ExchangeFrxtPayAdapter(mView, entityFromJson);
                mRecyclerView.setAdapter(newSelectPayAdapter);
                OnclickAdapter(entityFromJson, newSelectPayAdapter);
            }

            @Override
            public void onFailure(String mRequestType, Throwable message) {
                ToastUtil.showToast(mView, message.getMessage());
            }
        };

        // The request path string tags the ProgressSubscriber, and the subscription is handed to
        // addToCompose from the base presenter.
        ProgressSubscriber<String> mProgressSubscriber = new ProgressSubscriber<>("trade/pbqmp.do", mAbstractSubscriberListener, mView);
        addToCompose(mModel.getExchangePayTypeList(mProgressSubscriber));
    }

    //适配点击事件
    private void OnclickAdapter(final List<ExchangeFrxtPayBeans> list, final ExchangeFrxtPayAdapter newSelectPayAdapter) {
        newSelectPayAdapter.setOnItemClick(new TaskCenterAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter was built from, so the stored
                // bean matches the highlighted row.
                sysPaymentId = list.get(position);
                newSelectPayAdapter.select(position);
            }
        });
    }

    //去支付
    public void getselect() {
        // A missing selection and a selection without an id show the same toast.
        if (sysPaymentId != null) {
            if (sysPaymentId.getSysPaymentId() != null) {
                getPayOrder();
            } else {
                ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
            }
        } else {
            ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
        }
    }

    public void getPayOrder() {

        if (mExchangeServiceChargeBeans == null) return;

        // String.valueOf turns the poundage into an exact decimal, which is scaled by 100 and
        // truncated toward zero. For example, 12.345 becomes 1234.5 and then "1234".
        BigDecimal b1 = new BigDecimal(String.valueOf(mExchangeServiceChargeBeans.getPoundage()));
        BigDecimal b2 = new BigDecimal(100);
        String bonusPoint = b1.multiply(b2).setScale(0, BigDecimal.ROUND_DOWN).toString();

        String exchangeName = "";
        // "UB", "UTS" and "UO" each map to a display name that is both signed and sent; any other
        // type leaves exchangeName empty.
        if (mExchangeServiceChargeBeans.getType().equals("UB")) {
            exchangeName = "红分";
        } else if (mExchangeServiceChargeBeans.getType().equals("UTS")) {
            exchangeName = "历史任务分";
        } else if (mExchangeServiceChargeBeans.getType().equals("UO")) {
            exchangeName = "期权金";
        }

        // The same timestamp goes into the signature and the request so the two agree.
        String timestamp = String.valueOf(System.currentTimeMillis());

        // Arguments map onto getSign in this order: the channel id is payType, the user id is
        // payUser, merchantPayId is recieveUser, deduction is exchangeAmt, and amt is
        // exchangeFrxAmt.
        String sign = getSign(
                bonusPoint,
                sysPaymentId.getSysPaymentId(),
                UserInfoObject.INSTANCE.getUserId(),
                mExchangeServiceChargeBeans.getMerchantPayId(),
                timestamp,
                mExchangeServiceChargeBeans.getDeduction(),
                mExchangeServiceChargeBeans.getExchangeId(),
                exchangeName,
                mExchangeServiceChargeBeans.getType(),
                mExchangeServiceChargeBeans.getAmt());

        AbstractSubscriberListener<String> mAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String mRequestType, HttpResultjava<String> response) {

                // On success the data is parsed as the order. If checkAliPayInstalled passes, the
                // web cash address loads with the channel id as the type and the stream number as
                // the order id; otherwise a notice dialog opens and its result is ignored.
                if (response.isSuccess()) {
                    SelectPayRoyalCityBeans selectPayRoyalCityBeans = new Gson().fromJson(response.getData(), SelectPayRoyalCityBeans.class);
                    if (StringUtils.checkAliPayInstalled(mView)) {
                        initViewWebView(selectPayRoyalCityBeans.getWeb_cash_address(),
                                sysPaymentId.getSysPaymentId(),
                                selectPayRoyalCityBeans.getStreamNo());
                    } else {
                        EditSystemDialogFragmentHelper.showIsAlOrWxDialog(
                                mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                    @Override
                                    public void onDataResult(String data) {

                                    }
                                }, false, mView.getString(R.string.web_view_text_1));
                    }

                } else {
                    ToastUtil.showToast(mView, response.getMessage());
                }
            }

            @Override
            public void onFailure(String mRequestType, Throwable message) {
                ToastUtil.showToast(mView, message.getMessage());
            }
        };

        ProgressSubscriber<String> mProgressSubscriber = new ProgressSubscriber<>("trade/pbofbon.do", mAbstractSubscriberListener, mView);
        // The argument order here differs from getSign: merchantPayId comes before the channel id,
        // and the user id is not passed.
        addToCompose(mModel.getTradePbofbon(bonusPoint,
                mExchangeServiceChargeBeans.getMerchantPayId(),
                sysPaymentId.getSysPaymentId(),
                timestamp,
                sign,
                mExchangeServiceChargeBeans.getDeduction(),
                mExchangeServiceChargeBeans.getExchangeId(),
                exchangeName,
                mExchangeServiceChargeBeans.getType(),
                mExchangeServiceChargeBeans.getAmt(),
                mProgressSubscriber));
    }

    /**
     * The bridge object is shared between the page script and the WebViewClient. intType starts at
     * 0 and only increases, so only the first message with code "10000" is recorded and every
     * later call is ignored. Messages with other codes dismiss the progress dialog and toast the
     * message, but leave intType at 0, so the bridge keeps listening.
     */
    public static class JavaScriptInterface {

        private int intType = 0;

        /**
         * Holds the data field of the accepted message; the "301" branch later parses it as
         * SelectPayRoyalCityBeans JSON.
         */
        public String orderId;
        //在Java中暴露这个方法一定要加JavascriptInterface注解哟！
        @JavascriptInterface
        public void jsInvokeAndroidTwo(String data) {
            //js调用java传递的参数,data为json
            if (intType == 0) {
                SuccessBean orderInfo = new Gson().fromJson(data, SuccessBean.class);
                if (orderInfo.getCode().equals("10000")) {
                    orderId = orderInfo.getData();
                    // Stores the whole raw JSON message, not just the data field kept in orderId.
                    UserInfoObject.INSTANCE.setOrderIdJs(data);
                    intType++;
                } else {
                    ProgressDialogManage.getInstance().dismissDialog();
                    ToastUtil.showToast(MyApplication.mContext, orderInfo.getMsg());
                }
            }
        }
    }

    /**
     * content is an HTML string when types is "300" and a URL otherwise. types is the channel id
     * and orderId is the stream number from the order response. The progress dialog opened here is
     * dismissed when an outside payment link is hit or the bridge reports a non-"10000" code.
     */
    private void initViewWebView(String content, String types, String orderId) {
        SWLog.e(content);

        ProgressDialogManage.getInstance().createDialog(mView);
        WebSettings settings = payWebView.getSettings();
        settings.setJavaScriptEnabled(true);         //支持js
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setDefaultTextEncodingName("UTF-8"); //设置编码格式
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);     //不显示放大缩小按钮
        settings.setUseWideViewPort(true);         //将图片调整到适合webView的大小（webView支持）
        settings.setLoadWithOverviewMode(true);     //缩放至屏幕的大小（webView支持）
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setJavaScriptCanOpenWindowsAutomatically(true);          //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setAllowFileAccess(false);//设置WebView是否可以访问文件，true-可访问，false-不可以访问
        settings.setDomStorageEnabled(true);//启用DOM存储
        payWebView.setHorizontalScrollBarEnabled(false);
        payWebView.setVerticalScrollBarEnabled(false);

        // One bridge instance per call, shared by the client closure and addJavascriptInterface,
        // so the "301" branch reads what the page posted.
        JavaScriptInterface javaScriptInterface = new JavaScriptInterface();
        payWebView.setWebViewClient(new WebViewClient() {

            // Starts as the content passed in and is replaced by each tenpay URL loaded. For
            // example, loading A and then B sends content as A's Referer and A as B's Referer.
            String referer = content;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 含有weixin://、alipays://的url交给手机上的微信、支付宝客户端处理
                SWLog.e(url);
                try {
                    // The check uses contains, so the scheme can appear anywhere in the URL.
                    // startActivity throws when no installed app handles the URL, which lands in
                    // the catch below.
                    if (url.contains("weixin://") || url.contains("alipays://")) {

                        ProgressDialogManage.getInstance().dismissDialog();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mView.startActivity(intent);

                        // The dialog's result value is ignored. Channel "300" confirms with the
                        // order's stream number, and "301" confirms with the stream number parsed
                        // from the bridge's orderId; other channels do nothing. Gson returns null
                        // for a null string, so "301" skips confirmation if the page never
                        // reported an order.
                        EditSystemDialogFragmentHelper.showIsPayYesDialog(
                                mView.getSupportFragmentManager(),
                                data -> {
                                    if (types.equals("300")) {
                                        isPayYes(orderId);
                                    } else if (types.equals("301")) {
                                        SelectPayRoyalCityBeans selectPayRoyalCityBeans = new Gson().fromJson(javaScriptInterface.orderId, SelectPayRoyalCityBeans.class);
                                        if (selectPayRoyalCityBeans != null) {
                                            isPayYes(selectPayRoyalCityBeans.getStreamNo());
                                        }
                                    }
                                }, false);

                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    // Returning false lets the WebView try to load the URL itself.
                    return false;
                }

                if (url.contains("https://wx.tenpay.com")) {
                    Map<String,String> extraHeaders=new HashMap<String, String>();
                    //设置 referer
                    extraHeaders.put("Referer", referer);
                    // The Referer header is built from the previous tenpay request, or from
                    // content for the first one.
                    view.loadUrl(url, extraHeaders);//设置的referer将 h5 的 referer覆盖了
                    //本次请求的 url存放于referer，供下次请求使用
                    referer = url;
                    return true;
                }

                // Every other URL is loaded in the same WebView rather than handed to the system.
                view.loadUrl(url);
                //    交给 Webview处理
                return true;
            }
        });
        // The bridge is registered before any page loads, since added interfaces take effect on
        // the next load. Page script can then call it as android.jsInvokeAndroidTwo.
        payWebView.addJavascriptInterface(javaScriptInterface, "android");
        if (types.equals("300")) {
            // A null base URL loads the HTML string directly.
            payWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            payWebView.loadUrl(content);//设置url
        }
    }

    /**
     * Asks the server about orderidS. Success toasts and closes the screen; any other result shows
     * the failure dialog, whose result is ignored.
     */
    public void isPayYes(String orderidS) {

        AbstractSubscriberListener<String> mAbstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String mRequestType, HttpResultjava<String> response) {
                if (response.isSuccess()) {
                    ToastUtil.showToast(mView, "兑换成功");
                    mView.finish();
                } else {
                    NewsDialogFragmentHelper.showIsPayFailureDialog(
                            mView.getSupportFragmentManager(),
                            new IDialogResultListener<String>() {
                                @Override
                                public void onDataResult(String data) {

                                }
                            }, false
                    );
                }
            }

            @Override
            public void onFailure(String mRequestType, Throwable message) {
                ToastUtil.showToast(mView, message.getMessage());
            }
        };

        ProgressSubscriber<String> mProgressSubscriber = new ProgressSubscriber<>("trade/pbpyw.do", mAbstractSubscriberListener, mView);
        // The progress tag reads "trade/pbpyw.do" while the model call used is tradePbxfbos.
        addToCompose(mModel.tradePbxfbos(orderidS, mProgressSubscriber));
    }

    /**
     * Concatenates the keys in alphabetical order, with fixed appId=1, isExchange=1 and userType=0
     * alongside open_key. For example, the text starts "appId=1&bonusPoint=1234&exchangeAmt=…". It
     * is hashed with sha1 and that result with md5, so changing any key, value or order changes
     * the signature.
     */
    private String getSign(String bonusPoint,
                           String payType,
                           String payUser,
                           String recieveUser,
                           String requestTimestamp,
                           String exchangeAmt,
                           String exchangeId,
                           String exchangeName,
                           String exchangeType,
                           String exchangeFrxAmt) {
        StringBuilder str = new StringBuilder(32);

        str.append("appId=1");
        str.append("&bonusPoint=").append(bonusPoint);
        str.append("&exchangeAmt=").append(exchangeAmt);
        str.append("&exchangeFrxAmt=").append(exchangeFrxAmt);
        str.append("&exchangeId=").append(exchangeId);
        str.append("&exchangeName=").append(exchangeName);
        str.append("&exchangeType=").append(exchangeType);
        str.append("&isExchange=1");
        str.append("&open_key=" + "OPEN_KEY_PLACEHOLDER");
        str.append("&payType=").append(payType);
        str.append("&payUser=").append(payUser);
        str.append("&recieveUser=").append(recieveUser);
        str.append("&requestTimestamp=").append(requestTimestamp);
        str.append("&userType=0");

        return EncryptionUtils.md5(EncryptionUtils.sha1(str.toString()));
    }
}
