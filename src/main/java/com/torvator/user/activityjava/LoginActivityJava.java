/*
 * Collects a phone number and password and hands the actual login, and the WeChat and Alipay
 * logins, to LoginPresenter. The confirm button is enabled only while both fields have content,
 * and a checkbox toggles password visibility. login_cb must be ticked before any login call
 * reaches the presenter; otherwise a tips dialog lets the user agree, or open one of two web pages
 * instead. Other taps open registration, SMS-code login or password recovery, or open a web page
 * through a VIEW intent once AppH5UrlConfig supplies its URL, with a language query appended. Back
 * and close both return to MainActivity and finish this screen.
 */
package com.torvator.user.activityjava;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.login.RegisterStepCodeNewActivity;
import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.presenter.AppH5UrlConfig;
import com.torvator.user.presenterjava.LoginPresenter;
import com.torvator.user.ui.activity.ForgetPasswordStepPhoneActivity;
import com.torvator.user.ui.activity.MainActivity;
import com.torvator.user.utils.FastClickUtil;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.utils.MultipleLanguageUtils;
import com.torvator.user.utils.StringUtils;
import com.torvator.user.utils.StringUtilsTwo;
import com.torvator.user.view.dlg.EditSystemDialogFragmentHelper;
import com.torvator.user.view.dlg.IDialogResultListener;
import com.torvator.user.view.dlg.ProgressDialogManage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoginActivityJava extends BaseActivityJava<LoginPresenter> {
    @BindView(R.id.iv_ed_delete)
    ImageView ivEdDelete;
    @BindView(R.id.login_activity_phone_et)
    EditText loginActivityPhoneEt;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    /**
     * Agreement checkbox: the password, Wx and Zfb logins all check it first and show the tips
     * dialog when it is clear.
     */
    @BindView(R.id.login_cb)
    CheckBox login_cb;
    @BindView(R.id.login_activity_password_et)
    EditText loginActivityPasswordEt;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_pb)
    ProgressBar viewPb;

    @BindView(R.id.tv_one)
    TextView tvOne;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_java;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, mComposeSubscription);
    }

    @Override
    protected void initView() {
        //登录界面去掉在之前存在的用户登录信息
        UserInfoObject.INSTANCE.logout();
        // Both watchers recompute the button state from both fields, so editing either one can
        // enable or disable it.
        loginActivityPhoneEt.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt, loginActivityPasswordEt));
                // Only the phone field decides the delete icon, and GONE rather than INVISIBLE
                // lets the layout reclaim its space.
                ivEdDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt) ? View.VISIBLE : View.GONE);

            }
        });

        loginActivityPasswordEt.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable s) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt, loginActivityPasswordEt));
            }
        });
        StringUtilsTwo.setDigits("abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHJIKLMNOPQRSTUVWXYZ~!@#$%^&*()t[]{}<>_t+−=<>.,:;?-...–/\\|\"\"\'\'", loginActivityPhoneEt);
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    //未选中时隐藏密码
                    loginActivityPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());


                } else {
                    //选中时显示明文密码
                    loginActivityPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });

        // Runs after the watchers are attached, so any text the presenter fills into the fields
        // also updates the button and the delete icon.
        mPresenter.initView();

        // The current language is matched by its display name; only an exact match gets 0.5 em
        // letter spacing, and every other value gets none.
        if (MultipleLanguageUtils.INSTANCE.getCurrentLanguage().equals("简体中文")) {
            tvOne.setLetterSpacing(0.5f);
        }else{
            tvOne.setLetterSpacing(0.0f);
        }

        //在登录的时候初始化友盟
        MyApplication.mContext.initUmeng();
    }

    /**
     * These public getters let outside code, such as the presenter that receives this activity,
     * drive the button, the progress bar and both fields.
     */
    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public ProgressBar getViewPb() {
        return viewPb;
    }

    /**
     * 立即注册
     */
    @OnClick(R.id.login_activity_register_tv)
    public void onRegisterClicked() {

        // Every tap handler except delete, close and back starts with FastClickUtil.isFastClick,
        // and a tap it reports as too fast does nothing.
        if (!FastClickUtil.isFastClick())
            IntentUtils.gotoActivity(this, RegisterStepCodeNewActivity.class);
    }

    /**
     * 密码登录
     */
    @OnClick(R.id.btn_confirm)
    public void onLoginClicked() {
        if (!FastClickUtil.isFastClick()) {
            // With the box ticked, login goes straight to the presenter; the dialog is a detour
            // only when the box is clear.
            if (login_cb.isChecked()) {
                mPresenter.passwordLogin();
            } else {
                // The dialog's result string picks the path: "yes" ticks the box and then logs in,
                // "Regis" opens the page from loadUserUrl, "RegisTwo" opens the page from
                // loadUserUrlTwo, and any other value leaves the box clear and does nothing.
                EditSystemDialogFragmentHelper.showLoginTipsDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        // Ticking the box before calling passwordLogin keeps the screen in the
                        // agreed state, so the next tap skips the dialog.
                        if (result.equals("yes")) {
                            login_cb.setChecked(true);
                            mPresenter.passwordLogin();
                        } else if (result.equals("Regis")) {
                            // The page opens only when AppH5UrlConfig calls back with a URL;
                            // startActivity then hands the VIEW intent to whichever app handles
                            // it.
                            AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The UI language is added as a query; for example, if
                                    // getNET_LAN() returns "en", the URL s becomes s +
                                    // "?UI-Language=en".
                                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return null;
                                }
                            });
                        } else if (result.equals("RegisTwo")) {
                            AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return null;
                                }
                            });
                        }
                    }
                }, true);
            }
        }
    }

    /**
     * 短信登录
     */
    @OnClick(R.id.login_activity_phone_login_tv)
    public void onLoginPhoneClicked() {

        if (!FastClickUtil.isFastClick()) {
            // The phone number is carried over only when StringUtils.isNumeric accepts the field
            // text; otherwise LoginCodeActivity gets an empty "phone" extra.
            String s = "";
            if (StringUtils
                    .isNumeric(loginActivityPhoneEt.getText().toString())) {
                s = loginActivityPhoneEt.getText().toString();
            }
            // The progress dialog is created and dismissed within this same call, around the start
            // of LoginCodeActivity.
            ProgressDialogManage.getInstance().createDialog(this);
            Intent intent = new Intent(this, LoginCodeActivity.class);
            // The extra key "phone" must match the key LoginCodeActivity reads.
            intent.putExtra("phone", s);
            startActivity(intent);
            // finish removes this instance, so backing out of LoginCodeActivity does not return to
            // it.
            finish();
            ProgressDialogManage.getInstance().dismissDialog();
        }
    }

    /**
     * 配置
     */
    @OnClick(R.id.tv_three)
    public void onConfigClicked() {
        if (!FastClickUtil.isFastClick()){
            // Uses the same URL source and language query as the "Regis" dialog choice.
            AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                    intent.setData(content_url);
                    startActivity(intent);
                    return null;
                }
            });

        }
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.login_activity_forget_password_tv)
    public void onForgetPasswordClicked() {
        if (!FastClickUtil.isFastClick()) {
            ProgressDialogManage.getInstance().createDialog(this);
            // Unlike the SMS path, this screen stays open, so returning from password recovery
            // lands back here.
            startActivity(new Intent(this, ForgetPasswordStepPhoneActivity.class));
            ProgressDialogManage.getInstance().dismissDialog();
        }
    }

    /**
     * 隐私协议
     */
    @OnClick(R.id.tv_privacy_agreement)
    public void onPrivacyAgreementClicked() {
        if (!FastClickUtil.isFastClick()) {

            // Uses loadUserUrlTwo, the same source as the "RegisTwo" dialog choice.
            AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                    intent.setData(content_url);
                    startActivity(intent);
                    return null;
                }
            });

        }


    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this screen; it always opens MainActivity and then finishes,
        // just like the close icon.
        IntentUtils.gotoActivity(this, MainActivity.class);
        finish();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        IntentUtils.gotoActivity(this, MainActivity.class);
        finish();
    }

    public EditText getLoginActivityPasswordEt() {
        return loginActivityPasswordEt;
    }

    public EditText getLoginActivityPhoneEt() {
        return loginActivityPhoneEt;
    }

    @OnClick(R.id.iv_ed_delete)
    public void onIvEdDeleteClicked() {
        // Clearing the text fires the phone watcher, which hides this icon and disables the
        // confirm button.
        loginActivityPhoneEt.setText("");
    }


    /**
     * 微信登录
     */
    @OnClick(R.id.iv_wx_login)
    public void getWxLoginOnClicked() {
        if (!FastClickUtil.isFastClick()) {
            if (login_cb.isChecked()) {
                // Uses the same agreement gate and dialog handling as the password login, with the
                // Wx login call in place of passwordLogin.
                mPresenter.getWxLoginOnClicked();
            } else {
                EditSystemDialogFragmentHelper.showLoginTipsDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        if (result.equals("yes")) {
                            login_cb.setChecked(true);
                            mPresenter.getWxLoginOnClicked();
                        } else if (result.equals("Regis")) {
                            AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return null;
                                }
                            });
                        } else if (result.equals("RegisTwo")) {
                            AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return null;
                                }
                            });
                        }
                    }
                }, true);
            }
        }
    }

    /**
     * 支付宝登录
     */
    @OnClick(R.id.iv_zfb_login)
    public void getZfbLoginOnClicked() {
        if (!FastClickUtil.isFastClick()) {
            if (login_cb.isChecked()) {
                // This path calls getAutoInfoMessage, not a login-named method, both when the box
                // is ticked and after the "yes" choice.
                mPresenter.getAutoInfoMessage();
            } else {
                EditSystemDialogFragmentHelper.showLoginTipsDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        if (result.equals("yes")) {
                            login_cb.setChecked(true);
                            mPresenter.getAutoInfoMessage();
                        } else if (result.equals("Regis")) {
                            AppH5UrlConfig.INSTANCE.loadUserUrl(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return null;
                                }
                            });
                        } else if (result.equals("RegisTwo")) {
                            AppH5UrlConfig.INSTANCE.loadUserUrlTwo(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(s + "?UI-Language=" + YbConstants.INSTANCE.getNET_LAN());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                    return null;
                                }
                            });
                        }
                    }
                }, true);
            }
        }
    }
}
