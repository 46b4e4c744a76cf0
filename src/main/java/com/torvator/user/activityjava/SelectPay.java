/*
 * Lets the user choose a payment method for an order and start payment through a
 * SelectPayTwoPresenter. initView reads the order id, accepted payment ids, shop name, amount and
 * money type from the intent extras. It reveals one option row per accepted id and then calls the
 * presenter's initView, while loadData asks the presenter to load the shop and order. Tapping a
 * row stores its numeric code in select and has the presenter show that choice. One further bound
 * view sends the stored code with the order id to the presenter's getPayOrder.
 */
package com.torvator.user.activityjava;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.basiclib.utils.SWLog;
import com.torvator.user.R;
import com.torvator.user.presenterjava.SelectPayTwoPresenter;
import com.torvator.user.utils.FastClickUtil;

public class SelectPay extends BaseActivityJava<SelectPayTwoPresenter> {
    @BindView(R.id.ll_atm)
    LinearLayout llAtm;
    @BindView(R.id.rb_atm)
    RadioButton rbAtm;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_tapay)
    LinearLayout llTapay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_redpay)
    LinearLayout llRedpay;
    @BindView(R.id.pay_webView)
    WebView payWebView;
    @BindView(R.id.rb_red)
    RadioButton rbRed;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.rb_tapay)
    RadioButton rbTapay;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_balance)
    RadioButton rbBalance;

    /**
     * Code of the chosen method, using the same codes as the paymentid entries. It stays 0 until a
     * row is tapped, and 0 matches no payment case.
     */
    int select = 0;
    String paymentid,orderid;
    private String shopName,money,money_type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_pay2;
    }

    @Override
    protected SelectPayTwoPresenter createPresenter() {
        // The presenter gets this activity and the base class's mComposeSubscription.
        return new SelectPayTwoPresenter(this, mComposeSubscription);
    }

    @OnClick({2131296953})
    public void onFinishClicked() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // getExtras must not be null here. A null paymentid skips the loop and leaves every option
        // row as the layout set it.
        Bundle extras = getIntent().getExtras();
        orderid = extras.getString("orderid");
        paymentid = extras.getString("paymentid");
        shopName = extras.getString("shopName");
        money = extras.getString("money");
        money_type = extras.getString("money_type");
        SWLog.e("====="+paymentid);
        if(paymentid!=null){
            // paymentid is a comma-separated id list and each entry is compared exactly. For
            // example, "1,300" shows llTapay and llAli, while "1, 300" shows only llTapay because
            // of the space.
            String[] split = paymentid.split(",");
            for (int i = 0; i < split.length; i++) {
                if(split[i].equals("1")){
                    llTapay.setVisibility(View.VISIBLE);
                }
                if(split[i].equals("100")){
                    llRedpay.setVisibility(View.VISIBLE);
                }
                if(split[i].equals("101")){
                    llBalance.setVisibility(View.VISIBLE);
                }
                if(split[i].equals("300")){
                    llAli.setVisibility(View.VISIBLE);
                }
                if(split[i].equals("201")){
                    llAtm.setVisibility(View.VISIBLE);
                }
                if(split[i].equals("200")){
                    llBank.setVisibility(View.VISIBLE);
                    //银行支付
                }
                if(split[i].equals("301")){
                    llWechat.setVisibility(View.VISIBLE);
                }
            }
        }


        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Passes the shopName and orderid that initView read from the extras.
        mPresenter.loadData(shopName, orderid);
    }

    /**
     * The bound fields are package-private and the presenter lives in another package, so these
     * getters give classes outside this package access to the views.
     */
    public RadioButton getRbAli() {
        return rbAli;
    }

    public RadioButton getRbBalance() {
        return rbBalance;
    }

    public RadioButton getRbRed() {
        return rbRed;
    }

    public RadioButton getRbTapay() {
        return rbTapay;
    }

    public RadioButton getRbWechat() {
        return rbWechat;
    }

    public RadioButton getRbAtm() {
        return rbAtm;
    }

    public RadioButton getRbBank() {
        return rbBank;
    }

    public WebView getPayWebView() {
        return payWebView;
    }

    /**
     * A row tap only records its code and asks the presenter to show the choice; payment starts
     * only from the last case.
     */
    @OnClick({2131296953, R.id.ll_atm, R.id.ll_bank, R.id.ll_wechat, R.id.ll_tapay, R.id.ll_ali, R.id.ll_balance, 2131296453 ,R.id.ll_redpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296953:
                finish();
                break;
            // Each row code has a matching case in the payment switch below. For example, tapping
            // llAli sets 300, and a later payment click sends "300" with empty money fields.
            case R.id.ll_redpay:
                select = 100;
                mPresenter.showSelect(select);
                break;
            case R.id.ll_tapay:
                select = 1;
                mPresenter.showSelect(select);
                break;
            case R.id.ll_atm:
                select = 201;
                mPresenter.showSelect(select);
                break;
            case R.id.ll_bank:
                select = 200;
                mPresenter.showSelect(select);
                break;
            case R.id.ll_wechat:
                select = 301;
                mPresenter.showSelect(select);
                break;
            case R.id.ll_ali:
                select = 300;
                mPresenter.showSelect(select);
                break;
            case R.id.ll_balance:
                select = 101;
                mPresenter.showSelect(select);
                break;
            case 2131296453:
                // When FastClickUtil reports a click too soon after the last one, nothing is sent.
                if (FastClickUtil.isFastClick()) {
                    break;
                }
                // Only codes 200 and 201 pass money and money_type; the others send empty strings
                // for both.
                switch (select) {
                    case 1://获取tapay请求参数
                        mPresenter.getPayOrder(orderid,"1","","");
                        break;
                    case 100://红卡支付
                        mPresenter.getPayOrder(orderid,"100","","");
                        break;
                    case 200://银行借记卡支付
                        mPresenter.getPayOrder(orderid,"200",money,money_type);
                        break;
                    case 201://前台ATM银行账户支付
                        mPresenter.getPayOrder(orderid,"201",money,money_type);
                        break;
                    case 300://支付宝支付
                        mPresenter.getPayOrder(orderid,"300","","");
                        break;
                    case 301://微信支付
                        mPresenter.getPayOrder(orderid,"301","","");
                        break;
                    case 101://前台Balance支付
                        mPresenter.getPayOrder(orderid,"101","","");
                        break;
                }
                break;
        }
    }
}
