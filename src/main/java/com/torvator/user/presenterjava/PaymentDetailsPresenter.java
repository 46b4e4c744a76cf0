/*
 * Fills a payment-details screen from one bank order bean. The presenter creates its own
 * home-fragment model, and initView must run before loadData: initView copies the activity's text
 * views into fields, and loadData writes the order's bank message, amounts, stream number, apply
 * time and a type-dependent title into them.
 */
package com.torvator.user.presenterjava;

import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.activityjava.PaymentDetailsActivity;
import com.torvator.user.beans.BankOrderContextBeans;
import com.torvator.user.modeljava.HomeFragmentModeljava;

import rx.subscriptions.CompositeSubscription;

public class PaymentDetailsPresenter extends BasePresenterjava<PaymentDetailsActivity, HomeFragmentModeljava> {
    private TextView payDetailsTvBank;
    private TextView payDetailsTvMoney;
    private TextView payDetailsTvMyMoney;
    private TextView payDetailsTvShop;
    private TextView payDetailsTvTime;
    private TextView payDetailsTvShopMoney;
    private TextView tvTaskPoints;
    private TextView tvTitle;

    public PaymentDetailsPresenter(PaymentDetailsActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        // The model is created here rather than passed in, so each presenter instance holds its
        // own.
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {

        // loadData relies on these cached views, so calling it before initView would dereference
        // null fields.
        payDetailsTvBank = mView.getPayDetailsTvBank();
        payDetailsTvMoney = mView.getPayDetailsTvMoney();
        payDetailsTvMyMoney = mView.getPayDetailsTvMyMoney();
        payDetailsTvShop = mView.getPayDetailsTvShop();
        payDetailsTvTime = mView.getPayDetailsTvTime();
        payDetailsTvShopMoney = mView.getPayDetailsTvShopMoney();
        tvTaskPoints = mView.getTvTaskPoints();
        tvTitle = mView.getTvTitle();

    }

    public void loadData(BankOrderContextBeans order) {
        payDetailsTvBank.setText(order.getBankMessage());
        payDetailsTvMoney.setText(order.getEdMoney());
        // Only type "0" shows task points and the first integral label in the title; any other
        // type gets the alternate label and leaves the task points text untouched. getType must be
        // non-null, since equals is called on it.
        if (order.getType().equals("0")){
            tvTaskPoints.setText(""+order.getTaskScore() );
            // Both branches share one format string with a single label substituted, so only that
            // label differs between them.
            tvTitle.setText(String.format(mView.getResources().getString(R.string.my_purse_text_39), mView.getString(R.string.activity_integral_text1)));
        }else {
            tvTitle.setText(String.format(mView.getResources().getString(R.string.my_purse_text_39), mView.getString(R.string.activity_integral_text1_1)));
        }
        payDetailsTvShopMoney.setText(order.getServiceFee());
        payDetailsTvMyMoney.setText(order.getActualAccount());
        // The stream number is converted to text with String.valueOf before display.
        payDetailsTvShop.setText(String.valueOf(order.getStreamNo()));
        payDetailsTvTime.setText(order.getApplyTime());
    }

}
