/*
 * Shows one repayment's details. initView reads the BankOrderContextBeans passed under the "order"
 * extra and shows or hides the task-points row according to its type. loadData later hands the
 * same object to PaymentDetailsPresenter, which writes its values into the text views exposed by
 * the getters. loadData depends on initView having stored order first.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.beans.BankOrderContextBeans;
import com.torvator.user.presenterjava.PaymentDetailsPresenter;

/**
 * 还款详情
 */
public class PaymentDetailsActivity extends BaseActivityJava<PaymentDetailsPresenter> {

    @BindView(R.id.pay_details_tv_time)
    TextView payDetailsTvTime;
    @BindView(R.id.pay_details_tv_shop_number)
    TextView payDetailsTvShop;
    @BindView(R.id.pay_details_tv_money)
    TextView payDetailsTvMoney;
    @BindView(R.id.pay_details_tv_my_money)
    TextView payDetailsTvMyMoney;
    @BindView(R.id.pay_details_tv_number)
    TextView payDetailsTvNumber;
    @BindView(R.id.tv_task_points)
    TextView tvTaskPoints;
    @BindView(R.id.rl_task_points)
    RelativeLayout rlTaskPoints;
    @BindView(R.id.pay_details_tv_shop_money)
    TextView payDetailsTvShopMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Set only from the launching intent; the activity does not change it afterwards.
     */
    private BankOrderContextBeans order;

    @Override
    protected PaymentDetailsPresenter createPresenter() {
        return new PaymentDetailsPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initView() {
        //noinspection ConstantConditions
        order = (BankOrderContextBeans) getIntent().getSerializableExtra("order");
        mPresenter.initView();
        // A type of "1" hides the whole task-points row; any other value, for example "2", shows
        // it.
        if (order.getType().equals("1")) {
            rlTaskPoints.setVisibility(View.GONE);
        } else {
            rlTaskPoints.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void loadData() {
        mPresenter.loadData(order);
    }

    /**
     * Both the back image and the close view finish the activity through this one handler.
     */
    @OnClick({R.id.iv_left_image, R.id.close})
    public void onFinishClicked() {
        finish();
    }

    /**
     * This returns the view bound to pay_details_tv_number.
     */
    public TextView getPayDetailsTvBank() {
        return payDetailsTvNumber;
    }

    public TextView getPayDetailsTvMoney() {
        return payDetailsTvMoney;
    }

    public TextView getPayDetailsTvMyMoney() {
        return payDetailsTvMyMoney;
    }

    public TextView getPayDetailsTvShop() {
        return payDetailsTvShop;
    }

    public TextView getPayDetailsTvShopMoney() {
        return payDetailsTvShopMoney;
    }

    public TextView getTvTaskPoints() {
        return tvTaskPoints;
    }

    public TextView getPayDetailsTvTime() {
        return payDetailsTvTime;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
