/*
 * Lets the user exchange points for an amount. The intent extras "parameter_red_integral" and
 * "type" go to the presenter, which works with the bound views exposed through the getters at the
 * end. Data is reloaded on every resume. The confirm button is guarded against fast repeat taps.
 * The "all" button derives the largest allowed input from the hint text.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.presenterjava.ExchangeIntegralPresenter;
import com.torvator.user.utils.FastClickUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ExchangeIntegralActivity extends BaseActivityJava<ExchangeIntegralPresenter>{


    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ed_input)
    EditText etInput;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.bt_yes)
    Button btnYes;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;
    @BindView(R.id.derate_service_charge)
    TextView tvService;
    @BindView(R.id.title_tv_content)
    TextView titleTvContent;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    String stringExtra;
    String type;

    @Override
    protected ExchangeIntegralPresenter createPresenter() {
        return new ExchangeIntegralPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        stringExtra = getIntent().getStringExtra("parameter_red_integral");
        type = getIntent().getStringExtra("type");
        // Both extras may be null if the caller did not supply them, and they are passed on
        // unchecked.
        mPresenter.initView(stringExtra,type);
        ivGg.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so balances shown are refreshed
        // after leaving and coming back.
        mPresenter.loadDate();
    }

    @OnClick({R.id.bt_yes})
    public void onBtNextClicked() {
        // Requests the exchange only when FastClickUtil does not report a fast repeat tap, so a
        // double tap sends one request.
        if(!FastClickUtil.isFastClick()){//不是双击
            mPresenter.getMoney(type);
        }

    }
    @OnClick({R.id.tv_all})
    public void onTvAllClicked(){
        String hint = tvHint.getText().toString().trim();
        if (hint ==null) {
            return;
        }
        // Hints of 4 or fewer characters cannot yield a number and just show the toast.
        if (hint.length()>4){
           // Drops the last 4 characters of the hint; what remains must parse as a decimal, or
           // BigDecimal throws NumberFormatException.
           String content =hint.substring(0,hint.length()-4);
            BigDecimal a1 = new BigDecimal(content);
            BigDecimal b1 = new BigDecimal("5");
            // Scale 0 with rounding mode 1 (ROUND_DOWN) drops the fraction; multiplying back by 5
            // gives the largest multiple of 5 not above the value, so 123 becomes 24 then 120.
            BigDecimal shang = a1.divide(b1, 0, 1);
            shang = shang.multiply(b1);
            Double aDouble = Double.valueOf(shang.toEngineeringString());
            //乘以10
            Double c = aDouble * 10;
            // A result under 50 means the remaining value was below 5 (for example 4 becomes 0),
            // so no input is filled and the toast is shown instead.
            if (c>=50){
                // Always two decimal places, at least one integer digit.
                DecimalFormat f = new DecimalFormat("#0.00");
                String xiaoshu = f.format(c);
                etInput.setText(xiaoshu);
            }else {
                ToastUtil.showToast(this,getString(R.string.dlg_text_21));
            }
        }else {
            ToastUtil.showToast(this,getString(R.string.dlg_text_21));
        }


    }

    @OnClick({R.id.derate_service_charge})
    public void onTvService(){
         // The service-charge text is handled entirely by the presenter.
         mPresenter.getTvServive();
    }

    /**
     * 点击返回
     */
    @OnClick({R.id.iv_left_image})
    public void onFinshClicked(){
        finish();
    }

    /**
     * 选择兑换积分
     */
    @OnClick({R.id.rl_select})
    public void onClick() {
       // Choosing which points to exchange is delegated to the presenter.
       mPresenter.getSelectExchangeInteral();

    }
    /**
     * The getters from here on expose bound views so code outside the activity can read and fill
     * them.
     */
    public TextView getTvHint() {
        return tvHint;
    }

    public EditText getEtInput() {
        return etInput;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTitleName() {
        return tvTitleName;
    }

    public Button getBtnYes() {
        return btnYes;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exchange_integral;
    }

    public TextView getTitleTvContent() {
        return titleTvContent;
    }

    public WebView getWv() {
        return wv;
    }

    public TextView getTvAll() {
        return tvAll;
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getIvType() {
        return ivType;
    }

    public TextView getTvType() {
        return tvType;
    }

    public TextView getTvService() {
        return tvService;
    }
}
