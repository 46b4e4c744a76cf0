/*
 * Screen for entering a ZFB account number. The confirm handler shows a progress indicator, then
 * either hands non-empty input to AddZfbMumberPresenter or hides the indicator and shows a hint.
 */
package com.torvator.user.activityjava;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.presenterjava.AddZfbMumberPresenter;
import com.torvator.user.utils.StringUtilsTwo;

public class AddZfbNumberActivity extends BaseActivityJava<AddZfbMumberPresenter> {

    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.ed_zfb_number)
    EditText edZfbNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_zfb_number;
    }

    @Override
    protected AddZfbMumberPresenter createPresenter() {
      // Built with this activity and the base class's subscription container.
      return  new AddZfbMumberPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
        // Character list handed to StringUtilsTwo.setDigits together with the account field.
        String digits = "abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHJIKLMNOPQRSTUVWXYZ~!@#$%^&*()t[]{}<>_t+\u2212=<>.,:;?-...\u2013/\\|\"\"''";
        StringUtilsTwo.setDigits(digits, edZfbNumber);
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnYesClicked() {
        //展示菊花
        mPresenter.showPb();
        //获取到输入的支付宝
        String s = edZfbNumber.getText().toString();
        // Only the length is checked, so any text of at least one character, spaces included, goes
        // to the presenter; in that branch the indicator stays shown here, which leaves hiding it
        // to the presenter.
        if (s.length()> 0) {
            mPresenter.setZfbNumber(s);
        }else{
            //消失菊花
            mPresenter.noShowPb();
            //提示语
            ToastUtil.showToast(this,R.string.my_purse_text_16);
        }
    }

    /**
     * Exposed for the presenter, which receives this activity.
     */
    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }
}
