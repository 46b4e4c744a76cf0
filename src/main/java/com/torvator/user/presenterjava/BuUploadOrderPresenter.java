/*
 * Backs a screen that shows an order's amount and title and submits that order. initView reads the
 * launching intent's extras (amount, amount type, order id, pay code, title), puts them into the
 * screen's text views and colours one fixed substring of a notice text. getyauPbqid sends the
 * stored order id and pay code, with a caller-supplied url, to "yau/pbuum.do" through the model,
 * and closes the screen on success. initView must run first, because orderId and payCode are only
 * set there.
 */
package com.torvator.user.presenterjava;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.android.tu.loadingdialog.LoadingDailog;
import com.torvator.user.R;
import com.torvator.user.activityjava.BuUploadOrderActivity;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.MyPursetModeljava;

import rx.subscriptions.CompositeSubscription;

public class BuUploadOrderPresenter extends BasePresenterjava<BuUploadOrderActivity, MyPursetModeljava> {

    private Button btnYes;
    private ImageView ivPhone;
    private TextView tvText;
    private TextView tvMoneyType;
    private TextView tvMoney;
    private TextView tvTitle;
    private String title;
    private String headImagePath;
    public LoadingDailog loadingDailog;
    /**
     * Filled from the intent extras in initView; orderId and payCode are later sent by
     * getyauPbqid.
     */
    private String money, moneyType, orderId, payCode;

    public BuUploadOrderPresenter(BuUploadOrderActivity activity, CompositeSubscription compositeSubscription) {
        super(activity, compositeSubscription);
        mModel = new MyPursetModeljava();
    }

    public void initView() {
        loadingDailog = new LoadingDailog.Builder(mView)
                .setMessage(mView.getString(R.string.share_text_10))
                .create();
        btnYes = mView.getBtnYes();
        ivPhone = mView.getIvPhone();
        tvMoney = mView.getTvMoney();
        tvMoneyType = mView.getTvMoneyType();
        tvText = mView.getTvText();
        tvTitle = mView.getTvTitle();
        // The activity must be started with extras, because every getString below is called on
        // this bundle.
        Bundle extras = mView.getIntent().getExtras();
        money = extras.getString("money");
        moneyType = extras.getString("money_type");
        orderId = extras.getString("orderId");
        payCode = extras.getString("PAYCODE");
        title = extras.getString("title");
        // A missing extra leaves that view with its layout text instead of showing null.
        if (money != null)
            tvMoney.setText(money);
        if (moneyType != null)
            tvMoneyType.setText(moneyType + "  ");
        if (title != null)
            tvTitle.setText(title);
        StringInterceptionChangeRed(tvText, mView.getString(R.string.blue_text_9), "03-5550 1234");
    }

    /**
     * 提交订单，成功后关闭页面
     */
    public void getyauPbqid(String url) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String method, HttpResultjava<String> httpResult) {
                // The server's message is shown as a toast in both cases; only a successful result
                // also closes the screen.
                if (httpResult.isSuccess()) {
                    mView.finish();
                }
                ToastUtil.showToast(mView, httpResult.getMessage());
            }

            @Override
            public void onFailure(String method, Throwable e) {
                // Falls back to toString when the exception has no message, so the toast is never
                // given a null text.
                ToastUtil.showToast(mView, e.getMessage() != null ? e.getMessage() : e.toString());
            }
        };
        ProgressSubscriber<String> subscriber = new ProgressSubscriber<>("yau/pbuum.do", listener, mView);
        addToCompose(mModel.getyauPbqid(orderId, url, payCode, subscriber));
    }

    /**
     * 高亮显示文本中的指定子串
     */
    private void StringInterceptionChangeRed(TextView tv, String str, String str1) {
        SpannableStringBuilder style = null;
        int i = str.indexOf(str1);
        int l = str1.length() + i;
        // i is -1 when str1 is absent, and l is 0 only when the match is empty or missing, so
        // neither case sets any text. Example: a match at index 5 with length 12 colours the
        // characters from 5 up to 17.
        if (l != 0 && i != -1) {
            style = new SpannableStringBuilder(str);
            style.setSpan(new ForegroundColorSpan(mView.getResources().getColor(R.color.color_215de9)),
                    i, l,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(style);
        }
    }
}
