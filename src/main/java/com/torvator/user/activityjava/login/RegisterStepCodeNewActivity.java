/*
 * Registration step where the user picks a country prefix, types a phone number, and must tick an
 * agreement checkbox before the presenter verifies the number. One onClick method serves five
 * views and chooses the action by view id; the matching binding class forwards every click to it.
 * Setup and data loading are delegated to RegisterStepCodeNewPresenter, which can reach the views
 * through the public getters. A country chosen in SelfPickActivity is parsed from JSON, saved in
 * the shared UserInfoObject, and shown in the two prefix labels.
 */
package com.torvator.user.activityjava.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.XcSingletons;
import com.torvator.user.R;
import com.torvator.user.activityjava.BaseActivityJava;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.login.RegisterStepCodeNewPresenter;
import com.torvator.user.ui.activity.SelfPickActivity;
import com.torvator.user.utils.FastClickUtil;
import com.sahooz.library.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RegisterStepCodeNewActivity extends BaseActivityJava<RegisterStepCodeNewPresenter> {

    /**
     * Package-private so the binding class can assign and clear them.
     */
    @BindView(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;
    @BindView(R.id.tv_select_prefix)
    TextView tvSelectPrefix;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.login_cb)
    CheckBox login_cb;

    @Override
    protected RegisterStepCodeNewPresenter createPresenter() {
        return new RegisterStepCodeNewPresenter(RegisterStepCodeNewActivity.this, mComposeSubscription);
    }

    public TextView getTvPhonePrefix() {
        return tvPhonePrefix;
    }

    public TextView getTvSelectPrefix() {
        return tvSelectPrefix;
    }

    public EditText getEtPhone() {
        return etPhone;
    }


    public ImageView getIvDelete() {
        return ivDelete;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected void loadData() {
        // Data loading, like initView, is left to the presenter.
        mPresenter.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_step_code_new;
    }
    /**
     * Two ids are written as integer literals. The binding class looks up and registers the same
     * literals, so the case labels and the binding must be changed together.
     */
    @OnClick({2131296953, R.id.btn_confirm, R.id.rl_select_prefix, 2131298170, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296953:
                // Back: finishes unless FastClickUtil.isFastClick() returns true.
                if (!FastClickUtil.isFastClick()) {
                    RegisterStepCodeNewActivity.this.finish();
                }
                break;


            case R.id.btn_confirm:


                // The checkbox gates verification; when it is not ticked, only the login_yes_two
                // toast is shown.
                if (login_cb.isChecked()) {
                    mPresenter.verifyPhone();

                } else

                        {

                    ToastUtil.showToast(RegisterStepCodeNewActivity.this, R.string.login_yes_two);

                }


                break;
            case R.id.iv_delete:
                etPhone.setText("");
                break;

            case R.id.rl_select_prefix:
                if (!FastClickUtil.isFastClick()) {
                    // Uses request code 1; the result is handled in onActivityResult, which checks
                    // only the result code.
                    startActivityForResult(new Intent(RegisterStepCodeNewActivity.this, SelfPickActivity.class), 1);

                }
                break;
            case 2131298170:
                if (!FastClickUtil.isFastClick()) {
                    // The callback appends the UI language to the URL it receives and opens it
                    // with ACTION_VIEW; with s = "<url>" and language "en", the data is
                    // "<url>?UI-Language=en".
                    AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(s +"?UI-Language=" + YbConstants.INSTANCE.getNET_LAN()));
                            RegisterStepCodeNewActivity.this.startActivity(intent);
                            return null;
                        }
                    });

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The country arrives as JSON under the "country" extra and is parsed with the shared
            // Gson instance.
            Country country = XcSingletons.INSTANCE.obtainGson().fromJson(data.getStringExtra("country"), Country.class);
            UserInfoObject.INSTANCE.setAddressName(country.name);
            // The code is stored with a leading "+", so code 44 becomes "+44", which tvPhonePrefix
            // shows as is.
            UserInfoObject.INSTANCE.setAddressCodeTwo("+" + country.code);
            tvSelectPrefix.setText(UserInfoObject.INSTANCE.getAddressName());
            tvPhonePrefix.setText(UserInfoObject.INSTANCE.getAddressCodeTwo());
        }

    }

}
