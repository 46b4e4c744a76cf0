/*
 * Runs a points/commission withdrawal screen whose labels and behaviour switch on a type flag, "0"
 * or "1". initView caches the activity's widgets, loads the bundled certificates and configures
 * the WebView. loadDate then fires independent requests whose callbacks fill shared fields:
 * balance, rate and fee limit; linked payout accounts and user info; and the agreement page URL.
 * getMoney turns the typed amount into a confirmation dialog, and confirming it opens a password
 * dialog. getPassword checks the password with pbpay and, only on code "10000", calls createOrder,
 * which posts the signed withdrawal and on success opens PaymentDetailsActivity. initView must run
 * before every other public method, since they read type and the cached widgets.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.basiclib.utils.EncryptionUtils;
import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.activityjava.ExchangeIntegralActivity;
import com.torvator.user.activityjava.PaymentDetailsActivity;
import com.torvator.user.activityjava.bank.BankListActivity;
import com.torvator.user.beans.AgreementBeans;
import com.torvator.user.beans.BankOrderContextBeans;
import com.torvator.user.beans.ExchangeIntegralBean;
import com.torvator.user.beans.MyPurseTwoBeans;
import com.torvator.user.beans.UserInfoMessageBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.ExchangeIntegralModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.TradePbuwdaReq;
import com.torvator.user.net.model.TradePbuwdaResp;
import com.torvator.user.ui.activity.UserInformationActivity;
import com.torvator.user.utils.GlideImageUrl;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.JsonHelper;
import com.torvator.user.utils.KeyBoardUtils;
import com.torvator.user.utils.PicassoImageUrl;
import com.torvator.user.utils.YbUtils;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

/**
 * Network callbacks write the fields below and later user actions read them, so their values
 * depend on which responses have arrived; mView is the activity and mModel the model used by
 * addToCompose calls.
 */
