/*
 * Runs the phone-and-code registration step: the activity holds the bound inputs, lines, button
 * and progress bar and exposes them through getters, while RegisterStepCodeJavaPresenter does the
 * work. loadData fetches the agreement once, and onResume reloads presenter data each time the
 * screen returns. Click handlers pass a fast-click check before asking the presenter to send a
 * code, show the agreement or verify the code. A country picked in SelfPickActivity is stored in
 * UserInfoObject and shown in the prefix views, and onDestroy cancels the shared countdown job.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basiclib.XcSingletons;
import com.torvator.user.R;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.presenterjava.RegisterStepCodeJavaPresenter;
import com.torvator.user.ui.activity.SelfPickActivity;
import com.torvator.user.utils.CountDownHelp;
import com.torvator.user.utils.FastClickUtil;
import com.sahooz.library.Country;

public class RegisterStepCodeJavaActivity extends BaseActivityJava<RegisterStepCodeJavaPresenter> {

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;
    @BindView(R.id.tv_select_prefix)
    TextView tvSelectPrefix;
    @BindView(R.id.tv_phone_address)
    TextView tvPhoneAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.line_code)
    View lineCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;

    @Override
    protected RegisterStepCodeJavaPresenter createPresenter() {
        return new RegisterStepCodeJavaPresenter(this, mComposeSubscription);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_step_code_java;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        mPresenter.getAgreement();
    }

    /**
     * Because the presenter is called on every resume, its data refreshes after the user returns
     * from the country picker or any other screen, not only on first display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadData();
    }

    public TextView getTvGetCode() {
        return tvGetCode;
    }

    public TextView getTvPhonePrefix() {
        return tvPhonePrefix;
    }

    public TextView getTvSelectPrefix() {
        return tvSelectPrefix;
    }

    public TextView getTvPhoneAddress() {
        return tvPhoneAddress;
    }

    public LinearLayout getLlAddress() {
        return llAddress;
    }

    public EditText getEtCode() {
        return etCode;
    }

    public EditText getEtPhone() {
        return etPhone;
    }

    public CheckBox getCbProtocol() {
        return cbProtocol;
    }

    public View getViewOne() {
        return viewOne;
    }

    public View getLinePhone() {
        return linePhone;
    }

    public View getLineCode() {
        return lineCode;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }

    @OnClick(R.id.finish)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.rl_select_prefix)
    public void onSwitchClicked() {
        // Request code 0x1 starts the country picker, and its result comes back in
        // onActivityResult.
        startActivityForResult(new Intent(this, SelfPickActivity.class), 0x1);
    }

    @OnClick(R.id.ll_phone_address)
    public void onSwitchTwoClicked() {
        mPresenter.getOneAddress("0");
    }

    @OnClick(R.id.tv_get_code)
    public void onSendMsgClicked() {
        // Taps for which FastClickUtil.isFastClick() reports true are dropped, so repeated taps do
        // not resend the request; the agreement and confirm handlers use the same guard.
        if (!FastClickUtil.isFastClick()) {
            mPresenter.verifyPhone();
        }
    }

    @OnClick(R.id.tv_show_agreement)
    public void onShowAgreementClicked() {
        if (!FastClickUtil.isFastClick()) {
            mPresenter.showAgreement();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        if (!FastClickUtil.isFastClick()) {
            mPresenter.verifyCode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is handled. The picker returns the chosen country as a JSON
        // string under "country", which Gson turns back into a Country.
        if (resultCode == RESULT_OK) {
            Country country = XcSingletons.INSTANCE.obtainGson().fromJson(data.getStringExtra("country"), Country.class);
            UserInfoObject.INSTANCE.setAddressName(country.name);
            // "+" is put before the numeric code, so a country with code 86 is stored as "+86" and
            // shown that way in tvPhonePrefix.
            UserInfoObject.INSTANCE.setAddressCodeTwo("+" + country.code);
            UserInfoObject.INSTANCE.setAddressCodeTwo("+" + country.code);
            // The presenter receives the prefix read back from UserInfoObject, the value just
            // written, and the views are then refreshed from that shared store.
            mPresenter.showAddress(UserInfoObject.INSTANCE.getAddressCodeTwo());
            tvSelectPrefix.setText(UserInfoObject.INSTANCE.getAddressName());
            tvPhonePrefix.setText(UserInfoObject.INSTANCE.getAddressCodeTwo());
            tvPhoneAddress.setText(R.string.activity_register_step_code__text8);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, this cancels the job the shared helper holds under the
        // "CountDownHelp" key, so a countdown started from this screen does not keep running after
        // the screen is destroyed.
        CountDownHelp.INSTANCE.cancelJob("CountDownHelp");
    }
}
