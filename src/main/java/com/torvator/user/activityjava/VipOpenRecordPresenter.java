/*
 * Fetches one membership-opening record by stream number and writes its fields into the record
 * screen's text views. initView copies view references from the activity into fields, and
 * loadData's success callback writes into them, so initView has to run before a response arrives.
 * The request goes through VipModelJava with a ProgressSubscriber tied to the activity. The
 * resulting subscription is added to the base presenter's shared CompositeSubscription so it is
 * cleared with the others.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.beans.VipOpenRecordBean;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.VipModelJava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.JsonHelper;

import rx.subscriptions.CompositeSubscription;

public class VipOpenRecordPresenter extends BasePresenterjava<VipOpenRecordActivity, VipModelJava> {

    /**
     * Cached from the activity by initView; null until then.
     */
    private TextView tvVip1, tvVip2, tvVip3, tvVip4, tvVip5, tvVip6, tvVip7, tvVip8, tvVip9, tvVip10, tvName1;
    private LinearLayout mLinear2;

    public VipOpenRecordPresenter(VipOpenRecordActivity view, CompositeSubscription composeSubscription) {
        super(view, composeSubscription);
        // The base presenter receives only the view and the subscription container, so the model
        // is created here.
        mModel = new VipModelJava();
    }

    public void initView() {
        tvVip1 = mView.getTvVip1();
        tvVip2 = mView.getTvVip2();
        tvVip3 = mView.getTvVip3();
        tvVip4 = mView.getTvVip4();
        tvVip5 = mView.getTvVip5();
        tvVip6 = mView.getTvVip6();
        tvVip7 = mView.getTvVip7();
        tvVip8 = mView.getTvVip8();
        tvVip9 = mView.getTvVip9();
        tvVip10 = mView.getTvVip10();
        tvName1 = mView.getTvName1();
        mLinear2 = mView.getmLinear2();
    }

    public void loadData(String streamNo) {
        // Response data arrives as a JSON string and is parsed into VipOpenRecordBean inside the
        // callback.
        AbstractSubscriberListener mListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> data) {

                VipOpenRecordBean vipOpenRecordBean= JsonHelper.fromJson(data.getData(),VipOpenRecordBean.class);
                // tvVip1 and tvVip2 get default values here, and some payment branches below
                // overwrite tvVip1 and hide mLinear2.
                tvVip1.setText("RT"+vipOpenRecordBean.getConsumeRt());
                tvVip2.setText("MT"+vipOpenRecordBean.getConsumeMt());
                // Each recognized paymentWay code sets tvVip3 to its own label. Codes 101, 300,
                // 301 and 303 also relabel the amount row through tvName1, put a ￥-prefixed amount
                // in tvVip1 and hide the mLinear2 row; 101 uses getConsumeComm and the other three
                // use getAmount. An unlisted code leaves tvVip3 untouched but still fills the
                // fields below.
                if (vipOpenRecordBean.getPaymentWay().equals("100")){
                    tvVip3.setText("红分");

                }else if (vipOpenRecordBean.getPaymentWay().equals("101")){
                    tvVip3.setText("佣金");
                    mLinear2.setVisibility(View.GONE);
                    tvName1.setText("消耗佣金金额");
                    tvVip1.setText("￥"+vipOpenRecordBean.getConsumeComm());
                    tvVip3.setText("佣金");
                    mLinear2.setVisibility(View.GONE);
                }else if (vipOpenRecordBean.getPaymentWay().equals("102")){
                    tvVip3.setText("结算款支付");
                }else if (vipOpenRecordBean.getPaymentWay().equals("300")){
                    tvVip3.setText("支付宝");
                    mLinear2.setVisibility(View.GONE);
                    tvName1.setText("支付金额");
                    tvVip1.setText("￥"+vipOpenRecordBean.getAmount());
                }else if (vipOpenRecordBean.getPaymentWay().equals("301")){
                    tvVip3.setText("微信");
                    mLinear2.setVisibility(View.GONE);
                    tvName1.setText("支付金额");
                    tvVip1.setText("￥"+vipOpenRecordBean.getAmount());
                }else if (vipOpenRecordBean.getPaymentWay().equals("303")){
                    mLinear2.setVisibility(View.GONE);
                    tvName1.setText("支付金额");
                    tvVip1.setText("￥"+vipOpenRecordBean.getAmount());
                    tvVip3.setText("银行卡支付");
                }
                // These fields are written whatever the payment code is.
                tvVip4.setText("WT"+vipOpenRecordBean.getWt());
                tvVip5.setText("MT"+vipOpenRecordBean.getMt());
                tvVip6.setText(vipOpenRecordBean.getMemberCardName());
                tvVip7.setText(vipOpenRecordBean.getStreamNo());
                tvVip8.setText(vipOpenRecordBean.getPayLoginName());
                tvVip9.setText(vipOpenRecordBean.getPayTime());
                // time_validity is a format string taking two arguments, filled with the start
                // time and then the end time.
                tvVip10.setText(String.format(mView.getString(R.string.time_validity),vipOpenRecordBean.getStartTime(),vipOpenRecordBean.getEndTime()));

            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // Failure is passed to the base listener with no handling specific to this screen.
                super.onFailure(requestType, e);

            }
        };

        ProgressSubscriber mSubscriber = new ProgressSubscriber<String>("trade/pbqrr.do", mListener, mView);
        // Registering the returned subscription lets it be released with the presenter's other
        // requests.
        addToCompose(mModel.pbqrddo(streamNo, mSubscriber));
    }
}