public class ExchangeIntegralPresenter extends BasePresenterjava<ExchangeIntegralActivity,
        ExchangeIntegralModeljava> {
    /**
     * Raw resource ids read by loadSSLCertificates; each one that parses as an X.509 certificate
     * is added to certificates for the WebView's SSL error check, and the others are logged and
     * skipped.
     */
    private static final int[] CERTIFICATES = new int[]{R.raw.bunionshop,R.raw.bunionshoptwo};
    private TextView tvHint, tvAll, tvName, tvType, tvService,titleTv, tvTitleName,titleTvContent,tvtitle;
    private EditText etInput;
    private Button btnYes;
    private String blance;
    private ImageView ivIcon, ivType;
    /**
     * Rate string from the pbasset response, passed unchanged into the confirmation dialog; null
     * until that request succeeds.
     */
    private String rate;
    /**
     * Last amount parsed from etInput by getMoney.
     */
    BigDecimal decimal;
    UserInfoMessageBeans userInfoMessageBeans;
    /**
     * Currently selected payout account, set either by getMyPurseInfo or by the selection dialog;
     * getMoney refuses to go on while it is null, and createOrder reads its PayWayCode as the
     * payout target.
     */
    private MyPurseTwoBeans mMyPurseBeans;
    /**
     * Account list from the pbqum response; it is also the list object handed to the selection
     * dialog.
     */
    ArrayList<MyPurseTwoBeans> mMyPurseTwoBeans;
    public LoadingDailog loadingDailog;
    /**
     * "0" or "1", set by initView and compared with equals by every callback, so it must be
     * non-null before loadDate runs.
     */
    private String type;
    /**
     * Fee-free limit as sent by the server, shown in the service text and passed to the
     * confirmation dialog.
     */
    private String cfLimit;
    private WebView wv;
    /**
     * Filled once per loadSSLCertificates call; calling initView again appends the same
     * certificates a second time.
     */
    private ArrayList<SslCertificate> certificates = new ArrayList<>();
    WebSettings setting;

    public ExchangeIntegralPresenter(ExchangeIntegralActivity mVipMoneyActivity, CompositeSubscription
            composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        //有需要使用到 mModel的方法，都要在这里初始化
        mModel = new ExchangeIntegralModeljava();
    }

    /**
     * Binds the widgets first, because loadSSLCertificates and mWebViewSettting need mView and wv;
     * the balance text is shown only for types "0" and "1", and any other type leaves every label
     * as it is in the layout.
     */
    public void initView(String balance, String type) {
        loadingDailog = new LoadingDailog.Builder(mView)
                .setMessage(mView.getString(R.string.share_text_10))
                .create();
        this.type = type;
        tvHint = mView.getTvHint();
        etInput = mView.getEtInput();
        titleTv = mView.getTitleTv();
        tvTitleName = mView.getTvTitleName();
        btnYes = mView.getBtnYes();
        wv = mView.getWv();
        titleTvContent= mView.getTitleTvContent();
        tvtitle = mView.getTvTitle();
        tvAll = mView.getTvAll();
        ivIcon = mView.getIvIcon();
        ivType = mView.getIvType();
        tvType = mView.getTvType();
        tvName = mView.getTvName();
        tvService = mView.getTvService();
        loadSSLCertificates();
        mWebViewSettting();
        // Type "0" sets fixed texts plus the input hint and the "all" label; type "1" formats its
        // title from asset_detail_item_text_2 and leaves button, hint and "all" label untouched.
        if (type.equals("0")) {
            tvTitleName.setText(mView.getResources().getString(R.string.my_purse_text_22_1));
            tvHint.setText(balance);
            btnYes.setText(mView.getString(R.string.activity_integral_text7));
            titleTv.setText(mView.getString(R.string.my_purse_text_52));
            tvtitle.setText("RT");
            titleTvContent.setText(mView.getString(R.string.my_purse_text_53));
            etInput.setHint(R.string.my_purse_text_21_1);
            tvAll.setText(mView.getString(R.string.my_purse_text_23_1));
        } else if (type.equals("1")) {
            titleTv.setText(String.format(mView.getResources().getString(R.string.my_purse_text_19),
                    mView.getResources().getString(R.string.asset_detail_item_text_2)));
            tvTitleName.setText(mView.getResources().getString(R.string.asset_detail_item_text_2));
            tvHint.setText(balance);
            tvtitle.setText("COMM.");
            titleTvContent.setText(mView.getString(R.string.my_purse_text_18));
        }

    }

    /**
     * The three requests are not chained, so their callbacks may run in any order; each one checks
     * type, so initView must come first.
     */
    public void loadDate() {
        getNewInterface();
        getMyPurseInfo();
        getAgreement();
    }

    /**
     * 获取调用的接口
     */
    private void getNewInterface() {
        // On success, parses ExchangeIntegralBean and stores blance, rate and cfLimit; an
        // unsuccessful result shows the server message and keeps any earlier values.
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, com.torvator.user.httpjava.HttpResultjava<String> result) {
                if (!result.isSuccess()) {
                    ToastUtil.showToast(mView, result.getMessage());
                    return;
                }
                ExchangeIntegralBean mExchangeIntegralBean =
                        JsonHelper.fromJson(result.getData(), ExchangeIntegralBean.class);

                blance = mExchangeIntegralBean.getBlance();
                rate = mExchangeIntegralBean.getRate();
                cfLimit = mExchangeIntegralBean.getCfLimit();
                // The service text is shown only for type "1" with a non-empty cfLimit that is not
                // "0" or "0.00"; for example "50" is formatted into free_of_fee, while "0.00"
                // hides it. The test compares text, so only those two exact strings count as zero.
                if (type.equals("1")) {
                    if (!TextUtils.isEmpty(cfLimit)) {
                        if (cfLimit.equals("0") || cfLimit.equals("0.00")) {
                            tvService.setVisibility(View.INVISIBLE);
                        } else {
                            tvService.setText(String.format(mView.getResources().getString(R.string.free_of_fee), cfLimit));
                        }
                    } else {
                        tvService.setVisibility(View.INVISIBLE);
                    }

                } else {
                    tvService.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        // Request tag string handed to ProgressSubscriber together with the activity.
        ProgressSubscriber mSubscriber = new ProgressSubscriber("yau/pbasset.do", abstractSubscriberListener,
                mView);
        addToCompose(mModel.getExchangeIntegral(mSubscriber));

    }


    /**
     * Sends two requests: the payout-method list, which preselects an account and sets the label,
     * and the user info, which is stored in userInfoMessageBeans.
     */
    private void getMyPurseInfo() {
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, com.torvator.user.httpjava.HttpResultjava<String> result) {
                if (result.isSuccess()) {
                    // Entries are handled in list order and each one rewrites the same views. For
                    // type "1", the label therefore comes from the last entry processed, while
                    // mMyPurseBeans keeps the last "bank" entry.
                    mMyPurseTwoBeans = JsonHelper.getEntityFromJson(result.getData(), MyPurseTwoBeans.class);
                    for (MyPurseTwoBeans mMyPurseTwoBeans :
                            mMyPurseTwoBeans) {
                        // Type "1" looks for a "bank" entry and type "0" for a "zfb" entry; for
                        // type "0", entries of any other payWay change nothing.
                        if (type.equals("1")) {
                            if (mMyPurseTwoBeans.getPayWay().equals("bank")) {
                                mMyPurseBeans = mMyPurseTwoBeans;
                                GlideImageUrl.UrlGetImage(mView, R.drawable.bank, R.drawable.bank, mMyPurseBeans.getPayWayIcon(), ivIcon);
                                ivType.setVisibility(View.VISIBLE);
                                // A PayWayFlag of "1" counts as bound and shows name plus masked
                                // code; any other flag shows the unbound text and tvType.
                                if (mMyPurseTwoBeans.getPayWayFlag().equals("1")) {
                                    // Spaces are stripped and only the last four characters are
                                    // kept. For example, "1234 5678 9012" becomes "123456789012"
                                    // and then "9012", giving "Name ( 9012 ) "; codes of four
                                    // characters or fewer are shown whole.
                                    String strings = mMyPurseTwoBeans.getPayWayCode().replace(" ", "");
                                    String strings1;
                                    if (strings.length() > 4)
                                        strings1 = strings.substring(strings.length() - 4, strings.length());
                                    else strings1 = strings;
                                    tvName.setText(mMyPurseTwoBeans.getPayWayName() + " ( " + strings1 + " ) ");
                                    tvType.setVisibility(View.GONE);
                                } else {
                                    GlideImageUrl.UrlGetImage(mView, R.drawable.bank, R.drawable.bank, "", ivIcon);
                                    tvName.setText(R.string.my_purse_text_3);
                                    tvType.setVisibility(View.VISIBLE);
                                }

                            } else {
                                GlideImageUrl.UrlGetImage(mView, R.drawable.bank, R.drawable.bank, "", ivIcon);
                                tvName.setText(R.string.my_purse_text_3);
                                tvType.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mMyPurseTwoBeans.getPayWay().equals("zfb")) {
                                mMyPurseBeans = mMyPurseTwoBeans;
                                GlideImageUrl.UrlGetImage(mView, R.drawable.select_item_icon, R.drawable.select_item_icon, mMyPurseBeans.getPayWayIcon(), ivIcon);

                                ivType.setVisibility(View.VISIBLE);
                                if (mMyPurseTwoBeans.getPayWayFlag().equals("1")) {
                                    // For "zfb" the masked part comes from PayWayName, not
                                    // PayWayCode, and is formatted into back_list_text_31.
                                    String strings = mMyPurseTwoBeans.getPayWayName().replace(" ", "");
                                    String strings1;
                                    if (strings.length() > 4) {
                                        strings1 = strings.substring(strings.length() - 4, strings.length());
                                    } else strings1 = strings;

                                    tvName.setText(String.format(mView.getString(R.string.back_list_text_31), strings1));
                                    tvType.setVisibility(View.GONE);
                                } else {
                                    GlideImageUrl.UrlGetImage(mView, R.drawable.select_item_icon, R.drawable.select_item_icon, "", ivIcon);
                                    tvName.setText(R.string.my_purse_text_1);
                                    tvType.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored here, so mMyPurseTwoBeans and mMyPurseBeans stay as they were,
            // null on first load.
            @Override
            public void onFailure(String requestType, Throwable e) {

            }

        };
        ProgressSubscriber mSubscriber = new ProgressSubscriber("yau/pbqum.do", abstractSubscriberListener, mView);
        addToCompose(mModel.getYauPbqwd(mSubscriber));
        AbstractSubscriberListener abstractSubscriberListener1 = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, com.torvator.user.httpjava.HttpResultjava<String> result) {
                if (result.isSuccess()) {
                    userInfoMessageBeans = JsonHelper.fromJson(result.getData(), UserInfoMessageBeans.class);
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {

            }

        };
        // Uses the same tag as the first request but goes through getYauPbqui.
        ProgressSubscriber mSubscriber1 = new ProgressSubscriber("yau/pbqum.do", abstractSubscriberListener1, mView);
        addToCompose(mModel.getYauPbqui(mSubscriber1));
    }

    /**
     *查看关联账户
     */
    public void getSelectExchangeInteral() {
        if (type.equals("1")) {
            // Removing from the end avoids index shifts; the loop leaves the same list object
            // empty before it is passed to the dialog.
            for (int i = mMyPurseTwoBeans.size() - 1; i >= 0; i--) {
                mMyPurseTwoBeans.remove(i);
            }
        }
        String mobile_prefix = UserInfoObject.INSTANCE.getMobile_prefix();
        NewsDialogFragmentHelper.showSelectExchangeIntegralDialog(mView.getSupportFragmentManager(), new IDialogResultListener<MyPurseTwoBeans>() {
            @Override
            public void onDataResult(MyPurseTwoBeans result) {
                // A null result means the dialog was closed without a choice, and the selection
                // stays as it was.
                if (result == null) {
                    return;
                }
                // An entry with an IntentType is an action, not an account: "bank" opens
                // BankListActivity, and any other value does nothing.
                if (result.getIntentType() != null) {
                    if (result.getIntentType().equals("bank")) {
                        IntentUtils.gotoActivity(mView, BankListActivity.class);
                    }
                } else {
                    if (result.getPayWay().equals("zfb")) {
                        // An unbound "zfb" or "wx" entry (flag other than "1") sends the user to
                        // UserInformationActivity and leaves mMyPurseBeans unchanged.
                        if (!result.getPayWayFlag().equals("1")) {
                            IntentUtils.gotoActivity(mView, UserInformationActivity.class);
                            return;
                        }
                    } else if (result.getPayWay().equals("wx")) {
                        if (!result.getPayWayFlag().equals("1")) {
                            IntentUtils.gotoActivity(mView, UserInformationActivity.class);
                            return;
                        }
                    }
                    mMyPurseBeans = result;

                    // Each payWay rebuilds icon and label differently: "zfb" uses
                    // back_list_text_31 and "wx" uses back_list_text_32, both with the last four
                    // of the name, and "bank" uses login_text_33 with the name and the last four
                    // of the code.
                    if (mMyPurseBeans.getPayWay().equals("zfb")) {
                        PicassoImageUrl.UrlGetImage(R.drawable.select_item_icon, R.drawable.select_item_icon, mMyPurseBeans.getPayWayIcon(), ivIcon);
                        ivType.setVisibility(View.VISIBLE);
                        if (mMyPurseBeans.getPayWayFlag().equals("1")) {
                            String strings = mMyPurseBeans.getPayWayName().replace(" ", "");
                            String strings1 = strings;
                            if (strings.length() > 4) {
                                strings1 = strings.substring(strings.length() - 4, strings.length());
                            }

                            tvName.setText(String.format(mView.getString(R.string.back_list_text_31), strings1));
                            tvType.setVisibility(View.GONE);
                        } else {
                            tvName.setText(R.string.my_purse_text_1);
                            tvType.setVisibility(View.VISIBLE);
                        }

                    } else if (mMyPurseBeans.getPayWay().equals("wx")) {
                        PicassoImageUrl.UrlGetImage(R.drawable.select_item_icon, R.drawable.select_item_icon, mMyPurseBeans.getPayWayIcon(), ivIcon);
                        ivType.setVisibility(View.GONE);
                        if (mMyPurseBeans.getPayWayFlag().equals("1")) {
                            String strings = mMyPurseBeans.getPayWayName().replace(" ", "");
                            String strings1 = strings;
                            if (strings.length() > 4) {
                                strings1 = strings.substring(strings.length() - 4, strings.length());
                            }
                            tvName.setText(String.format(mView.getString(R.string.back_list_text_32), strings1));
                            tvType.setVisibility(View.GONE);
                        } else {
                            tvName.setText(R.string.setting_asset_label02_2);
                            tvType.setVisibility(View.VISIBLE);
                        }
                    } else if (mMyPurseBeans.getPayWay().equals("bank")) {
                        PicassoImageUrl.UrlGetImage(R.drawable.bank, R.drawable.bank, mMyPurseBeans.getPayWayIcon(), ivIcon);
                        ivType.setVisibility(View.GONE);
                        tvType.setVisibility(View.GONE);

                        String strings = mMyPurseBeans.getPayWayCode().replace(" ", "");
                        String strings1 = strings;
                        if (strings.length() > 4) {
                            strings1 = strings.substring(strings.length() - 4, strings.length());
                        }
                        tvName.setText(String.format(mView.getString(R.string.login_text_33), mMyPurseBeans.getPayWayName(), strings1));
                    }

                }
            }
        }, false, mMyPurseTwoBeans, mobile_prefix);
    }

    /**
     * s is the category that goes to getPassword and createOrder as typeTwo. Empty input shows
     * dlg_text_10, and non-numeric text such as "." makes the BigDecimal constructor throw.
     */
    public void getMoney(String s) {
        String money = etInput.getText().toString();
        if (money.length() > 0) {
            decimal = new BigDecimal(money);
            BigDecimal beishu = new BigDecimal("100");
            // Amount in hundredths, truncated by intValue; for example "12.345" gives 1234.5 and
            // then 1234, and values beyond int range wrap.
            int integral = decimal.multiply(beishu).intValue();
            BigDecimal beishu1 = new BigDecimal("0.13");
            // Amount times 0.13 rounded down to two places, shown in the dialog; for example "10"
            // gives 1.30 and "0.99" gives 0.12.
            BigDecimal bigDecimal =
                    decimal.multiply(beishu1).setScale(2, BigDecimal.ROUND_DOWN);
            // With no account selected, the user is asked to bind a bank card.
            if (mMyPurseBeans != null) {
                // The three checks are separate ifs, but payWay holds one value, so at most one
                // dialog opens; "bank" passes PayWayCode as the account text, while "wx" and "zfb"
                // pass PayWayName. Each also needs a non-empty PayWayCode and flag "1".
                if (mMyPurseBeans.getPayWay().equals("bank") && !TextUtils.isEmpty(mMyPurseBeans.getPayWayCode()) && (mMyPurseBeans.getPayWayFlag().equals("1"))) {
                    NewsDialogFragmentHelper.showMoneyDiaDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            // mMyPurseBeans is read when the dialog is confirmed, so a later
                            // change of selection affects the payWay sent.
                            getPassword(integral, mMyPurseBeans.getPayWay(), s);
                        }
                    }, true, s, money, mMyPurseBeans.getPayWayCode(), bigDecimal.toEngineeringString(), mMyPurseBeans.getPayWay(),
                            mMyPurseBeans.getPayWayName(), rate, cfLimit);
                }
                if (mMyPurseBeans.getPayWay().equals("wx") && !TextUtils.isEmpty(mMyPurseBeans.getPayWayCode()) &&
                        (mMyPurseBeans.getPayWayFlag().equals("1"))) {
                    NewsDialogFragmentHelper.showMoneyDiaDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            getPassword(integral, mMyPurseBeans.getPayWay(), s);
                        }
                    }, true, s, money, mMyPurseBeans.getPayWayName(), bigDecimal.toEngineeringString(), mMyPurseBeans.getPayWay(),
                            mMyPurseBeans.getPayWayName(), rate, cfLimit);
                }
                if (mMyPurseBeans.getPayWay().equals("zfb") && !TextUtils.isEmpty(mMyPurseBeans.getPayWayCode()) &&
                        (mMyPurseBeans.getPayWayFlag().equals("1"))) {
                    NewsDialogFragmentHelper.showMoneyDiaDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            getPassword(integral, mMyPurseBeans.getPayWay(), s);
                        }
                    }, true, s, money, mMyPurseBeans.getPayWayName(), bigDecimal.toEngineeringString(), mMyPurseBeans.getPayWay(),
                            mMyPurseBeans.getPayWayName(), rate, cfLimit);
                } else if (mMyPurseBeans.getPayWay().equals("zfb") && mMyPurseBeans.getPayWayFlag().equals("2")) {
                    IntentUtils.gotoActivity(mView, UserInformationActivity.class);
                }

            } else {
                ToastUtil.showToast(mView, "请绑定银行卡");
            }
        } else {
            ToastUtil.showToast(mView, R.string.dlg_text_10);
        }
    }


    /**
     * 获取交易密码
     *
     * @param integral
     * @param type    提现方式
     * @param typeTwo 分类
     */
    private void getPassword(int integral, String type, String typeTwo) {
        NewsDialogFragmentHelper.showInputPassWordDialog(mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String s) {
                TradePbuwdaReq tradePbuwdaReq = new TradePbuwdaReq();
                tradePbuwdaReq.setPassword(EncryptionUtils.md5(s));
                tradePbuwdaReq.setLoginname(UserInfoObject.INSTANCE.getUserName());
                tradePbuwdaReq.setHdtype("1");
                Call<TradePbuwdaResp> call =
                        RetrofitClient.getPayApi().pbpay(Objects.requireNonNull(ConvertToBody.convertToBody(tradePbuwdaReq)));
                call.enqueue(new Callback<TradePbuwdaResp>() {
                    @Override
                    public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                        // A missing body shows the HTTP status message instead of a server
                        // message.
                        if (response.body() == null) {
                            ToastUtil.showToast(mView, response.message());
                            return;
                        }
                        if (response.body().getCode().equals("10000")) {
                            createOrder(integral, type, typeTwo);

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

    /**
     * 创建订单
     *
     * @param integral 提现金额
     * @param type    提现方式、bank .wx.zfb
     * @param typeTwo 分类
     */
    private void createOrder(int integral, String type, String typeTwo) {
        loadingDailog.show();
        TradePbuwdaReq tradePbuwdaReq = new TradePbuwdaReq();
        tradePbuwdaReq.setAmt("" + integral);
        tradePbuwdaReq.setUserId(UserInfoObject.INSTANCE.getUserId());
        // typeTwo "1" maps to WithDrawType "1", and every other value, including "0", maps to "2".
        if (typeTwo.equals("1")) {
            tradePbuwdaReq.setWithDrawType("1");
        } else {
            tradePbuwdaReq.setWithDrawType("2");
        }
        tradePbuwdaReq.setMoneyType("1");
        // The payWay picks both PayType and which request field carries PayWayCode: "wx" uses 1
        // with openid, "zfb" uses 2 with zfbUserId, and "bank" uses 0 with accBankCode. The tests
        // use contains, not equals.
        if (type.contains("wx")) {
            tradePbuwdaReq.setPayType("1");
            tradePbuwdaReq.setOpenid(mMyPurseBeans.getPayWayCode());
        } else if (type.contains("zfb")) {
            tradePbuwdaReq.setPayType("2");
            tradePbuwdaReq.setZfbUserId(mMyPurseBeans.getPayWayCode());
        } else if (type.contains("bank")) {
            tradePbuwdaReq.setPayType("0");
            tradePbuwdaReq.setAccBankCode(mMyPurseBeans.getPayWayCode());
        }
        tradePbuwdaReq.setRequestTimestamp("" + System.currentTimeMillis());
        tradePbuwdaReq.setAppId("1");
        // The sign is computed last, from the fully filled request, so every field set above is in
        // place before signing.
        tradePbuwdaReq.setSign(YbUtils.INSTANCE.getWithDrawSign(tradePbuwdaReq));

        Call<TradePbuwdaResp> call =
                RetrofitClient.getPayApi().tradePbuwda(Objects.requireNonNull(ConvertToBody.convertToBody(tradePbuwdaReq)));

        call.enqueue(new Callback<TradePbuwdaResp>() {
            @Override
            public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                loadingDailog.dismiss();
                KeyBoardUtils.closeActivitySoftKeyBoard(mView);
                if (response.body() == null) {
                    ToastUtil.showToast(mView, response.message());
                    return;
                }
                // The server message is shown for any non-null body, success or not.
                ToastUtil.showToast(mView, response.body().getMsg());
                if (response.body().getCode().equals("10000")) {
                    TradePbuwdaResp.Data data = response.body().toData();
                    // The amount is re-read from etInput when the response arrives, not taken from
                    // the value that was sent.
                    String edMoney = etInput.getText().toString();
                    BankOrderContextBeans bankOrderContextBeans = new BankOrderContextBeans();
                    bankOrderContextBeans.setEdMoney(edMoney);
                    bankOrderContextBeans.setActualAccount(data.getActualAccount());
                    bankOrderContextBeans.setApplyTime(data.getApplyTime());
                    // Integer.valueOf and Long.valueOf parse response strings and throw
                    // NumberFormatException if they are not numeric.
                    bankOrderContextBeans.setNumber(Integer.valueOf(data.getNumber()));
                    bankOrderContextBeans.setServiceFee(data.getServiceFee());
                    bankOrderContextBeans.setStreamNo(Long.valueOf(data.getStreamNo()));
                    bankOrderContextBeans.setBankMessage(tvName.getText().toString());
                    bankOrderContextBeans.setType(typeTwo);
                    // TaskScore is parsed and stored only for category "0".
                    if (typeTwo.equals("0")) {
                        bankOrderContextBeans.setTaskScore(Integer.valueOf(data.getTaskScore()));

                    }
                    Intent intent = new Intent(mView, PaymentDetailsActivity.class);
                    intent.putExtra("order", bankOrderContextBeans);
                    mView.startActivity(intent);
                    // Finishing after starting the details screen removes this screen from the
                    // back stack.
                    mView.finish();

                }
            }

            // A transport failure only dismisses the loading dialog and shows no message.
            @Override
            public void onFailure(Call<TradePbuwdaResp> call, Throwable t) {
                loadingDailog.dismiss();
            }
        });


    }

    /**
     * 获取协议
     */
    public void getAgreement() {
        AbstractSubscriberListener abstractSubscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, com.torvator.user.httpjava.HttpResultjava<String> result) {
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    List<AgreementBeans> mAgreementList = gson.fromJson(result.getData(), new TypeToken<List<AgreementBeans>>() {}.getType());
                    for (AgreementBeans mAgreementBeans : mAgreementList) {
                        if (type.equals("0")) {
                            if ("red_mark".equals(mAgreementBeans.getConfigKey())) {
                                SWLog.e(mAgreementBeans.getConfigValue() + "?UI-Language=" +
                                        YbConstants.INSTANCE.getNET_LAN());
                                wv.loadUrl(mAgreementBeans.getConfigValue() + "?UI-Language=" +
                                        YbConstants.INSTANCE.getNET_LAN());

                            }
                        } else if (type.equals("1")) {
                            if ("commission".equals(mAgreementBeans.getConfigKey())) {
                                SWLog.e(mAgreementBeans.getConfigValue() + "?UI-Language=" +
                                        YbConstants.INSTANCE.getNET_LAN());
                                wv.loadUrl(mAgreementBeans.getConfigValue() + "?UI-Language=" +
                                        YbConstants.INSTANCE.getNET_LAN());

                            }
                        }


                    }
                } else {
                    ToastUtil.showToast(mView, result.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        ProgressSubscriber mProgressSubscriber =
                new ProgressSubscriber("sys/pbagre.do",  abstractSubscriberListener, mView, true);
        addToCompose(mModel.getSysPbagre(mProgressSubscriber));
    }

    /**
     * Shares one X.509 factory across all resources; a resource that fails to parse is logged with
     * its id and skipped, and both streams are closed in finally. The outer catch covers only a
     * missing X.509 factory, in which case the list stays empty.
     */
    private void loadSSLCertificates() {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (int i : CERTIFICATES) {
                InputStream inputStream = mView.getResources().openRawResource(i);
                final InputStream bufferedInputStream = new BufferedInputStream(inputStream);
                try {
                    final Certificate cert = factory.generateCertificate(bufferedInputStream);
                    if (cert instanceof X509Certificate) {
                        final X509Certificate x509Certificate = (X509Certificate) cert;
                        final SslCertificate sslCertificate = new
                                SslCertificate(x509Certificate);
                        certificates.add(sslCertificate);
                    } else {
                        SWLog.e("Wrong Certificate format: " + i);
                    }
                } catch (CertificateException e) {
                    SWLog.e("Cannot read certificate: " + i);

                } finally {
                    try {
                        bufferedInputStream.close();
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (CertificateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Installs the SSL-checking client before any URL is loaded; third-party cookies are enabled
     * only on API 21 and above, where that call exists.
     */
    private void mWebViewSettting() {
        wv.setWebViewClient(new myWebViewClick());
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true);
        }

        setJS();

    }

    /**
     * Enables JavaScript, DOM storage and JS-opened windows; disables caching; allows zoom while
     * hiding the on-screen controls; allows file access but blocks file-URL access to other files
     * and origins.
     */
    private void setJS() {
        setting = wv.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setMediaPlaybackRequiresUserGesture(true);
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setUserAgentString("bunionandroid");
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);//可以缩放
        if (Build.VERSION.SDK_INT >= 21) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setting.setDisplayZoomControls(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        setting.setLoadsImagesAutomatically(true);//加载图片资源
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置无缓存
        setting.setAllowFileAccess(true);//允许webview对文件的操作
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        // Network images stay blocked, and nothing here sets this back to false, so remote images
        // in the loaded page are not fetched even though automatic image loading is on.
        setting.setBlockNetworkImage(true);


    }

    /**
     * Shows the exchange information dialog; its result is ignored.
     */
    public void getTvServive() {
        NewsDialogFragmentHelper.showExchangeIntegral(mView.getSupportFragmentManager(),
                new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {

                    }
                }, true);
    }

    /**
     * Only onReceivedSslError changes default behaviour; the other overrides delegate to super,
     * and the HTTP error hook also logs a fixed line.
     */
    private class myWebViewClick extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Called only when the WebView itself rejects a certificate. A server certificate whose
         * text matches a loaded one is then compared over every key of the loaded certificate's
         * saved Bundle: byte arrays with Arrays.equals, other values with equals, and keys with a
         * null loaded value are skipped. The first full match proceeds; otherwise the load is
         * cancelled.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 仅当服务器证书与内置证书完全一致时才继续加载
            SslCertificate serverCertificate = error.getCertificate();
            Bundle bundle1 = SslCertificate.saveState(serverCertificate);

            for (SslCertificate sslCertificate : certificates) {
                if (TextUtils.equals(serverCertificate.toString(), sslCertificate.toString())) {
                    Bundle bundle2 = SslCertificate.saveState(sslCertificate);
                    boolean allMatch = true;
                    Set<String> keys = bundle2.keySet();
                    for (String key : keys) {
                        final Object oldVal = bundle1.get(key);
                        final Object newVal = bundle2.get(key);
                        if (oldVal instanceof byte[] && newVal instanceof byte[]) {
                            if (!Arrays.equals((byte[]) oldVal, (byte[]) newVal)) {
                                allMatch = false;
                                break;
                            }
                        } else if (oldVal != null) {
                            if (!oldVal.equals(newVal)) {
                                allMatch = false;
                                break;
                            }
                        }
                    }
                    if (allMatch) {
                        handler.proceed();
                        return;
                    }
                }
            }
            handler.cancel();
            error.getPrimaryError();
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                        WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Logs a fixed message without the request URL or status.
            Log.e("RetrofitHelper", " onReceivedHttpError ----> " + " ");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }

}
