/*
 * Shows the details of one VIP purchase record, identified by the streamNo intent extra. initView
 * reads the extra, sets the toolbar title and lets the presenter prepare the views. loadData then
 * asks the presenter for that record, so streamNo must be read before loadData runs. The presenter
 * fills the bound text fields through the getters.
 */
package com.torvator.user.activityjava;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;

public class VipOpenRecordActivity extends BaseActivityJava<VipOpenRecordPresenter> {

    @BindView(R.id.tv_vip1)
    TextView TvVip1;               //Bundle发起支付
    @BindView(R.id.tv_vip2)
    TextView TvVip2;               //订单号
    @BindView(R.id.tv_vip3)
    TextView TvVip3;               //会员权益
    @BindView(R.id.tv_vip4)
    TextView TvVip4;               //购买周期
    @BindView(R.id.tv_vip5)
    TextView TvVip5;               //支付类型
    @BindView(R.id.tv_vip6)
    TextView TvVip6;               //支付时间
    @BindView(R.id.tv_vip7)
    TextView TvVip7;               //支付方式
    @BindView(R.id.tv_vip8)
    TextView TvVip8;               //支付金额
    @BindView(R.id.tv_vip9)
    TextView TvVip9;               //开通时间
    @BindView(R.id.tv_vip10)
    TextView TvVip10;              //到期时间
    @BindView(R.id.linear_vip2)
    LinearLayout mLinear2;
    @BindView(R.id.tv_name1)
    TextView TvName1;
    @BindView(R.id.iv_left_image)
    ImageView mToolbarClose;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    /**
     * Null if the extra was not passed, and it is handed to the presenter as it is.
     */
    private String streamNo;


    @Override
    protected VipOpenRecordPresenter createPresenter() {
        return new VipOpenRecordPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        // Base setup runs first, before this screen's own title and presenter setup.
        super.initView();
        streamNo = getIntent().getStringExtra("streamNo");
        mToolbarTitle.setText(R.string.Open_details);
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        mPresenter.loadData(streamNo);
    }

    /**
     * These getters let the presenter write each record field. The field comments above give what
     * each one shows.
     */
    public TextView getTvVip1() {
        return TvVip1;
    }

    public TextView getTvVip2() {
        return TvVip2;
    }

    public TextView getTvVip3() {
        return TvVip3;
    }

    public TextView getTvVip4() {
        return TvVip4;
    }

    public TextView getTvVip5() {
        return TvVip5;
    }

    public TextView getTvVip6() {
        return TvVip6;
    }

    public TextView getTvVip7() {
        return TvVip7;
    }

    public TextView getTvVip8() {
        return TvVip8;
    }

    public TextView getTvVip9() {
        return TvVip9;
    }

    public TextView getTvVip10() {
        return TvVip10;
    }

    public TextView getTvName1() {
        return TvName1;
    }

    public LinearLayout getmLinear2() {
        return mLinear2;
    }

    /**
     * The back icon closes the screen without returning a result.
     */
    @OnClick(R.id.iv_left_image)
    public void getBack() {
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_open_record;
    }

}
