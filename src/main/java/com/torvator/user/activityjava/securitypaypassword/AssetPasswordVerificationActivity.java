/*
 * A screen where the user enters a verification code, with most of the logic handed to a
 * presenter. The activity exposes its bound views through getters so the presenter can fill and
 * update them in initView and loadData. The activity itself handles taps. Back finishes the screen
 * and the delete icon clears the input. Send-code and next both skip rapid repeat taps; next also
 * stops on empty input with a toast before passing the code on.
 */
package com.torvator.user.activityjava.securitypaypassword;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.securitypaypassword.AssetPasswordVerificationPresenter;
import com.torvator.user.utils.FastClickUtil;

/**
 * 资金密码 输入密码  验证码 验证页面
 */

public class AssetPasswordVerificationActivity extends BaseActivityJava<AssetPasswordVerificationPresenter> {

    @BindView(R.id.code_send_tv)
    TextView codeSendTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.code_phone_ed)
    EditText codePhoneEd;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected AssetPasswordVerificationPresenter createPresenter() {
        // The presenter gets this activity and the inherited mComposeSubscription, so the two
        // share one subscription holder.
        return new AssetPasswordVerificationPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData();
    }

    /**
     * These getters are the presenter's only way to reach the bound views, since the fields are
     * package-private.
     */
    public TextView getCodeSendTv() {
        return codeSendTv;
    }

    public TextView getTvPhone() {
        return tvPhone;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }

    public EditText getCodePhoneEd() {
        return codePhoneEd;
    }

    public Button getBtnNext() {
        return btnNext;
    }

    @OnClick(R.id.my_return_return)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.iv_delete)
    public void onIvDeleteClicked() {
        codePhoneEd.setText("");
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        // A tap that FastClickUtil reports as too quick after the last one is dropped, so the code
        // is not submitted twice.
        if (FastClickUtil.isFastClick())
            return;
        String code = codePhoneEd.getText().toString();
        // getText().toString() never returns null here, so this catches only the empty string; for
        // "" the toast shows and the presenter is not called.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, getString(R.string.asset_password_verification_text_2));
            return;
        }
        mPresenter.setOnVerifyCode(code);
    }

    @OnClick(R.id.code_send_tv)
    public void onSendCodeClicked() {
        // Uses the same repeat-tap guard as next, so a double tap does not request two codes.
        if (FastClickUtil.isFastClick())
            return;
        mPresenter.getVerifyCode();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_asset_password_verification;
    }
}
