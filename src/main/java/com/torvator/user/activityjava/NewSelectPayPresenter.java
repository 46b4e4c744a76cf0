/*
 * Runs a payment-method selection screen. loadData fetches the payment ways for an amount into the
 * RecyclerView, and each item click copies that way's id, status, name and consume fields into
 * presenter fields. getselect then branches on the chosen option id: it loads a page in the
 * embedded WebView, opens a cashier page in WebViewActivity, asks for confirmation and a password
 * before calling payOrder, or calls payOrder directly and branches on the reply. WebView payments
 * end in isPayYes, which checks the trade state, opens SelectPayParticularsActivity or closes the
 * screen, and picks its path by type1. initView must run before loadData, and loadData before
 * getselect.
 */
package com.torvator.user.activityjava;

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
import com.torvator.user.activityjava.webview.WebViewActivity;
import com.torvator.user.adapter.NewSelectPayAdapter;
import com.torvator.user.adapter.TaskCenterAdapter;
import com.torvator.user.beans.AcknowledgementOfOrderBuybeans;
import com.torvator.user.beans.MarkOrderRsp;
import com.torvator.user.beans.NewSelectPayBean;
import com.torvator.user.beans.OrderIdEntity;
import com.torvator.user.beans.PayOrderRsp;
import com.torvator.user.beans.QuickPayBeans;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.beans.SuccessBean;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.VipModelJava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.TradePbuwdaReq;
import com.torvator.user.net.model.TradePbuwdaResp;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.utils.ToastUtilsjava;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;
import com.umeng.utils.UmStatistics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter bound to NewSelectPayActivity. Most network calls go through VipModelJava and are
 * registered with addToCompose on the shared CompositeSubscription. Nearly all fields are mutable
 * state, filled by loadData, the item click handler or server replies, and read later by the
 * payment branches.
 */
public class NewSelectPayPresenter extends BasePresenterjava<NewSelectPayActivity, VipModelJava> {
    private RecyclerView mRecyclerView;
    private WebView payWebView;
    /**
     * Set by loadData, then replaced by the server rate amount when getOrderId succeeds. It is the
     * amount shown in the confirmation dialog for options "100" and "101".
     */
    private String moneyString;
    /**
     * Id of the selected payment way. It stays null until an item is clicked, and getselect
     * refuses to pay while it is null or empty.
     */
    private String payOption;
    private String rewardWt;
    private String rewardMt;
    private String consumeRt;
    private String goodName;
    private String goodsName;
    private String goodsNumber;
    /**
     * Order id passed to isPayYes after the user comes back from an external app. It comes from
     * orderId for type "300", or from the id the page stored through the JavaScript bridge for
     * "301".
     */
    private String orderIdString;
    private String consumeMt;
    private String consumeComm;
    /**
     * Holds the most recent stream number from a payOrder or trade-state reply, and is forwarded
     * to SelectPayParticularsActivity.
     */
    private String streamNo;

    public NewSelectPayPresenter(NewSelectPayActivity mView, CompositeSubscription mCompositeSubscription) {
        super(mView, mCompositeSubscription);
        // The model is created in the constructor, so requests can be issued as soon as the
        // presenter exists, but the views are fetched only in initView.
        mModel = new VipModelJava();
    }

