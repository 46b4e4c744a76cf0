/*
 * Shows the add-card success layout with no presenter; its only behaviour is closing the screen.
 */
package com.torvator.user.activityjava.bank;

import android.view.View;

import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.BasePresenterjava;

/**
 * 添加银行卡成功页面
 */
public class AddBankSuccessActivity extends BaseActivityJava {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_success;
    }

    @Override
    protected BasePresenterjava createPresenter() {
        return null;
    }

    /**
     * The return icon and the confirm button both just call finish, so either one leaves the
     * screen the same way.
     */
    @OnClick({R.id.my_return_return, R.id.btn_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_return_return:
                finish();
                break;
            case R.id.btn_yes:
                finish();
                break;
            default:
                break;
        }
    }
}
