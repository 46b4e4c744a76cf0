/*
 * Screen with one account-number field and a next button. Taps on next go to
 * ManualInputPresenter.UserJudgement, and the left image closes the screen.
 */
package com.torvator.user.activityjava;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.presenterjava.ManualInputPresenter;

public class ManualInputActivity extends BaseActivityJava<ManualInputPresenter> {
    @BindView(R.id.ed_account_number)
    EditText edAccountNumber;

    @Override
    protected ManualInputPresenter createPresenter() {
        return new ManualInputPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manual_input;
    }


    @BindView(R.id.btn_next)
    Button btnNext;


    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        // Only hands off to the presenter; the field's text is not read here.
        mPresenter.UserJudgement();
    }

    /**
     * Public getters give code outside this package access to the package-private views.
     */
    public EditText getEdAccountNumber() {
        return edAccountNumber;
    }

    public Button getBtnNext() {
        return btnNext;
    }


}
