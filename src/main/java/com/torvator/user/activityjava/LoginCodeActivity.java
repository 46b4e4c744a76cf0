/*
 * Runs the verification-code login screen: it collects a phone number and a country code, and it
 * starts login by phone code, "Wx" or "Zfb" through LoginCodePresenter. Each login path goes ahead
 * directly only while the agreement checkbox login_cb is checked. Otherwise a tips dialog asks
 * first: the result "yes" ticks the box and proceeds, while "Regis" and "RegisTwo" open a URL from
 * AppH5UrlConfig through a VIEW intent with a UI-Language query. Country choice comes back from
 * SelfPickActivity and is stored in UserInfoObject. Most click handlers are gated by
 * FastClickUtil.isFastClick.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.basiclib.XcSingletons;
import com.torvator.user.R;
import com.torvator.user.activityjava.login.RegisterStepCodeNewActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.im.api.AppService;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.LoginCodePresenter;
import com.torvator.user.ui.activity.SelfPickActivity;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.MultipleLanguageUtils;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.ProgressDialogManage;
import com.google.gson.Gson;
import com.sahooz.library.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoginCodeActivity extends BaseActivityJava<LoginCodePresenter> {
  @BindView(R.id.tv_country)
  TextView countryCodeTv;
  @BindView(R.id.login_activity_phone_et)
  AutoCompleteTextView loginActivityPhoneEt;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.view_pb)
  ProgressBar viewPb;
  @BindView(R.id.iv_ed_delete)
  ImageView ivEdDelete;
  @BindView(R.id.tv_one)
  TextView tvOne;
  @BindView(R.id.login_cb)
  CheckBox login_cb;
  @BindView(R.id.rl_one)
  RelativeLayout rlOne;

  @Override
  protected LoginCodePresenter createPresenter() {
    // The presenter gets this activity and the base class's mComposeSubscription.
    return new LoginCodePresenter(this, mComposeSubscription);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_login_code;
  }

  @Override
  protected void initView() {
    // This is an exact string comparison, so any other language name gets zero letter spacing; the
    // value is in ems, so 0.5 adds half a character width between letters.
    if (MultipleLanguageUtils.INSTANCE.getCurrentLanguage().equals("简体中文")) {
      tvOne.setLetterSpacing((float) 0.5);
    }else {
      tvOne.setLetterSpacing((float) 0);
    }
    mPresenter.initView();
  }

  @Override
  protected void loadData() {
    // The agreement is fetched when data loads, before any click that calls showAgreement.
    mPresenter.getAgreement();
  }

  private void initCode() {
    Toast.makeText(LoginCodeActivity.this, "请求验证码...", Toast.LENGTH_SHORT).show();

    // The raw text is sent as is, with no numeric check and no country code added.
    String phone = loginActivityPhoneEt.getText().toString();
    try {
      // An exception thrown while the request is being issued is only logged; the failure toast
      // comes only from onUiFailure.
      AppService.Instance().requestAuthCode(phone, new AppService.SendCodeCallback() {
        @Override
        public void onUiSuccess() {
          Toast.makeText(LoginCodeActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onUiFailure(int code, String msg) {
          Toast.makeText(LoginCodeActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
        }
      });
    } catch (Exception e) {
      Log.d("--------", e.getMessage());
    }
  }

  @OnClick({R.id.rl_one})
  public void onCountryCodeClicked() {
    if (!FastClickUtil.isFastClick()) {
      // Request code 1; onActivityResult handles the reply without checking the request code.
      startActivityForResult(new Intent(this, SelfPickActivity.class), 1);
    }
  }


  @OnClick({R.id.login_activity_phone_login_tv})
  public void onLoginActivityPhoneLoginClicked() {
    if (!FastClickUtil.isFastClick()){
      // The phone is forwarded only when StringUtils.isNumeric accepts the input; for example
      // "13800" is passed on, while "abc" sends an empty string.
      String phone = "";
      if (StringUtils.isNumeric(loginActivityPhoneEt.getText().toString())) {
        phone = loginActivityPhoneEt.getText().toString();
      }
      // The progress dialog is created and dismissed within this same call, around the switch to
      // LoginActivityJava.
      ProgressDialogManage.getInstance().createDialog(this);
      Intent intent = new Intent(this, LoginActivityJava.class);
      intent.putExtra("phone",phone);
      startActivity(intent);
      // Finishing removes this screen from the back stack, so returning to it needs a new launch.
      finish();
      ProgressDialogManage.getInstance().dismissDialog();
    }
  }

  @OnClick({R.id.btn_confirm})
  public void onCodeClicked() {
    if (!FastClickUtil.isFastClick()) {
      // With the box already checked, code login starts at once through verifyPhone.
      if (login_cb.isChecked()){
        mPresenter.verifyPhone();
      }else {
        EditSystemDialogFragmentHelper.showLoginTipsDialog(getSupportFragmentManager(),
                new IDialogResultListener<String>() {
                  @Override public void onDataResult(String result) {
                    // "yes" ticks the box, so later clicks skip the dialog; "Regis" opens
                    // loadUserUrl, "RegisTwo" opens loadUserUrlTwo, and any other result does
                    // nothing.
                    if (result.equals("yes")){
                      login_cb.setChecked(true);
                      mPresenter.verifyPhone();
                    }else {
                      if (result.equals("Regis")){
                        AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                          @Override public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The language is appended as a query; for example, a URL ending in
                            // "/terms" with NET_LAN "en" becomes ".../terms?UI-Language=en".
                            intent.setData(Uri.parse(s+"?UI-Language="+ YbConstants.INSTANCE.getNET_LAN()));
                            startActivity(intent);
                            // Returning null satisfies Function1<String, Unit> from Java.
                            return null;
                          }
                        });
                      }else if (result.equals("RegisTwo")){
                        AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                          @Override public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(s+"?UI-Language="+YbConstants.INSTANCE.getNET_LAN()));
                            startActivity(intent);
                            return null;
                          }
                        });
                      }
                    }
                  }
                },true);
      }
    }
  }

  /**
   * These accessors expose the bound views to other classes.
   */
  public TextView getCountryCodeTv() {
    return countryCodeTv;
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

  public ImageView getIvEdDelete() {
    return ivEdDelete;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK is handled, and data is expected to carry the chosen country as JSON under
    // "country".
    if (resultCode == RESULT_OK) {
      String appListJson = data.getStringExtra("country");
      Gson gson = XcSingletons.INSTANCE.obtainGson();
      Country country = gson.fromJson(appListJson, Country.class);
      UserInfoObject.INSTANCE.setAddressName(country.name);
      // For example, country.code "86" is stored as "+86"; the display strips "+" and adds it
      // back, so the format receives "+86" even if the stored value carries extra plus signs.
      UserInfoObject.INSTANCE.setAddressCodeTwo("+" + country.code);
      countryCodeTv.setText(String.format(this.getResources().getString(R.string.login_text_33), UserInfoObject.INSTANCE.getAddressName(),
              "+" + UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "")));
    }
  }

  /**
   * Mirrors the phone-login link, but without the fast-click gate.
   */
  @Override
  public void onBackPressed() {
    String phone = "";
    if (StringUtils.isNumeric(loginActivityPhoneEt.getText().toString())) {
      phone = loginActivityPhoneEt.getText().toString();
    }
    ProgressDialogManage.getInstance().createDialog(this);
    Intent intent = new Intent(this, LoginActivityJava.class);
    intent.putExtra("phone",phone);
    startActivity(intent);
    finish();
    ProgressDialogManage.getInstance().dismissDialog();
  }

  @OnClick({R.id.tv_three})
  public void onShowAgreementClicked() {
    if (!FastClickUtil.isFastClick()) {
      // The presenter shows the agreement that loadData fetched.
      mPresenter.showAgreement();
    }
  }

  @OnClick({R.id.tv_privacy_agreement})
  public void onPrivacyAgreementClicked() {
    // The privacy link opens the loadUserUrlTwo page whether or not the box is checked.
    if (!FastClickUtil.isFastClick()) {
      AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
        @Override public Unit invoke(String s) {
          Intent intent = new Intent();
          intent.setAction("android.intent.action.VIEW");
          intent.setData(Uri.parse(s+"?UI-Language="+YbConstants.INSTANCE.getNET_LAN()));
          startActivity(intent);
          return null;
        }
      });
    }
  }

  @OnClick({R.id.iv_ed_delete})
  public void onEdDeleteClicked() {
    // Clears the phone field; there is no fast-click gate here.
    loginActivityPhoneEt.setText("");
  }

  @OnClick({R.id.login_activity_register_tv})
  public void onRegisterClicked() {
    if (!FastClickUtil.isFastClick()) {
      // Registration opens RegisterStepCodeNewActivity without finishing this screen.
      IntentUtils.gotoActivity(this, RegisterStepCodeNewActivity.class);
    }
  }

  @OnClick({R.id.iv_wx_login})
  public void getWxLoginOnClicked() {
    // Follows the same consent pattern as onCodeClicked, but consent leads to the presenter's
    // getWxLoginOnClicked.
    if (!FastClickUtil.isFastClick()) {
      if (login_cb.isChecked()){
        mPresenter.getWxLoginOnClicked();
      }else {
        EditSystemDialogFragmentHelper.showLoginTipsDialog(getSupportFragmentManager(),
                new IDialogResultListener<String>() {
                  @Override public void onDataResult(String result) {
                    if (result.equals("yes")){
                      login_cb.setChecked(true);
                      mPresenter.getWxLoginOnClicked();
                    }else {
                      if (result.equals("Regis")){
                        AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                          @Override public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(s+"?UI-Language="+YbConstants.INSTANCE.getNET_LAN()));
                            startActivity(intent);
                            return null;
                          }
                        });
                      }else if (result.equals("RegisTwo")){
                        AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                          @Override public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(s+"?UI-Language="+YbConstants.INSTANCE.getNET_LAN()));
                            startActivity(intent);
                            return null;
                          }
                        });
                      }
                    }
                  }
                },true);
      }
    }
  }


  @OnClick({R.id.iv_zfb_login})
  public void getZfbLoginOnClicked() {
    if (!FastClickUtil.isFastClick()) {
      if (login_cb.isChecked()){
        // Consent here leads to the presenter's getAutoInfoMessage rather than to a method named
        // after this button.
        mPresenter.getAutoInfoMessage();
      }else {
        EditSystemDialogFragmentHelper.showLoginTipsDialog(getSupportFragmentManager(),
                new IDialogResultListener<String>() {
                  @Override public void onDataResult(String result) {
                    if (result.equals("yes")){
                      login_cb.setChecked(true);
                      mPresenter.getAutoInfoMessage();
                    }else {
                      if (result.equals("Regis")){
                        AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                          @Override public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(s+"?UI-Language="+YbConstants.INSTANCE.getNET_LAN()));
                            startActivity(intent);
                            return null;
                          }
                        });
                      }else if (result.equals("RegisTwo")){
                        AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                          @Override public Unit invoke(String s) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(s+"?UI-Language="+YbConstants.INSTANCE.getNET_LAN()));
                            startActivity(intent);
                            return null;
                          }
                        });
                      }
                    }
                  }
                },true);
      }
    }

  }
}
