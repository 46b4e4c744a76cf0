/*
 * The first step of setting a new asset password. It binds only the separated entry field and
 * exposes it to the presenter, which does all setup in initView. The one local action is back,
 * which finishes the screen. It has no loadData override, unlike the second step.
 */
package com.torvator.user.activityjava.securitypaypassword;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.securitypaypassword.MoneyNewPasswordPresenter;
import com.torvator.user.view.SeparatedEditText;

public class MoneyNewPassWordActivity extends BaseActivityJava<MoneyNewPasswordPresenter> {

    @BindView(R.id.ed_password)
    SeparatedEditText edPassword;


    @Override
    protected MoneyNewPasswordPresenter createPresenter() {
        // The presenter is built with this activity and the inherited subscription holder.
        return new MoneyNewPasswordPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @OnClick(R.id.my_return_return)
    public void onReturnClicked() {
        finish();
    }

    /**
     * The presenter reaches the entry field only through this getter.
     */
    public SeparatedEditText getEdPassword() {
        return edPassword;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money_new_pass_word;
    }
}
