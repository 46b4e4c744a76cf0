/*
 * Handles a phone-entry step that checks a number and then sends a verification SMS. It hands the
 * phone, prefix and type on to the code entry screen. initView caches the widgets, adjusts title
 * spacing for the current language, shows the stored country and code, and ties the confirm button
 * and clear icon to the phone field's content. verifyPhone checks the number with the server and
 * then always calls onSendMsgClicked. Which type it passes depends on the returned code.
 * onSendMsgClicked swaps the button for a progress bar while the request runs. On success it opens
 * the code screen and closes this one.
 */
package com.torvator.user.presenterjava.login;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.activityjava.login.BindingWeChatActivity;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.utils.MultipleLanguageUtils;
import com.torvator.user.view.dlg.ProgressDialogManage;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BindingWeChatPresenter extends BasePresenterjava<BindingWeChatActivity, HomeFragmentModeljava> {
    private TextView tvOne, tvCountry;
    private ProgressBar viewPb;
    private Button btnConfirm;
    private AutoCompleteTextView loginActivityPhoneEt;
    private ImageView ivEdDelete;

    public BindingWeChatPresenter(BindingWeChatActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        tvOne = mView.getTvOne();
        tvCountry = mView.getTvCountry();
        btnConfirm = mView.getBtnConfirm();
        loginActivityPhoneEt = mView.getLoginActivityPhoneEt();
        viewPb = mView.getViewPb();
        ivEdDelete = mView.getIvEdDelete();
        // Chinese text gets wider letter spacing; every other language resets it to none.
        if (MultipleLanguageUtils.INSTANCE.getCurrentLanguage().equals("简体中文")) {
            tvOne.setLetterSpacing(0.5f);
        } else {
            tvOne.setLetterSpacing(0.0f);
        }
        if (UserInfoObject.INSTANCE.getAddressCodeTwo().length() > 0){
            // Any "+" in the stored code is stripped and then exactly one is added back. So a code
            // stored as "+44" or "44" both display as "+44".
            tvCountry.setText(String.format(mView.getResources().getString(R.string.login_text_33), UserInfoObject.INSTANCE.getAddressName(),  "+"+UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+","")));
        }

        loginActivityPhoneEt.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable arg0) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt));
                ivEdDelete.setVisibility(LibViewUtils.INSTANCE.notEmptyContent(loginActivityPhoneEt) ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void showPb() {
        // Clearing the text and disabling the button keeps the spinner visible in its place and
        // blocks repeat taps while a request is pending.
        btnConfirm.setText("");
        btnConfirm.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }

    private void noShowPb() {
        btnConfirm.setText(R.string.login_text_9);
        btnConfirm.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }

    public void verifyPhone() {
        ProgressDialogManage.getInstance().createDialog(mView);
        String phone = loginActivityPhoneEt.getText().toString().trim();
        String prefix = UserInfoObject.INSTANCE.getAddressCodeTwo().replace("+", "");
        // The server expects the number as "<code without plus>.<phone>". For example, code "+44"
        // and phone "7700" are sent as "44.7700".
        final Subscription subscription = mModel.getUserPbverify("mobile", prefix.replace("+", "") + "." + phone, new ProgressSubscriber<String>("user/pbverify.do", new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String type, HttpResultjava<String> t) {
                ProgressDialogManage.getInstance().dismissDialog();
                // The type is chosen from the response code, not from isSuccess. Code "41000"
                // sends type "11", and every other code, including errors, sends "10".
                if (t.getCode().equals("41000")){
                    onSendMsgClicked(phone,prefix,"11");
                } else {
                    onSendMsgClicked(phone,prefix,"10");
                }
            }

            @Override
            public void onFailure(String type, Throwable e) {
                ProgressDialogManage.getInstance().dismissDialog();
                ToastUtil.showToast(mView, e.getMessage());
            }
        }, mView));
        addToCompose(subscription);
    }

    public void onSendMsgClicked(final String phone, String prefix, String type) {
        showPb();
        final Subscription subscription = mModel.sendMsgLogin(phone, prefix, type, new ProgressSubscriber<String>("yau/pbquc.do", new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String loginType, HttpResultjava<String> t) {
                if (t.isSuccess()) {
                    // The bean carries the phone, the plus-less prefix and the chosen type to the
                    // code screen. Activity type "2" marks this flow, as opposed to the "1" set by
                    // the register step.
                    ForgetPassWordStepBeans forgetPassWordStepBeans = new ForgetPassWordStepBeans();
                    Intent intent = new Intent(mView, LoginCodeTwoActivity.class);
                    forgetPassWordStepBeans.setPhone(phone);
                    forgetPassWordStepBeans.setType(type);
                    forgetPassWordStepBeans.setActivityType("2");
                    forgetPassWordStepBeans.setPrefixS(prefix);
                    intent.putExtra("forget", forgetPassWordStepBeans);
                    mView.startActivity(intent);
                    noShowPb();
                    // This screen is closed after launching the code screen, so going back skips
                    // it.
                    mView.finish();
                } else {
                    noShowPb();
                    ToastUtil.showToast(mView, t.getMessage());
                }
            }

            @Override
            public void onFailure(String loginType, Throwable e) {
                // A failure only restores the button and does not show the error message.
                noShowPb();
            }
        }, mView, true));
        addToCompose(subscription);
    }


}
