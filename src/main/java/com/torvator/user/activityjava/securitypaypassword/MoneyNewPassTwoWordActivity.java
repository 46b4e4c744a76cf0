/*
 * The second step of setting a new asset password. It takes the first entry from the "password"
 * intent extra and hands it to the presenter, which drives the entry field, confirm button and
 * progress bar through getters. It reuses the first step's layout and only changes the title text.
 */
package com.torvator.user.activityjava.securitypaypassword;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.securitypaypassword.MoneyNewPasswordTwoPresenter;
import com.torvator.user.view.SeparatedEditText;

public class MoneyNewPassTwoWordActivity extends BaseActivityJava<MoneyNewPasswordTwoPresenter> {

    @BindView(R.id.ed_password)
    SeparatedEditText edPassword;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.view_pb)
    ProgressBar viewPb;

    private String password;

    @Override
    protected MoneyNewPasswordTwoPresenter createPresenter() {
        return new MoneyNewPasswordTwoPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        // Null if the extra is absent; loadData passes whatever is read here, so it must run
        // before loadData.
        password = getIntent().getStringExtra("password");
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // The title is replaced here because the layout is shared with the first step.
        tvTitle.setText(getString(R.string.asset_password_verification_text_7));
        mPresenter.loadDate(password);
    }

    @OnClick(R.id.my_return_return)
    public void onReturnClicked() {
        finish();
    }

    public SeparatedEditText getEdPassword() {
        return edPassword;
    }

    public Button getBtnYes() {
        return btnYes;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }

    @Override
    protected int getLayoutResId() {
        // The same layout as MoneyNewPassWordActivity; only the title set in loadData tells the
        // two screens apart.
        return R.layout.activity_money_new_pass_word;
    }
}
