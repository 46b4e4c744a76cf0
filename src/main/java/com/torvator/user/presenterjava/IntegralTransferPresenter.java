/*
 * Drives a screen for transferring points to another user, chosen by the caller's intent extras.
 * initView binds the views, clears the amount field when its right-hand icon is tapped, and
 * fetches a transfer percentage that afterTextChanged then uses to preview the result of each
 * typed amount. btnYes either sends the user to set a payment password or asks for it and checks
 * it with the pay API. Only when that check returns "10000" does setPbjfzz send the signed
 * transfer request through the model. The shared fields stringType and exchangeRate steer the
 * labels, the request keys and the preview math.
 */
package com.torvator.user.presenterjava;

import android.graphics.drawable.Drawable;
import android.icu.math.BigDecimal;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.basiclib.utils.SWLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvator.user.R;
import com.torvator.user.activityjava.IntegralTransferActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.IntegralTransferModeljava;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.SysPbsypaReq;
import com.torvator.user.net.model.SysPbsypaResp;
import com.torvator.user.net.model.TradePbuwdaReq;
import com.torvator.user.net.model.TradePbuwdaResp;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.NewsDialogFragmentHelper;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.subscriptions.CompositeSubscription;

/**
 * Call initView before loadDate, because loadDate writes into the name views that initView looks
 * up.
 */
public class IntegralTransferPresenter extends BasePresenterjava<IntegralTransferActivity, IntegralTransferModeljava> {
    private EditText edNumberMoney;
    private TextView tvNumberMoney;
    private TextView userNameTv;
    private TextView userNamePhone;
    private ImageView userHeadIv;
    private Button btnYes;
    private TextView tvTitle;
    /**
     * Values read from the launching intent; stringType "4" picks the red-point texts and keys,
     * and any other non-empty value picks the white-point ones.
     */
    private String loginName, userId, userHeadUrl, stringType;
    private String integralType;
    /**
     * Kept as a decimal string so it can go straight into BigDecimal; it is replaced only when a
     * successful rate lookup arrives and stays "0" until then.
     */
    private String exchangeRate = "0";//积分兑换率（百分比）

    public IntegralTransferPresenter(IntegralTransferActivity mIntegralTransferActivity, CompositeSubscription composeSubscription) {
        super(mIntegralTransferActivity,  composeSubscription);
        // The model is created here because setPbjfzz calls it later through mModel.
        this.mModel = new IntegralTransferModeljava();
    }

