/*
 * A screen with one input field where the confirm button is enabled, and a clear icon shown, only
 * while the field has text. Confirming calls the presenter's getUserPbreset unless the click
 * counts as a fast repeat. Other classes read the field through getEdCode.
 */
package com.torvator.user.activityjava;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.presenterjava.ForgetPasswordStepThreePresenter;
import com.torvator.user.utils.FastClickUtil;

public class ForgetPasswordStepThreeActivity extends BaseActivityJava<ForgetPasswordStepThreePresenter> {
    @BindView(R.id.iv_ed_delete)
    ImageView ivEdDelete;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password_step_three;
    }

    @Override
    protected ForgetPasswordStepThreePresenter createPresenter() {
        return new ForgetPasswordStepThreePresenter(this,mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
        // The listener runs after every edit, so the button state and icon always follow the
        // field's emptiness.
        edCode.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(edCode));
                ivEdDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(edCode) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_return)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.iv_ed_delete)
    public void onEdDeleteClicked() {
        // Setting empty text fires the watcher, which disables the confirm button and hides this
        // icon.
        edCode.setText("");
    }

    public EditText getEdCode() {
        return edCode;
    }

    @OnClick(R.id.btn_confirm)
    public void onNextClicked() {
        // The presenter request runs only when FastClickUtil reports no fast repeat.
        if (!FastClickUtil.isFastClick()) {
            mPresenter.getUserPbreset();
        }
    }
}
