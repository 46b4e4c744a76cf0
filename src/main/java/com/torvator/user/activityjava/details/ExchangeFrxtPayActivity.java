/*
 * Fee payment screen that reads an ExchangeServiceChargeBeans from the intent. It shows the bean's
 * poundage as the amount, both in the confirm button text and in the money label, and hands the
 * bean to the presenter's initView. A list and a web view are exposed through getters. Confirming
 * calls the presenter's getselect, and loadData delegates to the presenter.
 */
package com.torvator.user.activityjava.details;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.beans.details.ExchangeServiceChargeBeans;
import com.torvator.user.presenterjava.details.ExchangeFrxtPayPresenter;
import com.torvator.user.utils.FastClickUtil;

/**
 * @Desc 支付手续费
 */
public class ExchangeFrxtPayActivity extends BaseActivityJava<ExchangeFrxtPayPresenter> {

    @BindView(R.id.select_pay_lv)
    RecyclerView mRecy;
    @BindView(R.id.bu_notarize)
    Button mBuNotarize;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.pay_webView)
    WebView payWebView;
    /**
     * The shown amount stays "0" when no parameter arrives, so the label then reads "￥0".
     */
    private String money = "0";


    @Override
    protected ExchangeFrxtPayPresenter createPresenter() {
        return new ExchangeFrxtPayPresenter(ExchangeFrxtPayActivity.this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_select_pay;
    }

    /**
     * The back handler is bound by a numeric id rather than an R.id name.
     */
    @OnClick(2131296953)
    public void getBack() {
        finish();
    }

    @OnClick(R.id.bu_notarize)
    public void getNotarize() {
        if (!FastClickUtil.isFastClick()) {
            mPresenter.getselect();
        }
    }


    @Override
    protected void initView() {
        ExchangeServiceChargeBeans param = (ExchangeServiceChargeBeans) getIntentParam();
        if (param != null) {
            // String.valueOf turns the fee into its plain text form.
            money = String.valueOf(param.getPoundage());
        }
        // The confirm text and the label are set before the presenter's initView, which still
        // receives param even when it is null.
        mBuNotarize.setText(String.format(getString(R.string.confirm_payment), money));
        mTvMoney.setText("￥" + money);
        mPresenter.initView(param);
    }


    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    public RecyclerView getmRecy() {
        return mRecy;
    }

    public WebView getPayWebView() {
        return payWebView;
    }
}