    /**
     * Must run before loadData and before any WebView payment. The loadData success callback sets
     * the adapter on mRecyclerView, and initViewWebView configures payWebView; both stay null
     * until this runs.
     */
    public void initView() {
        mRecyclerView = mView.getmRecy();
        payWebView = mView.getPayWebView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * Copies the purchase context into fields and requests the payment ways for moneyString and
     * Type. The capitalised Type becomes types, the request type. type1 is separate and later
     * chooses the result flow in getPaymentRequests and isPayYes. Type must not be null, because
     * it is compared with equals at once.
     */
    public void loadData(String type, String shopId, String goodsName, String goodsNumber, String moneyString, String goodName, String rewardWt, String rewardMt, String Type, String orderId, String type1) {

        this.goodsName = goodsName;
        this.goodsNumber = goodsNumber;
        this.moneyString = moneyString;
        this.goodName = goodName;
        this.rewardWt = rewardWt;
        this.rewardMt = rewardMt;
        this.types = Type;
        this.orderId = orderId;
        this.type1 = type1;
        // When Type is "4", rateAmount starts as the passed amount, so option "303" has an amount
        // even if getOrderId never runs. Otherwise rateAmount stays null until getOrderId
        // succeeds.
        if (Type.equals("4")) {
            rateAmount = moneyString;

        }

        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                List<NewSelectPayBean.MemberPaymentWayInfos> memberPaymentWayInfos = JsonHelper.fromJson(data.getData(), NewSelectPayBean.class).getMemberPaymentWayInfos();
                // A null list leaves the RecyclerView empty and registers no click handler.
                // payOption and status then stay null, and getselect only shows the prompt toast.
                if (memberPaymentWayInfos != null) {
                    NewSelectPayAdapter myAdapter = new NewSelectPayAdapter(NewSelectPayPresenter.this.mView, memberPaymentWayInfos);
                    mRecyclerView.setAdapter(myAdapter);
                    // The click handler indexes into this same list, so adapter positions must
                    // match list positions.
                    OnclickAdapter(memberPaymentWayInfos, myAdapter);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(NewSelectPayPresenter.this.mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<String>("trade/pbqmp.do", listener, mView);
        addToCompose(mModel.getAmount(subscriber, moneyString, types));
    }

    /**
     * Each click overwrites all six selection fields from the clicked entry, so the last click
     * fully replaces any earlier choice. The position is then passed to myAdapter.select.
     */
    private void OnclickAdapter(List<NewSelectPayBean.MemberPaymentWayInfos> memberPaymentWayInfos, NewSelectPayAdapter myAdapter) {
        myAdapter.setOnItemClick(new TaskCenterAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                payOption = memberPaymentWayInfos.get(position).getId();
                consumeRt = memberPaymentWayInfos.get(position).getConsumeRt();
                consumeMt = memberPaymentWayInfos.get(position).getConsumeMt();
                consumeComm = memberPaymentWayInfos.get(position).getConsumeComm();
                name = memberPaymentWayInfos.get(position).getName();
                status = memberPaymentWayInfos.get(position).getStatus();
                myAdapter.select(position);
            }
        });
    }

    /**
     * Order id used for payment. It is set by loadData and replaced when getOrderId succeeds.
     */
    private String orderId;
    private String name;
    private String rateAmount;
    private String status;
    /**
     * Chooses what happens after a successful payment. "1" and "4" lead to
     * SelectPayParticularsActivity with different extras, and any other value shows a success
     * toast and closes the screen.
     */
    private String type1;
    private String types;

    /**
     * Creates an order from the MarkOrderRsp values plus the current user id. On success it
     * replaces orderId and sets both rateAmount and moneyString to the returned rate amount, so
     * later dialogs and the "303" cashier use the server's figure. If getselect runs before this
     * returns, the orderId from loadData is used.
     */
    public void getOrderId(MarkOrderRsp rep) {

        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    OrderIdEntity accountInfo = new Gson().fromJson(data.getData(), OrderIdEntity.class);
                    orderId = accountInfo.getOrderid();
                    rateAmount = accountInfo.getRateAmount();
                    moneyString = accountInfo.getRateAmount();
                } else {
                    ToastUtil.showToast(NewSelectPayPresenter.this.mView, data.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(NewSelectPayPresenter.this.mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);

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
                rep.getSign(), subscriber));

    }

    /**
     * 确认支付
     */
    public void getselect() {
        // status and payOption come from the same click. A null status gives the prompt toast.
        // Status "1" with a null or empty payOption also gives the prompt. Any other status, for
        // example "0", does nothing: no toast and no request.
        if (status != null) {
            if (status.equals("1")) {
                if (payOption == null) {
                    ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
                } else if (payOption.length() == 0) {
                    ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
                } else {
                    getPayOrder(orderId, payOption);
                }
            }
        } else {
            ToastUtil.showToast(mView, mView.getString(R.string.toast_text_2));
        }
    }

