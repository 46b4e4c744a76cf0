/*
 * Handles the final step of a password reset. initView reads the ForgetPassWordStepBeans passed in
 * the "data" extra from earlier steps, along with the confirmation field. getUserPbreset compares
 * the typed text with the password stored in that bean and, only if they match, sends the phone,
 * prefix, SMS code and both passwords. On success it closes the login screen and the earlier reset
 * screens, opens login again and finishes itself; otherwise it shows the server's message or the
 * error. initView must be called before getUserPbreset.
 */
package com.torvator.user.presenterjava;

import android.widget.EditText;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.AppManager;
import com.torvator.user.R;
import com.torvator.user.activityjava.ForgetPasswordStepThreeActivity;
import com.torvator.user.activityjava.ForgetPasswordStepTwoActivity;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.LoginCodeTwoActivity;
import com.torvator.user.beans.ForgetPassWordStepBeans;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.HomeFragmentModeljava;
import com.torvator.user.ui.activity.ForgetPasswordStepPhoneActivity;
import com.torvator.user.utils.IntentUtils;

import rx.subscriptions.CompositeSubscription;

public class ForgetPasswordStepThreePresenter extends BasePresenterjava<ForgetPasswordStepThreeActivity, HomeFragmentModeljava> {

    private EditText edPassword;
    private ForgetPassWordStepBeans mForgetPassWordStepBeans;

    public ForgetPasswordStepThreePresenter(ForgetPasswordStepThreeActivity mForgetPasswordStepThreeActivity, CompositeSubscription composeSubscription) {
        super(mForgetPasswordStepThreeActivity, composeSubscription);
        this.mModel = new HomeFragmentModeljava();
    }

    public void initView() {
        // The bean carries the values gathered in earlier steps; getUserPbreset reads the
        // password, phone, prefix and SMS code from it.
        mForgetPassWordStepBeans = (ForgetPassWordStepBeans) mView.getIntent().getSerializableExtra("data");
        // The field read here supplies the second password entry that getUserPbreset checks.
        edPassword = mView.getEdCode();
    }
    public void getUserPbreset() {
        String sPasswordTwo = edPassword.getText().toString();
        // The comparison is exact and case-sensitive; on a mismatch a toast is shown and nothing
        // is sent.
        if(!mForgetPassWordStepBeans.getPassword().equals(sPasswordTwo)){
            ToastUtil.showToast(mView, R.string.RegisterStepPasswordActivity_toast1);
            return;
        }
        AbstractSubscriberListener s =
                new AbstractSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String string, HttpResultjava<String> result) {
                        if (result.isSuccess()) {
                            ToastUtil.showToast(mView, R.string.login_text_43);
                            // The login and earlier reset screens are finished by class, then a
                            // new login screen is started, so going back cannot return to a screen
                            // from the reset flow.
                            AppManager.getAppManager().finishActivity(LoginActivityJava.class);
                            AppManager.getAppManager().finishActivity(ForgetPasswordStepPhoneActivity.class);
                            AppManager.getAppManager().finishActivity(LoginCodeTwoActivity.class);
                            AppManager.getAppManager().finishActivity(ForgetPasswordStepTwoActivity.class);
                            IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                             mView.finish();
                        } else {
                            // The server answered but reported failure, so its own message is
                            // shown.
                            ToastUtil.showToast(mView, result.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String string, Throwable e) {
                        ToastUtil.showToast(mView, e.getMessage());
                    }
                };
        ProgressSubscriber result =
                new ProgressSubscriber<>("user/pbreset.do", s, mView);
        // The stored password and the typed confirmation are both sent; at this point they are
        // known to be equal.
        addToCompose(mModel.userPbreset(mForgetPassWordStepBeans.getPhone(), mForgetPassWordStepBeans.getPrefixS(), mForgetPassWordStepBeans.getSmsCode(), mForgetPassWordStepBeans.getPassword(), sPasswordTwo, result));
    }
}
