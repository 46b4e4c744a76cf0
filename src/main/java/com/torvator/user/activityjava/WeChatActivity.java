/*
 * Shows an order's QR code and payment details. It reads the order values from the launching
 * intent's extras and hands them to WeChatPresenter, which fills the views through the getters
 * here. ButterKnife binds the back, save, time and pay-confirm taps; back closes the screen and
 * the other three are forwarded to the presenter.
 */
package com.torvator.user.activityjava;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.WeChatPresenter;

public class WeChatActivity extends BaseActivityJava<WeChatPresenter> {

    @BindView(R.id.tv_bt_number)
    TextView tvBtNumber;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_q)
    LinearLayout llQ;
    /**
     * Values from the launching intent, kept only to pass to the presenter.
     */
    private String QRcode;
    private String orderid;
    private String select;
    private String number;
    private String money;
    private String shopName;

    @Override
    protected WeChatPresenter createPresenter() {
        return new WeChatPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_chat;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {

        // Each value is read as a string, and a key the intent lacks yields null.
        Bundle extras = getIntent().getExtras();
        QRcode = extras.getString("QRcode");
        orderid = extras.getString("orderid");
        select = extras.getString("select");
        number = extras.getString("number");
        money = extras.getString("money");
        shopName = extras.getString("shopName");
        // The presenter's argument order differs from the order the values are read in.
        mPresenter.loadData(select, money, number, QRcode, orderid, shopName);

    }

    /**
     * These getters are how the presenter reaches the bound views.
     */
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


    /**
     * The presenter is told only after the activity's own teardown has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();

    }
}
