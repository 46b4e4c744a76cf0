/*
 * Handles the first register step, where the user enters a phone number and requests a
 * verification code. initView caches the widgets and ties the confirm button and clear icon to
 * whether the phone field has text. loadData fills the country name and phone prefix from the
 * stored user info. verifyPhone checks the number with the server, and only on success calls
 * getVerifyCode, which sends the SMS. On success it opens the code entry screen with the phone,
 * type "10" and the prefix. The progress bar is shown when verifyPhone starts and hidden when the
 * chain stops, whether through an error or the final response.
 */
package com.torvator.user.presenterjava.login;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.listener.TextWatcherAfter;
import com.basiclib.utils.LibViewUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.activityjava.login.RegisterStepCodeNewActivity;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;

import rx.subscriptions.CompositeSubscription;

public class RegisterStepCodeNewPresenter extends BasePresenterjava<RegisterStepCodeNewActivity, HomeFragmentModeljava> {

    private TextView tvPhonePrefix,tvSelectPrefix;
    private ProgressBar viewPb;
    private Button btnConfirm;
    private EditText etPhone;

    public RegisterStepCodeNewPresenter(RegisterStepCodeNewActivity mVipMoneyActivity, CompositeSubscription composeSubscription) {
        super(mVipMoneyActivity, composeSubscription);
        mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        btnConfirm = mView.getBtnConfirm();
        tvPhonePrefix = mView.getTvPhonePrefix();
        tvSelectPrefix = mView.getTvSelectPrefix();
        etPhone = mView.getEtPhone();
        viewPb = mView.getViewPb();

        etPhone.addTextChangedListener(new TextWatcherAfter() {
            @Override
            public void afterTextChanged(Editable editable) {
                btnConfirm.setEnabled(LibViewUtils.INSTANCE.notEmptyContent(etPhone));
                mView.getIvDelete().setVisibility(LibViewUtils.INSTANCE.notEmptyContent(etPhone) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void loadData(){
        // Each value is applied only when present, so the layout's default text stays if nothing
        // is stored.
        if (UserInfoObject.INSTANCE.getAddressName() != null){
            tvSelectPrefix.setText(UserInfoObject.INSTANCE.getAddressName());
        }
        if (UserInfoObject.INSTANCE.getAddressCodeTwo() != null){
            tvPhonePrefix.setText(UserInfoObject.INSTANCE.getAddressCodeTwo());
        }
    }

    private void showPb() {
        // Only the text is cleared and the spinner shown. The button's enabled state is left to
        // the text watcher.
        btnConfirm.setText("");
        viewPb.setVisibility(View.VISIBLE);
    }

    private void noShowPb() {
        btnConfirm.setText(R.string.activity_register_step_code__getCode);
        viewPb.setVisibility(View.GONE);
    }

    public void verifyPhone(){
        showPb();
        String trim = etPhone.getText().toString().trim();
        // The prefix shown on screen is reused with "+" stripped, in the form "<code>.<phone>".
        // For example, "+44" and "7700" become "44.7700".
        String phone = tvPhonePrefix.getText().toString().replace("+", "") + "." + trim;
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String type, HttpResultjava<String> t) {
                if (t.isSuccess()){
                    // The spinner stays visible here because getVerifyCode continues the same flow
                    // and hides it when its own request finishes.
                    getVerifyCode();
                } else {
                    noShowPb();
                    ToastUtil.showToast(mView, t.getMessage());
                }
            }

            @Override
            public void onFailure(String type, Throwable e) {
                noShowPb();
                ToastUtil.showToast(mView,e.getMessage());
            }
        };
        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<String>("user/pbverify.do", subscriberListener, mView, true);
        addToCompose(mModel.getUserPbverify("mobile", phone, progressSubscriber));
    }

    private void getVerifyCode() {
        // The field and prefix are read again at send time rather than reused from verifyPhone, so
        // they reflect the screen as it is then.
        String trim = etPhone.getText().toString().trim();
        String prefix = tvPhonePrefix.getText().toString().replace("+", "");
        AbstractSubscriberListener subscriberListener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String type, HttpResultjava<String> t) {
                noShowPb();
                if (t.isSuccess()){
                    ForgetPassWordStepBeans forgetPassWordStepBeans = new ForgetPassWordStepBeans();
                    Intent intent = new Intent(mView, LoginCodeTwoActivity.class);
                    // The bean gets the bare phone, while the prefix is passed as displayed, still
                    // with its "+". Unlike the binding flow, this screen stays open after the code
                    // screen starts.
                    forgetPassWordStepBeans.setPhone(trim);
                    forgetPassWordStepBeans.setType("10");
                    forgetPassWordStepBeans.setActivityType("1");
                    forgetPassWordStepBeans.setPrefixS(tvPhonePrefix.getText().toString());
                    intent.putExtra("forget",forgetPassWordStepBeans);
                    mView.startActivity(intent);
                } else {
                    ToastUtil.showToast(mView,t.getMessage());
                }
            }

            @Override
            public void onFailure(String type, Throwable e) {
                ToastUtil.showToast(mView,e.getMessage());
                noShowPb();
            }
        };
        ProgressSubscriber<String> progressSubscriber = new ProgressSubscriber<String>("sms/pbsend.do", subscriberListener, mView, true);
        // The SMS request itself gets the prefix without "+", and the same type "10" that the bean
        // carries.
        addToCompose(mModel.sendMsg(trim,prefix, "10", progressSubscriber));
    }

}