    /**
     * Reads the extras first, because stringType is needed below to choose the title and the rate
     * key before the text watcher is attached.
     */
    public void initView() {
        loginName = mView.getIntent().getStringExtra("loginName");
        userId = mView.getIntent().getStringExtra("userId");
        userHeadUrl = mView.getIntent().getStringExtra("userHeadUrl");
        stringType = mView.getIntent().getStringExtra("StringType");

        userNameTv = mView.getUserNameTv();
        userNamePhone = mView.getUserNamePhone();
        tvNumberMoney = mView.getTvNumberMoney();
        userHeadIv = mView.getUserHeadIv();

        tvTitle = mView.getTvTitle();

        btnYes = mView.getBtnYes();

        edNumberMoney = mView.getEdNumberMoney();

        // A 9-character cap keeps any all-digit entry within long range for Long.valueOf in
        // afterTextChanged.
        edNumberMoney.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        edNumberMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; with no right icon
                // the touch is left alone.
                Drawable drawable = edNumberMoney.getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A release counts as hitting the icon when its x lies within the icon's intrinsic
                // width inside the right padding. For example, a 600px field with 20px right
                // padding and a 40px icon clears on any x above 540.
                if (event.getX() > edNumberMoney.getWidth() - edNumberMoney.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    edNumberMoney.setText("");
                }
                // Returning false lets the EditText still handle the touch itself, for the cursor
                // and the keyboard.
                return false;
            }
        });

        // With an empty type neither the title nor the rate lookup is set, so the preview keeps
        // multiplying by a rate of 0.
        if (!stringType.isEmpty()) {
            if (stringType.equals("4")) {
                tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4_1), "0"));
                tvTitle.setText(mView.getResources().getString(R.string.integral_text_1_1));
                // The rate request is asynchronous, so amounts typed before its reply arrives are
                // previewed with the old exchangeRate.
                getVerifyCode("trade.red.point.transfer.scale");
            } else {
                tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4), "0"));
                tvTitle.setText(mView.getResources().getString(R.string.integral_text_1));
                getVerifyCode("trade.white.point.transfer.scale");
            }
        }

        /*
         * 监听edittext 输入内容
         * */
        edNumberMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any empty text, and any amount under 10, disables the button and shows 0 in the
                // type-specific label.
                if (s.length() > 0) {
                    BigDecimal bigDecimal = new BigDecimal("100");
                    // The percentage is turned into a fraction rounded half up to two places: "5"
                    // gives 0.05, and "5.5" gives 0.055, which rounds to 0.06.
                    BigDecimal po = new BigDecimal(exchangeRate).divide(bigDecimal, 2, BigDecimal.ROUND_HALF_UP);
                    SWLog.e("" + po.doubleValue());
                    long integral = Long.valueOf(s.toString());
                    if (integral >= 10) {
                        btnYes.setEnabled(true);
                        // With rate "5" and an entry of 200, this is 200 × 0.05 = 10.0, which the
                        // pattern below shows as "10.00".
                        Double double3 = integral * po.doubleValue();

                        String double3String = new DecimalFormat("#0.00").format(double3);
                        if (stringType.equals("4")) {
                            tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4_1), "" + double3String));
                        } else {
                            tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4), "" + double3String));
                        }

                    } else {
                        btnYes.setEnabled(false);
                        if (stringType.equals("4")) {
                            tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4_1), "0"));
                        } else {
                            tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4), "0"));
                        }
                    }
                } else {
                    btnYes.setEnabled(false);
                    if (stringType.equals("4")) {
                        tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4_1), "0"));
                    } else {
                        tvNumberMoney.setText(String.format(mView.getResources().getString(R.string.integral_text_4), "0"));
                    }
                }

            }
        });

        // 加载头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.home_defaut_icon)//图片加载出来前，显示的图片
                .error(R.drawable.home_defaut_icon) //图片加载失败后，显示的图片
                .skipMemoryCache(true) //跳过内存缓存
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The no-cache options make the avatar load from userHeadUrl every time, with the default
        // icon shown while it loads and if it fails.
        Glide.with(MyApplication.mContext).load(userHeadUrl).apply(options).into(userHeadIv);
    }

    public void loadDate() {
        userNameTv.setText(loginName);//用户名称
        // The account label shows userId masked by getSafeMobile, not loginName.
        userNamePhone.setText(StringUtils.getSafeMobile(userId));//用户账号
    }

    public void btnYes() {
        // An issetpay of "0" means no payment password is on record, so the user is offered the
        // password setup screen instead of a password prompt.
        if (UserInfoObject.INSTANCE.getIssetpay().equals("0")) {
            EditSystemDialogFragmentHelper.showNoPassWordDialog(this.mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    // Only a non-empty dialog result opens MoneyPassWordActivity.
                    if (result.length() > 0) {
                        IntentUtils.gotoActivity(mView, MoneyPassWordActivity.class);
                    }
                }
            }, true);
        } else {
            NewsDialogFragmentHelper.showInputPassWordDialog(this.mView.getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String result) {
                    TradePbuwdaReq req = new TradePbuwdaReq();
                    // Only the MD5 hash of the typed password is sent, together with the current
                    // user's login name.
                    req.setPassword(EncryptionUtils.md5(result));
                    req.setLoginname(UserInfoObject.INSTANCE.getUserName());
                    req.setHdtype("1");
                    RetrofitClient.getPayApi().pbpay(ConvertToBody.convertToBody(req)).enqueue(new Callback<TradePbuwdaResp>() {
                        @Override
                        public void onResponse(Call<TradePbuwdaResp> call, Response<TradePbuwdaResp> response) {
                            TradePbuwdaResp resp = response.body();
                            // With no parsed body, the HTTP status message is shown and no
                            // transfer is made.
                            if (resp == null) {
                                ToastUtil.showToast(mView, response.message());
                                return;
                            }
                            // The transfer only starts after the password check returns "10000";
                            // any other code shows the server's message.
                            if (resp.getCode().equals("10000")) {
                                setPbjfzz();
                            } else {
                                ToastUtil.showToast(mView, resp.getMsg());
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

    /*
     * 积分转赠
     * */
    private void setPbjfzz() {
        // Two zeros are appended to the typed digits before sending, so an entry of 12 is sent as
        // "1200".
        String jifen = edNumberMoney.getText().toString() + "00";//转积分数量
        String profrom = UserInfoObject.INSTANCE.getUserId();//用户id
        String proTo = userId;//转给谁

        String jftype;//转哪个积分
        // Type "4" maps to transfer type "1" and every other type to "0", the same mapping used
        // for the labels.
        if (stringType.equals("4")) {
            jftype = "1";
        } else {
            jftype = "0";
        }
        // The same timestamp goes into both the signature and the request, so the two must not be
        // created separately.
        String requestTimestamp = String.valueOf(System.currentTimeMillis());
        // The app id "1" used in the signature is also passed as the appId argument to
        // tradePbjfzz, keeping both sides in agreement.
        String sign = this.getSign("1", jftype, jifen, profrom, proTo, requestTimestamp);
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                ToastUtil.showToast(mView, responseData.getMessage());
                if (responseData.isSuccess()) {
                    // The screen closes only on a successful response; the server message is shown
                    // either way.
                    mView.finish();
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                ToastUtil.showToast(mView, e.getMessage());
            }
        };
        String requestType = "sys/pbads.do";
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>(requestType, listener, mView);
        // Adding to the composite subscription ties the request to the presenter's subscription
        // set so it can be dropped with it.
        addToCompose(mModel.tradePbjfzz(jifen, profrom, proTo, jftype, requestTimestamp, "1", sign, subscriber));
    }

    /**
     * Builds a key=value string joined by "&" in the fixed order below, then hashes it with SHA-1
     * and hashes that result with MD5. For example, with app id 1, type 1, integral 1200, payer 7,
     * receiver 9 and timestamp T, the input begins "appId=1&hdType=1&integral=1200&" and ends
     * "&payUser=7&recieveUser=9&requestTimestamp=T".
     */
    private String getSign(String appId, String hdType, String integral, String payUser, String recieveUser, String requestTimestamp) {

        String openKey = "open_key=YOUR_OPEN_KEY";

        // open_key 位于 integral 与 payUser 之间
        StringBuilder sb = new StringBuilder();
        sb.append("appId=").append(appId);
        sb.append("&hdType=").append(hdType);
        sb.append("&integral=").append(integral);
        sb.append("&").append(openKey);
        sb.append("&payUser=").append(payUser);
        sb.append("&recieveUser=").append(recieveUser);
        sb.append("&requestTimestamp=").append(requestTimestamp);

        String shaStr = sb.toString();

        // Any change to field order, names or the hash chain changes the signature.
        return EncryptionUtils.md5(EncryptionUtils.sha1(shaStr));
    }

    /**
     * Looks up one system parameter by key and treats its value as the transfer percentage.
     */
    private void getVerifyCode(String key) {
        SysPbsypaReq req = new SysPbsypaReq();
        req.setKey(key);
        RetrofitClient.getNetWorkApi().sysPbsypa(ConvertToBody.convertToBody(req)).enqueue(new Callback<SysPbsypaResp>() {
            @Override
            public void onResponse(Call<SysPbsypaResp> call, Response<SysPbsypaResp> response) {
                SysPbsypaResp resp = response.body();
                // A missing body, a null code or a code other than "10000" leaves exchangeRate and
                // the label unchanged.
                if (resp != null && resp.getCode() != null && resp.getCode().equals("10000")) {
                    SysPbsypaResp.Data data = resp.toData();
                    // A status of "1" means the value is used; any other status resets the rate to
                    // "0" and shows 0%.
                    if (data.getParamStatus().equals("1")) {
                        exchangeRate = data.getParamValue();
                        // The label shows the raw parameter value with a percent sign, so "5"
                        // reads as "5%".
                        mView.getTvText().setText(mView.getResources().getString(R.string.integral_text_3) + data.getParamValue() + "%");
                    } else {
                        exchangeRate = "0";
                        mView.getTvText().setText(mView.getResources().getString(R.string.integral_text_3) + "0%");
                    }


                }
            }

            @Override
            public void onFailure(Call<SysPbsypaResp> call, Throwable t) {

            }
        });
    }


}
