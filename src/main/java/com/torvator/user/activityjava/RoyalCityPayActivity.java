/*
 * Shows a payment result page. loadData copies money, order id, number and time from the launching
 * intent's extras into the bound text views, and shows the number row only when the 'select' extra
 * equals "1". No presenter is created. The back image closes the page; the confirm button closes
 * it and opens the main activity.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.ui.activity.MainActivity;

public class RoyalCityPayActivity extends BaseActivityJava {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_bt_number)
    RelativeLayout rlBtNumber;
    private String money,orderid,select,number,timeString;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_royal_city_pay;
    }

    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void loadData() {
        // The intent must carry extras with a non-null 'select', since it is compared with equals.
        Bundle extras = getIntent().getExtras();
        money=extras.getString("money");
        orderid=extras.getString("orderid");
        select=extras.getString("select");
        number=extras.getString("number");
        timeString=extras.getString("timeString");
        if(select.equals("1")){
            rlBtNumber.setVisibility(View.VISIBLE);
        }else {
            rlBtNumber.setVisibility(View.GONE);
        }
        // The resource string is the format pattern and money is its single argument.
        tvMoney.setText(String.format(getString(R.string.royal_city_pay_7),money));
        tvNumber.setText(number);
        tvOrder.setText(orderid);
        tvTime.setText(timeString);

    }

    /**
     * For pay_yes, the generated binding calls this before onMainClicked.
     */
    @OnClick({R.id.iv_left_image,R.id.pay_yes})
    public void onFinishClicked() {
        finish();
    }
    @OnClick(R.id.pay_yes)
    public void onMainClicked() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
