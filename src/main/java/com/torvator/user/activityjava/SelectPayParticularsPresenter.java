/*
 * Fetches one payment record by stream number and writes it into the detail rows of
 * SelectPayParticularsActivity. initView copies the activity's bound TextViews and second-line
 * layout into fields, and the success callback in loadData writes into them, so initView has to
 * run before a response arrives. loadData sends the request through VipModelJava with a
 * ProgressSubscriber that carries the listener and the activity.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvator.user.beans.VipOpenRecordBean;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.VipModelJava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.JsonHelper;

import rx.subscriptions.CompositeSubscription;

public class SelectPayParticularsPresenter extends BasePresenterjava<SelectPayParticularsActivity, VipModelJava> {
    /**
     * References borrowed from the activity in initView; they stay null until then.
     */
    private TextView tvName1;
    private TextView tvName2;
    private TextView tvName3;
    private TextView tvName4;
    private TextView tvName5;
    private TextView tvName6;
    private TextView tvName7;
    private TextView tvName8;
    private TextView tvData1;
    private TextView tvData2;
    private TextView tvData3;
    private TextView tvData4;
    private TextView tvData5;
    private TextView tvData6;
    private TextView tvData7;
    private TextView tvData8;
    private LinearLayout mLine2;

    public SelectPayParticularsPresenter(SelectPayParticularsActivity view, CompositeSubscription composeSubscription) {
        super(view, composeSubscription);
        mModel = new VipModelJava();
    }

    public void initView() {
        tvName1 = mView.getTvName1();
        tvName2 = mView.getTvName2();
        tvName3 = mView.getTvName3();
        tvName4 = mView.getTvName4();
        tvName5 = mView.getTvName5();
        tvName6 = mView.getTvName6();
        tvName7 = mView.getTvName7();
        tvName8 = mView.getTvName8();
        tvData1 = mView.getTvData1();
        tvData2 = mView.getTvData2();
        tvData3 = mView.getTvData3();
        tvData4 = mView.getTvData4();
        tvData5 = mView.getTvData5();
        tvData6 = mView.getTvData6();
        tvData7 = mView.getTvData7();
        tvData8 = mView.getTvData8();
        mLine2 = mView.getmLine2();
    }

    public void loadData(String streamNo, String rewardWt, String rewardMt) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> resultApi) {
                super.onSuccess(requestType, resultApi);
                // The response's data string is parsed into VipOpenRecordBean. getPaymentWay must
                // be non-null because equals is called on it.
                VipOpenRecordBean bean = JsonHelper.fromJson(resultApi.getData(), VipOpenRecordBean.class);
                // Rows 1 to 3 depend on the payment way. "100" keeps the second line and shows two
                // prefixed amounts, while "101", "300" and "301" hide it and show one amount. Any
                // other value leaves rows 1 to 3 unchanged.
                if (bean.getPaymentWay().equals("100")){
                    tvData1.setText("RT"+bean.getConsumeRt());
                    tvData2.setText("MT"+bean.getConsumeMt());
                    tvData3.setText("红分");
                }else if (bean.getPaymentWay().equals("101")){
                    mLine2.setVisibility(View.GONE);
                    tvName1.setText("消费佣金金额");
                    tvData1.setText("￥"+bean.getConsumeComm());
                    tvData3.setText("佣金");
                }else if (bean.getPaymentWay().equals("300")){
                    mLine2.setVisibility(View.GONE);
                    tvName1.setText("支付金额");
                    tvData1.setText("￥"+bean.getAmount());
                    tvData3.setText("支付宝");
                }else if (bean.getPaymentWay().equals("301")){
                    mLine2.setVisibility(View.GONE);
                    tvName1.setText("支付金额");
                    tvData1.setText("￥"+bean.getAmount());
                    tvData3.setText("微信");
                }
                // Rows 4 and 5 come from the arguments, not from the response, so a null rewardWt
                // prints as "WTnull".
                tvData4.setText("WT"+rewardWt);
                tvData5.setText("MT"+rewardMt);
                tvData6.setText(bean.getMemberCardName());
                tvData7.setText(bean.getStreamNo());
                tvData8.setText(bean.getCreateTime());
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // A failure is only passed to the base listener, so the rows keep whatever text
                // the layout gave them.
                super.onFailure(requestType, e);
            }
        };
        // The listener and the activity are handed to ProgressSubscriber, and the subscription
        // that pbqrddo returns is passed to addToCompose.
        ProgressSubscriber subscriber = new ProgressSubscriber("trade/pbqrr.do",listener,mView);
        addToCompose(mModel.pbqrddo(streamNo,subscriber));
    }
}
