/*
 * Second registration step with a code field, an address row and a confirm button. One onClick
 * switches on the view id: back finishes the activity, the address row asks the presenter for an
 * address with the argument "0", confirm hands registration to the presenter, and the delete icon
 * clears the code field. Setup is delegated to RegisterStepCodeNewTwoPresenter, which gets this
 * activity and can read the views through the public getters.
 */
package com.torvator.user.activityjava.login;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.presenterjava.login.RegisterStepCodeNewTwoPresenter;

public class RegisterStepCodeNewTwoActivity extends BaseActivityJava<RegisterStepCodeNewTwoPresenter> {

    /**
     * Package-private so the binding class can assign and clear them; the getters below expose
     * them outside the package.
     */
    @BindView(R.id.ed_code)
    AutoCompleteTextView edCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_ed_delete)
    ImageView ivEdDelete;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected RegisterStepCodeNewTwoPresenter createPresenter() {
        return new RegisterStepCodeNewTwoPresenter(RegisterStepCodeNewTwoActivity.this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_step_code_new_two;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }


    @OnClick({R.id.iv_return, R.id.btn_confirm, R.id.iv_ed_delete, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                this.finish();
                break;
            case R.id.rl_address:
                mPresenter.getOneAddress("0");
                break;

            case R.id.btn_confirm:

                mPresenter.getuserPbregister();
                break;

            case R.id.iv_ed_delete:
                edCode.setText("");
                break;
        }
    }


    public ImageView getIvEdDelete() {
        return ivEdDelete;
    }

    public ImageView getIvAddress() {
        return ivAddress;
    }

    public TextView getTvAddress() {
        return tvAddress;
    }

    public AutoCompleteTextView getEdCode() {
        return edCode;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

}