    /**
     * 支付订单 payOption付款方式
     */
    private void getPayOrder(String orderId, String payOption) {
        // Builds the request with the order id, the option, and the current time in milliseconds
        // as text. Each branch below reads from this object.
        SWLog.e("orderId===" + orderId);
        PayOrderRsp payOrderRsp = new PayOrderRsp();
        payOrderRsp.setOrderId(orderId);
        payOrderRsp.setPayOption(payOption);
        payOrderRsp.setRequestTimestamp(System.currentTimeMillis() + "");
        // For "301", when StringUtils.isWeixinAvilible returns false, a dialog is shown and any
        // result from it closes the screen. Otherwise the query URL, including the user token, is
        // loaded in the embedded WebView. payOption is passed along so the WebView knows where to
        // take the order id from later.
        if (payOption.equals("301")) { //微信h5支付
            if (!StringUtils.isWeixinAvilible(mView)) {
                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String data) {
                        mView.finish();
                    }
                }, false, mView.getString(R.string.web_view_text_2));
            } else {
                initViewWebView(UserInfoObject.INSTANCE.getWXH5()+"/wxtwo?appId=" + payOrderRsp.getAppId()
                        + "&currencyType=" + payOrderRsp.getCurrencyType() + "&orderId=" + payOrderRsp.getOrderId()
                        + "&payOption=" + payOrderRsp.getPayOption() + "&requestTimestamp=" + payOrderRsp.getRequestTimestamp()
                        + "&sign=" + payOrderRsp.getSign() + "&token=" + UserInfoObject.INSTANCE.getUserToken(), payOption);
            }
        } else if (payOption.equals("303")) {
            // For "303", a QuickPayBeans is filled and signed. The cashier base URL is loaded
            // asynchronously, so the activity is started and this screen closed only inside that
            // callback.
            final QuickPayBeans bean = new QuickPayBeans();
            bean.setAppId("1");//AppId
            bean.setAmt(rateAmount);//付款金额
            bean.setCurrencyType("1");//币种
            bean.setOrderId(payOrderRsp.getOrderId()); //订单号
            bean.setPayOption("303"); //付款方式
            bean.setRequestTimestamp(System.currentTimeMillis() + "");//请求时间戳
            bean.setPayType("1");//支付类型
            bean.setToken(UserInfoObject.INSTANCE.getUserToken());
            bean.setAppId("1");//app初始值固定
            bean.sign();
            AppH5UrlConfig.INSTANCE.loadCaShiErHome(url -> {
                WebViewActivity.startActivity(mView, "",url+"?appId=" + bean.getAppId()
                        + "&currencyType=" + bean.getAppId() + "&orderId=" + bean.getOrderId() + "&payOption=" + bean.getPayOption()
                        + "&payType=" + bean.getPayType() + "&requestTimestamp=" + bean.getRequestTimestamp()+ "&amt=" + rateAmount
                        + "&sign=" + bean.sign() + "&token=" + UserInfoObject.INSTANCE.getUserToken(), "0");
                mView.finish();
                // The callback interface expects a return value, so the lambda returns null after
                // starting the activity.
                return null;
            });
        } else if (payOption.equals("100")) {
            // Options "100" and "101" show a confirmation dialog with the amount, goods name, way
            // name and consume fields. Any result opens the password dialog, and only a correct
            // password leads to getPaymentRequests.
            NewsDialogFragmentHelper.showNewSelectPay(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String data) {
                    getPassWord("100", orderId, payOption);
                }
            }, true, moneyString, goodName, name, consumeRt, consumeMt, consumeComm,payOption);
        } else if (payOption.equals("101")) {
            NewsDialogFragmentHelper.showNewSelectPay(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String data) {
                    getPassWord("101", orderId, payOption);
                }
            }, true, moneyString, goodName, name, consumeRt, consumeMt, consumeComm,payOption);
        } else {
            // Every other option calls payOrder right away and branches on the reply. For "1", the
            // cashier address is opened in WebViewActivity. For "300", web_cash_address holds page
            // markup and is rendered in the embedded WebView. Any other option goes on to the
            // password step.
            AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

                @Override
                public void onSuccess(String requestType, HttpResultjava<String> data) {
                    if (data.isSuccess()) {
                        AcknowledgementOfOrderBuybeans accountInfo = new Gson().fromJson(data.getData(), AcknowledgementOfOrderBuybeans.class);
                        streamNo = accountInfo.getStreamNo();
                        if (payOption.equals("1")) { //获取web_cash_address地址值加载H5
                            WebViewActivity.startActivity(mView, goodsName, accountInfo.getWeb_cash_address(), "1");
                        } else if (payOption.equals("300")) {//阿里h5支付数据接口
                            if (!StringUtils.checkAliPayInstalled(mView)) {
                                EditSystemDialogFragmentHelper.showIsAlOrWxDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                                    @Override
                                    public void onDataResult(String data) {
                                        mView.finish();
                                    }
                                }, false, mView.getString(R.string.web_view_text_1));
                            } else {
                                String format = accountInfo.getWeb_cash_address();
                                initViewWebView(format, payOption);
                            }
                        } else {
                            // Reached only for options other than "1" and "300" inside this
                            // branch. The code passed is always "300", while payOption keeps the
                            // real option for the second payOrder call.
                            getPassWord("300",orderId, payOption);
                            ToastUtil.showToast(mView, R.string.royal_city_pay_1);
                            //友盟自定义事件统计
                            UmStatistics.CustomClick(mView, "PowerUser");
                        }

                    } else {
                        ToastUtil.showToast(mView, data.getMessage());
                    }
                }

                @Override
                public void onFailure(String requestType, Throwable e) {
                    ToastUtil.showToast(mView, e.getMessage());
                }
            };
            ProgressSubscriber subscriber = new ProgressSubscriber<String>("trade/pbolpay.do", listener, mView);
            addToCompose(mModel.payOrder(payOrderRsp.getOrderId(),
                    payOrderRsp.getPayOption(),
                    payOrderRsp.getCurrencyType(),
                    payOrderRsp.getRequestTimestamp(),
                    payOrderRsp.getSign(),
                    subscriber));
        }
    }

    /**
     * Shows the password dialog and hashes the entered text with EncryptionUtils.md5 before
     * sending it with the login name. This call uses RetrofitClient directly, so it is not
     * registered with addToCompose.
     */
    private void getPassWord(String code, String orderId, String payOption) {
        NewsDialogFragmentHelper.showInputPassWordDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String data) {
                TradePbuwdaReq  tradePbuwdaReq = new TradePbuwdaReq();
                tradePbuwdaReq.setPassword(EncryptionUtils.md5(data));
                tradePbuwdaReq.setLoginname(UserInfoObject.INSTANCE.getUserName());
                tradePbuwdaReq.setHdtype("1");
                RetrofitClient.getPayApi().pbpay(ConvertToBody.<TradePbuwdaReq>convertToBody(tradePbuwdaReq)).enqueue(new Callback<TradePbuwdaResp>() {
                    @Override
                    public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                        // Retrofit returns a null body for non-2xx replies, so this check also
                        // covers HTTP errors and avoids the getCode call below.
                        if (response.body() == null) {
                            ToastUtil.showToast(mView, R.string.pay_text_19);
                            return;
                        }
                        // Only code "10000" continues to the second payment request; any other
                        // code shows the server message. getCode must not return null here.
                        if (response.body().getCode().equals("10000")) {
                            getPaymentRequests(code, orderId, payOption);
                        }else {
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

    /**
     * Issues the payOrder call that follows password verification. The currency type is set to "4"
     * only when type1 is "4". type1 must be set by loadData first, or both equals checks fail on
     * null.
     */
    public void getPaymentRequests(String code, String orderId, String payOption) {
        PayOrderRsp payOrderRsp = new PayOrderRsp();
        payOrderRsp.setOrderId(orderId);
        payOrderRsp.setPayOption(payOption);
        payOrderRsp.setRequestTimestamp(System.currentTimeMillis() + "");
        if (type1.equals("4")) {
            payOrderRsp.setCurrencyType("4");
        }
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    AcknowledgementOfOrderBuybeans accountInfo = new Gson().fromJson(data.getData(), AcknowledgementOfOrderBuybeans.class);
                    streamNo = accountInfo.getStreamNo();
                    // With type1 "1" and option "1", the cashier address opens in WebViewActivity
                    // and this screen stays open. Any other option opens the details screen with
                    // the rewards and closes this one.
                    if (type1.equals("1")) {
                        if (payOption.equals("1")) { //获取web_cash_address地址值加载H5

                            WebViewActivity.startActivity(mView, goodsName, accountInfo.getWeb_cash_address(), "1");
                        } else {
                            Intent intent = new Intent(mView, SelectPayParticularsActivity.class);
                            intent.putExtra("streamNo", streamNo);
                            intent.putExtra("rewardWt", rewardWt);
                            intent.putExtra("rewardMt", rewardMt);
                            intent.putExtra("type", type1);
                            mView.startActivity(intent);
                            //友盟自定义事件统计
                            UmStatistics.CustomClick(mView, "PowerUser");
                            mView.finish();
                        }
                    } else if (type1.equals("4")) {
                        Intent intent = new Intent(mView, SelectPayParticularsActivity.class);
                        intent.putExtra("streamNo", streamNo);
                        intent.putExtra("rewardWt", rewardWt);
                        intent.putExtra("rewardMt", rewardMt);
                        intent.putExtra("type", type1);
                        mView.startActivity(intent);
                        //友盟自定义事件统计
                        UmStatistics.CustomClick(mView, "PowerUser");
                        mView.finish();
                    } else {
                        // Any type1 other than "1" or "4" only shows a success toast and closes
                        // the screen.
                        ToastUtilsjava.showSuccessfulBlackToast("付款成功");
                        mView.finish();
                    }
                } else {
                    ToastUtil.showToast(mView, data.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        addToCompose(mModel.payOrder(payOrderRsp.getOrderId(),
                payOrderRsp.getPayOption(),
                payOrderRsp.getCurrencyType(),
                payOrderRsp.getRequestTimestamp(),
                payOrderRsp.getSign(),
                subscriber));
    }


    /**
     * H5加载界面
     */
    private void initViewWebView(String content, String types) {
        // Shows the progress dialog first. It is dismissed only when an app-scheme URL is
        // intercepted or when the page calls rechargeFailed. JavaScript must be on for the
        // "android" bridge, and caching is off so each payment page is fetched fresh.
        ProgressDialogManage.getInstance().createDialog(mView);
        WebSettings settings = payWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持JavaScript脚本语言交互
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);// 不显示缩放按钮
        settings.setUseWideViewPort(true);// 充分支持viewport的属性
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持JS弹窗
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true); //开启DOM
        payWebView.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
        payWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        payWebView.setWebViewClient(new WebViewClient() {
            // Starts as the content that was loaded. After that, each wx.tenpay.com request sends
            // the previous such URL as its Referer, then becomes the new referer.
            private String referer = content;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.contains("weixin://") || url.contains("alipays://")) {
                        ProgressDialogManage.getInstance().dismissDialog();
                        //启动支付宝或微信
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        mView.startActivity(intent);

                        EditSystemDialogFragmentHelper.showIsPayYesDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                            @Override
                            public void onDataResult(String data) {
                                // A non-empty result resolves the order id and checks it. For
                                // "300" it uses orderId. For "301" it uses the bridge value with
                                // double quotes removed, so a stored "\"abc\"" becomes abc. For
                                // any other type, orderIdString keeps its earlier value, which may
                                // be null.
                                if (data.length() > 0) {
                                    if (types.equals("300")) {
                                        orderIdString = orderId;
                                    } else if (types.equals("301")) {
                                        orderIdString = UserInfoObject.INSTANCE.getOrderIdJs().replace("\"", "");
                                    }
                                    isPayYes(orderIdString);
                                }
                            }
                        }, false);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Returning true after each loadUrl means this client performs every navigation
                // itself, adding the Referer header only for that host.
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // Exposed to page scripts as the object "android". Only methods marked
        // @JavascriptInterface can be called from JavaScript.
        payWebView.addJavascriptInterface(new JavaScriptInterface(), "android");

        // For type "300" the content is markup, rendered with a null base URL. Every other type is
        // treated as a URL to load.
        if (types.equals("300")) {
            payWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            payWebView.loadUrl(content);
        }

    }

    /**
     * 是否已支付
     */
    public void isPayYes(String orderIdS) {

        // Queries the order's trade state; tradeState "1" counts as paid. On any successful reply
        // the screen closes, whatever the branch. A network failure only shows a toast and leaves
        // the screen open, so the user can confirm again.
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {

            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {
                if (data.isSuccess()) {
                    SelectPayRoyalCityBeans accountInfo = new Gson().fromJson(data.getData(), SelectPayRoyalCityBeans.class);
                    streamNo = accountInfo.getStreamNo();
                    if (type1.equals("1")) {
                        if (accountInfo.getTradeState().equals("1")) {
                            ToastUtil.showToast(mView, data.getMessage());
                            Intent intent = new Intent(mView, SelectPayParticularsActivity.class);
                            intent.putExtra("streamNo", streamNo);
                            intent.putExtra("rewardWt", rewardWt);
                            intent.putExtra("rewardMt", rewardMt);
                            intent.putExtra("type", type1);
                            mView.startActivity(intent);
                            mView.finish();
                        } else {
                            ToastUtil.showToast(mView, R.string.pay_text_19);
                            mView.finish();//订单支付未成功
                        }
                    } else if (type1.equals("4")) {
                        // Type "4" sends payOption, Amt and time to the details screen instead of
                        // the reward fields used for type "1".
                        if (accountInfo.getTradeState().equals("1")) {
                            streamNo = accountInfo.getStreamNo();
                            ToastUtil.showToast(mView, data.getMessage());
                            Intent intent = new Intent(mView, SelectPayParticularsActivity.class);
                            intent.putExtra("streamNo", streamNo);
                            intent.putExtra("type", type1);
                            intent.putExtra("payOption",payOption);
                            intent.putExtra("Amt", accountInfo.getAmt());
                            intent.putExtra("time", accountInfo.getTrade_time());
                            mView.startActivity(intent);
                            mView.finish();
                        } else {
                            ToastUtil.showToast(mView, R.string.pay_text_19);
                            mView.finish();//订单支付未成功
                        }
                    } else {
                        if (accountInfo.getTradeState().equals("1")) {
                            ToastUtilsjava.showSuccessfulBlackToast("付款成功");
                            mView.finish();
                        } else {
                            ToastUtil.showToast(mView, R.string.pay_text_19);
                            mView.finish();//订单支付未成功
                        }
                    }
                } else {
                    // An unsuccessful reply is treated as an unpaid order: toast, then close.
                    ToastUtil.showToast(mView, R.string.pay_text_19);
                    mView.finish();//订单支付未成功
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber<String>("trade/pbpyw.do", listener, mView);
        addToCompose(mModel.tradePbxfbso(orderIdS, subscriber));
    }

    /**
     * Page scripts call these methods, which run on a thread owned by the WebView rather than the
     * UI thread. The order id is handed over through UserInfoObject so the "301" confirmation can
     * read it later.
     */
    public class JavaScriptInterface {
        /**
         * Lets jsInvokeAndroidTwo store only the first id it receives. A new interface is created
         * on every initViewWebView call, so this limit resets with each page setup.
         * jsInvokeAndroid, by contrast, overwrites the id every time.
         */
        private int intType =0;
        @JavascriptInterface
        public void jsInvokeAndroid(String orderI) {
            UserInfoObject.INSTANCE.setOrderIdJs(orderI);
        }
        @JavascriptInterface
        public void jsInvokeAndroidTwo(String orderI) {
            if (intType == 0) {
                UserInfoObject.INSTANCE.setOrderIdJs(orderI);
                intType++;
            }
        }

        @JavascriptInterface
        public void rechargeFailed(String jsonCode) {
            // The JSON is parsed before the dialog is dismissed. If the JSON is malformed, Gson
            // throws and the progress dialog stays on screen.
            SuccessBean successBean = new Gson().fromJson(jsonCode, SuccessBean.class);
            ProgressDialogManage.getInstance().dismissDialog();
        }
    }
}
