/*
 * Shows a password entry screen that reads a "password" string from its launching intent and hands
 * it to its presenter, which works on the entry field, confirm button and progress bar through the
 * public getters. loadData passes on the password that initView stored, so it depends on initView
 * having run first.
 */
package com.torvator.user.activityjava;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.MoneyPasswordTwoPresenter;
import com.torvator.user.view.SeparatedEditText;

public class MoneyPassTwoWordActivity extends BaseActivityJava<MoneyPasswordTwoPresenter> {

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
    protected MoneyPasswordTwoPresenter createPresenter() {
        return new MoneyPasswordTwoPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        // getStringExtra yields null when the launcher sent no "password" extra, and that null
        // reaches the presenter unchanged.
        password = getIntent().getStringExtra("password");
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        tvTitle.setText(getString(R.string.activity_setting_safety__text6));
        mPresenter.loadDate(password);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money_pass_word;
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

}
