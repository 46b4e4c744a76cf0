/*
 * Holds the user's new password in a ForgetPassWordStepBeans received from the previous screen. On
 * confirm it adds the password to that bean and opens ForgetPasswordStepThreeActivity with it. The
 * screen uses no presenter. The text watcher only enables the confirm button and shows the clear
 * icon while the field is non-empty.
 */
package com.torvator.user.activityjava;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;

/**
 * 忘记密码—输入新密码
 */
public class ForgetPasswordStepTwoActivity extends BaseActivityJava {

    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.iv_ed_delete)
    ImageView ivEdDelete;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password_step_two;
    }

    @Override
    protected BasePresenterjava createPresenter() {
        // No presenter is created, and this screen makes no presenter calls.
        return null;
    }

    /**
     * Read from the "data" intent extra in initView. onNextClicked writes into it, so the extra
     * must be present.
     */
    private ForgetPassWordStepBeans mForgetPassWordStepBeans;
    @Override
    protected void initView() {
        // Enables confirm and shows the clear icon only while the field has text; clearing the
        // field reverses both.
        edCode.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                 btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(edCode));
                 ivEdDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(edCode) ? View.VISIBLE : View.GONE);
            }
        });
        mForgetPassWordStepBeans = (ForgetPassWordStepBeans)getIntent().getSerializableExtra("data");
    }

    @OnClick(R.id.iv_return)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.iv_ed_delete)
    public void onEdDeleteClicked() {
        edCode.setText("");
    }

    @OnClick(R.id.btn_confirm)
    public void onNextClicked() {
        // A fast repeat click ends here without any check or navigation.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        String s = edCode.getText().toString();
        // The button is already disabled when the field is empty, but this check still shows the
        // hint toast if an empty value gets through.
        if (s.length() > 0) {
            mForgetPassWordStepBeans.setPassword(s);
            // The same bean, now holding the password along with whatever the earlier step stored,
            // is sent on as the next screen's data.
            IntentUtils.gotoActivityWithData(ForgetPasswordStepTwoActivity.this,ForgetPasswordStepThreeActivity.class,mForgetPassWordStepBeans);
        } else {
            ToastUtil.showToast(ForgetPasswordStepTwoActivity.this, R.string.activity_change_login_password__new_hint);
        }
    }


}
