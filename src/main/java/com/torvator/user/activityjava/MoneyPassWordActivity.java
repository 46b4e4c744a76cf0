/*
 * Shows a password entry screen whose behaviour lies in MoneyPasswordPresenter; the activity only
 * supplies the layout, closes on the return tap and exposes the entry field to the presenter
 * through getEdPassword.
 */
package com.torvator.user.activityjava;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.MoneyPasswordPresenter;
import com.torvator.user.view.SeparatedEditText;

public class MoneyPassWordActivity extends BaseActivityJava<MoneyPasswordPresenter> {
    @BindView(R.id.ed_password)
    SeparatedEditText edPassword;

    @Override
    protected MoneyPasswordPresenter createPresenter() {
        return new MoneyPasswordPresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected int getLayoutResId() {
        // Same layout as MoneyPassTwoWordActivity.
        return R.layout.activity_money_pass_word;
    }

    @OnClick(R.id.my_return_return)
    public void onReturnClicked() {
        finish();
    }

    public SeparatedEditText getEdPassword() {
        return edPassword;
    }
}
