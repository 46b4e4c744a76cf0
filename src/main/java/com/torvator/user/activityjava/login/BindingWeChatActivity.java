/*
 * Phone-number screen that lets the user pick a country code, clear and enter a number, open two
 * web pages, and ask for verification only once an agreement checkbox is ticked. The matching
 * binding class fills the view fields and wires the @OnClick handlers. Setup and verification are
 * handled by BindingWeChatPresenter, which is built with this activity and can reach the views
 * through the public getters. A country picked in SelfPickActivity comes back as JSON, is stored
 * in the shared UserInfoObject, and is shown in tvCountry.
 */
package com.torvator.user.activityjava.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.torvator.user.presenterjava.login.BindingWeChatPresenter;
import com.torvator.user.ui.activity.SelfPickActivity;
import com.torvator.user.utils.FastClickUtil;
import com.sahooz.library.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BindingWeChatActivity extends BaseActivityJava<BindingWeChatPresenter> {

    /**
     * Package-private so the binding class in this package can assign each field and later null
     * it; the fields hold no views after unbind.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_ed_delete)
    ImageView ivEdDelete;
    @BindView(R.id.login_activity_phone_et)
    AutoCompleteTextView loginActivityPhoneEt;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;
    @BindView(R.id.login_cb)
    CheckBox login_cb;

    @Override
    protected BindingWeChatPresenter createPresenter() {
        return new BindingWeChatPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        mPresenter.initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_binding_we_chat;
    }

    @OnClick(R.id.iv_ed_delete)
    public void onEdDeleteClicked() {
        loginActivityPhoneEt.setText("");
    }

    @OnClick(R.id.iv_left_image)
    public void onFinishClicked() {
        // Finishes only when FastClickUtil.isFastClick() returns false; the other guarded handlers
        // here follow the same rule.
        if (!FastClickUtil.isFastClick()) {
            this.finish();
        }
    }

    @OnClick(R.id.tv_two)
    public void onTvTwoClicked() {
        if (!FastClickUtil.isFastClick()) {
            // loadUserUrl hands a URL string to this callback, which appends the current UI
            // language as a query parameter and opens the result with ACTION_VIEW, letting the
            // system choose the app. With s = "<url>" and getNET_LAN() returning "en", the data is
            // "<url>?UI-Language=en".
            AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN()));
                    BindingWeChatActivity.this.startActivity(intent);
                    return null;
                }
            });
        }
    }


    @OnClick(R.id.tv_three)
    public void onTvThreeClicked() {
        if (!FastClickUtil.isFastClick()) {
            // Works like onTvTwoClicked, but the URL comes from loadUserUrlTwo.
            AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN()));
                    BindingWeChatActivity.this.startActivity(intent);
                    return null;
                }
            });
        }
    }

    @OnClick(R.id.rl_one)
    public void onCountryCodeClicked() {
        if (!FastClickUtil.isFastClick()) {
            // Uses request code 1; onActivityResult reads only the result code, so any RESULT_OK
            // return is handled as a country pick.
            startActivityForResult(new Intent(this, SelfPickActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns the country as a JSON string under the "country" extra, which is
            // parsed with the shared Gson instance.
            Country country = XcSingletons.INSTANCE.obtainGson().fromJson(data.getStringExtra("country"), Country.class);
            UserInfoObject.INSTANCE.setAddressName(country.name);
            // Stored with a leading "+", so code 86 is saved as "+86".
            UserInfoObject.INSTANCE.setAddressCodeTwo("+" + country.code);
            // Any "+" is stripped and exactly one is added back; for name "X" and stored "+86",
            // the format string login_text_33 receives "X" and "+86".
            tvCountry.setText(String.format(getResources().getString(R.string.login_text_33), UserInfoObject.INSTANCE.getAddressName(), "+" + UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "")));
        }

    }


    @OnClick(R.id.btn_confirm)
    public void onCodeClicked() {
        if (!FastClickUtil.isFastClick()) {
            // Verification goes to the presenter only when the agreement checkbox is ticked;
            // otherwise a login_yes toast is shown and nothing else happens.
            if (login_cb.isChecked()) {
                mPresenter.verifyPhone();
            } else {
                ToastUtil.showToast(this, R.string.login_yes);

            }

        }
    }

    /**
     * Public accessors expose the bound views outside the package; they return null after unbind.
     */
    public TextView getTvOne() {
        return tvOne;
    }

    public TextView getTvCountry() {
        return tvCountry;
    }

    public ImageView getIvEdDelete() {
        return ivEdDelete;
    }

    public AutoCompleteTextView getLoginActivityPhoneEt() {
        return loginActivityPhoneEt;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }
}
