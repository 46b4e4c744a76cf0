/*
 * Password-entry screen backed by MoneyPasswordThreePresenter. It sets its two title texts and
 * shows the forget link. The return control closes the screen, and the forget link opens
 * AssetPasswordVerificationActivity and closes this one.
 */
package com.torvator.user.activityjava;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.securitypaypassword.AssetPasswordVerificationActivity;
import com.torvator.user.presenterjava.MoneyPasswordThreePresenter;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.SeparatedEditText;

public class MoneyPassThreeWordActivity extends BaseActivityJava<MoneyPasswordThreePresenter> {

    @Override
    protected MoneyPasswordThreePresenter createPresenter() {
        return new MoneyPasswordThreePresenter(this, mComposeSubscription);
    }


    @BindView(R.id.ed_password)
    SeparatedEditText edPassword;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.forget_tv)
    TextView forgetTv;

    @Override
    protected int getLayoutResId() {
        // Title texts are set in loadData rather than taken from this layout.
        return R.layout.activity_money_pass_word;
    }

    @Override
    protected void initView() {

        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        tvTitle.setText(getString(R.string.buy_text_please));
        tvTitleName.setText(getString(R.string.buy_text_edit));
        // Made visible here, so the forget path is offered on this screen.
        forgetTv.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.my_return_return)
    public void onReturnClicked() {
        finish();
    }

    @OnClick(R.id.forget_tv)
    public void onForgetTvClicked() {
        // Fast clicks are ignored, so only one verification screen opens. finish then removes this
        // screen from the back stack.
        if (!FastClickUtil.isFastClick()) {
            IntentUtils.gotoActivity(this, AssetPasswordVerificationActivity.class);
            finish();
        }
    }
    /**
     * Only edPassword gets a public getter; the other views are set inside this class.
     */
    public SeparatedEditText getEdPassword() {
        return edPassword;
    }

}
