/*
 * Shows the details of a completed payment, either from Intent extras or through
 * SelectPayParticularsPresenter, which fills the same rows. initView reads the extras and lets the
 * presenter cache the bound rows via the getters. For type "4" it fills the rows directly from the
 * extras. loadData asks the presenter for the record only for type "1". The back icon and the
 * confirm button both run getBack, which shows a toast and closes the screen.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;

public class SelectPayParticularsActivity extends BaseActivityJava<SelectPayParticularsPresenter> {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.bu_notarize)
    Button mButton;
    @BindView(R.id.tv_name1)
    TextView TvName1;
    @BindView(R.id.tv_data1)
    TextView TvData1;
    @BindView(R.id.tv_name2)
    TextView TvName2;
    @BindView(R.id.tv_data2)
    TextView TvData2;
    @BindView(R.id.tv_name3)
    TextView TvName3;
    @BindView(R.id.tv_data3)
    TextView TvData3;
    @BindView(R.id.tv_name4)
    TextView TvName4;
    @BindView(R.id.tv_data4)
    TextView TvData4;
    @BindView(R.id.tv_name5)
    TextView TvName5;
    @BindView(R.id.tv_data5)
    TextView TvData5;
    @BindView(R.id.tv_name6)
    TextView TvName6;
    @BindView(R.id.tv_data6)
    TextView TvData6;
    @BindView(R.id.tv_name7)
    TextView TvName7;
    @BindView(R.id.tv_data7)
    TextView TvData7;
    @BindView(R.id.tv_name8)
    TextView TvName8;
    @BindView(R.id.tv_data8)
    TextView TvData8;
    @BindView(R.id.line2)
    LinearLayout mLine2;
    @BindView(R.id.linear_with)
    LinearLayout mLinearWith;
    @BindView(R.id.linear_red)
    LinearLayout mLinearRed;
    @BindView(R.id.linear_close)
    LinearLayout mLinearClose;
    /**
     * Set only in initView. type must be present, and so must payOption for type "4", because
     * equals is called on them directly.
     */
    private String streamNo;
    private String rewardWt;
    private String rewardMt;
    private String type;
    private String payOption;

    @Override
    protected SelectPayParticularsPresenter createPresenter() {
        return new SelectPayParticularsPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        super.initView();
        streamNo = getIntent().getStringExtra("streamNo");
        rewardWt = getIntent().getStringExtra("rewardWt");
        rewardMt = getIntent().getStringExtra("rewardMt");
        type = getIntent().getStringExtra("type");
        payOption = getIntent().getStringExtra("payOption");
        // Must follow view binding, because the presenter copies these row references and later
        // writes into them from its network callback.
        mPresenter.initView();
        // Type "4" renders from extras with no request. Other types leave the rows as the layout
        // defines them unless loadData fetches the record.
        if (type.equals("4")){
            String Amt = getIntent().getStringExtra("Amt");
            String time = getIntent().getStringExtra("time");
            double amt = Double.parseDouble(Amt);
            // Amt is parsed as a double and divided by 100 to two decimals: "1999" gives "19.99"
            // and "5" gives "0.05". A missing or non-numeric Amt throws here.
            String lastAmt = String.format("%.2f",amt/100);
            // Options "300" and "301" differ only in the text of the method row, and both hide the
            // second line and three sections. Any other option skips these rows but still fills
            // rows 7 and 8.
            if (payOption.equals("300")) {
                mLine2.setVisibility(View.GONE);
                mLinearWith.setVisibility(View.GONE);
                mLinearRed.setVisibility(View.GONE);
                mLinearClose.setVisibility(View.GONE);
                TvName1.setText("支付金额");
                TvData1.setText("￥" + lastAmt);
                TvData3.setText("支付宝");
                TvData6.setText("无");
            }else if (payOption.equals("301")){
                mLine2.setVisibility(View.GONE);
                mLinearWith.setVisibility(View.GONE);
                mLinearRed.setVisibility(View.GONE);
                mLinearClose.setVisibility(View.GONE);
                TvName1.setText("支付金额");
                TvData1.setText("￥" + lastAmt);
                TvData3.setText("微信");
                TvData6.setText("无");
            }
            TvData7.setText(streamNo);
            TvData8.setText(time);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only type "1" sends a request, since type "4" was already filled in initView.
        if (type.equals("1")) {
            mPresenter.loadData(streamNo, rewardWt, rewardMt);
        }
    }

    public TextView getTvName1() {
        return TvName1;
    }

    public TextView getTvName2() {
        return TvName2;
    }

    public TextView getTvName3() {
        return TvName3;
    }

    public TextView getTvName4() {
        return TvName4;
    }

    public TextView getTvName5() {
        return TvName5;
    }

    public TextView getTvName6() {
        return TvName6;
    }

    public TextView getTvName7() {
        return TvName7;
    }

    public TextView getTvName8() {
        return TvName8;
    }

    public TextView getTvData1() {
        return TvData1;
    }

    public TextView getTvData2() {
        return TvData2;
    }

    public TextView getTvData3() {
        return TvData3;
    }

    public TextView getTvData4() {
        return TvData4;
    }

    public TextView getTvData5() {
        return TvData5;
    }

    public TextView getTvData6() {
        return TvData6;
    }

    public TextView getTvData7() {
        return TvData7;
    }

    public TextView getTvData8() {
        return TvData8;
    }

    public LinearLayout getmLine2() {
        return mLine2;
    }

    @OnClick({R.id.iv_back, R.id.bu_notarize})
    public void getBack() {
        // Runs for both the back icon and the confirm button, so leaving either way shows the same
        // toast.
        ToastUtil.showToast(this, "支付成功");
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_pay_particulars;
    }
}
