/*
 * Payment screen. loadData reads six strings from the launching intent's extras and passes them
 * all to AliPayPresenter, which fills the bound views through the getters. Every click handler
 * except the back arrow forwards to the presenter, and onDestroy calls the presenter's onDestroy
 * after the activity's own teardown.
 */
package com.torvator.user.activityjava;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.AliPayPresenter;

public class AliPayActivity extends BaseActivityJava<AliPayPresenter> {
    private String select, money, number, QRcode, orderid, shopName;

    @BindView(R.id.tv_bt_number)
    TextView tvBtNumber;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_q)
    LinearLayout llQ;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.pay_yes)
    Button payYes;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ali_pay;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // Requires extras on the intent; a missing key yields null for that value, which is passed
        // on unchanged.
        Bundle bundle = getIntent().getExtras();
        QRcode = bundle.getString("QRcode");
        orderid = bundle.getString("orderid");
        select = bundle.getString("select");
        number = bundle.getString("number");
        money = bundle.getString("money");
        shopName = bundle.getString("shopName");
        // Argument order is select, money, number, QRcode, orderid, shopName, which differs from
        // the order the values are read.
        mPresenter.loadData(select, money, number, QRcode, orderid, shopName);
    }

    @Override
    protected AliPayPresenter createPresenter() {
        return new AliPayPresenter(this, mComposeSubscription);
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvBtNumber() {
        return tvBtNumber;
    }

    public TextView getTvMoney() {
        return tvMoney;
    }

    public ImageView getIvQrCode() {
        return ivQrCode;
    }

    public LinearLayout getLlQ() {
        return llQ;
    }

    public LinearLayout getLlTime() {
        return llTime;
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    /**
     * Tapping rl_save only calls the presenter's permissionUtils.
     */
    @OnClick(R.id.rl_save)
    public void onSaveClicked() {
        mPresenter.permissionUtils();
    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        mPresenter.onLlTimeClicked();
    }

    @OnClick(R.id.pay_yes)
    public void onPayYesClicked() {
        mPresenter.onPayYesClicked();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the presenter's onDestroy.
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
