/*
 * Confirmation step for a new payment password. The user retypes the password, and the confirm
 * button appears only once six or more characters are entered. loadDate installs the button
 * handler that compares the retyped text with the first entry. A match sends its MD5 hash with
 * flag "2" and, on success, closes the screen and marks issetpay as "1". A mismatch shows a toast
 * and restarts the first entry screen. showPb and noShowPb switch the button between a progress
 * state and a normal state.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.torvator.user.R;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.MoneyPassTwoWordActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.MoneyPasswordModeljava;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.SeparatedEditText;

import rx.subscriptions.CompositeSubscription;

public class MoneyPasswordTwoPresenter extends BasePresenterjava<MoneyPassTwoWordActivity, MoneyPasswordModeljava> {
    private SeparatedEditText edPassword;
    private Button btnYes;
    private ProgressBar viewPb;

    public MoneyPasswordTwoPresenter(MoneyPassTwoWordActivity myReturnActivity, CompositeSubscription composeSubscription) {
        super(myReturnActivity, composeSubscription);
        mModel = new MoneyPasswordModeljava();
    }

    public void initView() {
        edPassword = mView.getEdPassword();
        btnYes = mView.getBtnYes();
        viewPb = mView.getViewPb();
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, five characters hide the button and a sixth shows it. Deleting back
                // below six hides it again.
                if (edPassword.getText().toString().length()>=6){
                    btnYes.setVisibility(View.VISIBLE);
                }else {
                    btnYes.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Must follow initView, because btnYes and edPassword are assigned there. The password
     * argument is the first entry. Calling this again replaces the earlier click listener.
     */
    public void loadDate(String password) {
        btnYes.setOnClickListener((view)->{
            // Disabling the button first means a second tap cannot start another request while one
            // is running.
            showPb() ;
            // The comparison is exact, so "123456" against "123465" takes the mismatch branch.
            if (password.equals(edPassword.getText().toString())){
                AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                        noShowPb();
                        ToastUtil.showToast(mView,responseData.getMessage());
                        if(responseData.isSuccess()){
                            mView.finish();
                            // The flag is updated only when the server reports success.
                            UserInfoObject.INSTANCE.setIssetpay("1");
                        }
                    }

                    @Override
                    public void onFailure(String requestType, Throwable e) {
                        noShowPb();
                        if ("406".equals(e.getMessage())) {
                            IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                            mView.finish();
                        }
                    }
                };
                ProgressSubscriber<String> shopPay = new ProgressSubscriber<>("yau/pbquc.do", listener, mView);
                addToCompose(mModel.shopPbpay(EncryptionUtils.md5(password), UserInfoObject.INSTANCE.getUserName(), "2", shopPay));
            }else{
                // The button is restored before the toast and the jump back to the first entry
                // screen.
                noShowPb();
                ToastUtil.showToast(mView,((MoneyPassTwoWordActivity)mView).getString(R.string.toast_tv_2));
                ((MoneyPassTwoWordActivity)mView).startActivity(new Intent(mView, MoneyPassWordActivity.class));
                ((MoneyPassTwoWordActivity)mView).finish();
            }

        });
    }
    /**
     * The button text is cleared so the progress bar shows in its place.
     */
    private void showPb() {
        btnYes.setText("");
        btnYes.setEnabled(false);
        viewPb.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the button label from a string resource and re-enables it, reversing showPb.
     */
    final void noShowPb() {
        btnYes.setText(R.string.buy_text_done);
        btnYes.setEnabled(true);
        viewPb.setVisibility(View.GONE);
    }
}
