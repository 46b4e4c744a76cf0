/*
 * Shows a payment result from a serialized bean passed in the launching intent. loadData takes the
 * amount, order number, pay type and time from whichever bean fields are set and writes them to
 * the text views. It then shows or hides the order money, MT, RT and COMM rows by pay type. No
 * presenter is created. The back image closes the page; the confirm button closes it and opens the
 * main activity.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.SelectPayRoyalCityBeans;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.ui.activity.MainActivity;

public class RoyalCityPayRedActivity extends BaseActivityJava {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number_shop)
    TextView tvNumberShop;
    @BindView(R.id.tv_order_money)
    TextView tvOrdermoney;
    @BindView(R.id.tv_rt_one)
    TextView tvRtOne;
    @BindView(R.id.tv_mt_one)
    TextView tvMtOne;
    @BindView(R.id.tv_comm_one)
    TextView tvCommOne;
    @BindView(R.id.rl_order_money)
    RelativeLayout rlOrdeMoney;
    @BindView(R.id.rl_mt_one)
    RelativeLayout rlMtOne;
    @BindView(R.id.rl_RT_one)
    RelativeLayout rlRtOne;
    @BindView(R.id.rl_comm_one)
    RelativeLayout rlCommOne;

    /**
     * select starts empty so the equals checks below still run when the bean has no pay type.
     */
    private String money,orderid,select="",timeString;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_royal_city_pay_two;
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
        // The intent must carry this extra; it is cast and used without a null check.
        SelectPayRoyalCityBeans serializableExtra =
                (SelectPayRoyalCityBeans) getIntent().getSerializableExtra("selectPayRoyalCityBeans");
        // Later non-null fields override earlier ones: getMoney over getAmt, getCreateTime over
        // getTrade_time and getOrderNo over getStreamNo. So amt "50" with money "48" shows 48.
        if(serializableExtra.getAmt()!=null){
            money=serializableExtra.getAmt();
        }
        if(serializableExtra.getMoney()!=null){
            money=serializableExtra.getMoney();
        }
        if(serializableExtra.getStreamNo()!=null){
            orderid=serializableExtra.getStreamNo();
        }
        if(serializableExtra.getPayType()!=null){
            select=serializableExtra.getPayType();
        }
        if(serializableExtra.getTrade_time()!=null){
            timeString=serializableExtra.getTrade_time();
        }
        if(serializableExtra.getCreateTime()!=null){
            timeString=serializableExtra.getCreateTime();
        }
        if(serializableExtra.getOrderNo()!=null){
            orderid=serializableExtra.getOrderNo();
        }

        // Shown with an MT prefix, e.g. 12 becomes "MT12"; when absent, the text keeps the
        // layout's value.
        if(serializableExtra.getTaskScorePoint()!=null){
            tvMtOne.setText("MT"+serializableExtra.getTaskScorePoint());
        }
        tvMoney.setText("¥ "+money);
        tvNumberShop.setText(""+orderid);
        tvTime.setText(""+timeString);
        tvOrdermoney.setText("¥ "+money);

        // The bonus point goes to the RT text for pay type "0" and to the COMM text for "1"; other
        // types leave both texts as the layout set them.
        if(serializableExtra.getBonusPoint()!=null){
            if(select.equals("0")){
                tvRtOne.setText("RT"+serializableExtra.getBonusPoint());
            }else if(select.equals("1")){
                tvCommOne.setText("COMM"+serializableExtra.getBonusPoint());
            }
        }

        // Pay types "300" and "301" only make the order money row visible. "0" shows MT and RT and
        // hides order money and COMM, while "1" shows only COMM. Any other type leaves every row
        // as the layout set it.
        if(select.equals("300")){//支付宝
            rlOrdeMoney.setVisibility(View.VISIBLE);
        }else if(select.equals("301")){
            rlOrdeMoney.setVisibility(View.VISIBLE);
        }else if(select.equals("0")){
            rlOrdeMoney.setVisibility(View.GONE);
            rlMtOne.setVisibility(View.VISIBLE);
            rlRtOne.setVisibility(View.VISIBLE);
            rlCommOne.setVisibility(View.GONE);
        }else if(select.equals("1")){
            rlOrdeMoney.setVisibility(View.GONE);
            rlMtOne.setVisibility(View.GONE);
            rlRtOne.setVisibility(View.GONE);
            rlCommOne.setVisibility(View.VISIBLE);
        }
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
