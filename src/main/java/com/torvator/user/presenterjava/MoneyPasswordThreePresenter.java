/*
 * Verifies the user's current payment password. When six or more characters are typed, their MD5
 * hash is sent with the user name and flag "1". On success the user is taken to
 * MoneyPassWordActivity to enter a new password, and otherwise the server's message is shown as a
 * toast. sendEmail is a separate request keyed by the user name. Both requests send the user to
 * the login screen when the failure message is exactly "406".
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.aliyun.common.utils.ToastUtil;
import com.basiclib.utils.EncryptionUtils;
import com.torvator.user.activityjava.LoginActivityJava;
import com.torvator.user.activityjava.MoneyPassThreeWordActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.common.UserInfoObject;
import com.torvator.user.httpjava.AbstractSubscriberListener;
import com.torvator.user.httpjava.HttpResultjava;
import com.torvator.user.httpjava.ProgressSubscriber;
import com.torvator.user.modeljava.MoneyPasswordModeljava;
import com.torvator.user.utils.IntentUtils;
import com.torvator.user.view.SeparatedEditText;

import rx.subscriptions.CompositeSubscription;

public class MoneyPasswordThreePresenter extends BasePresenterjava<MoneyPassThreeWordActivity, MoneyPasswordModeljava> {
    private SeparatedEditText edPassword;

    public MoneyPasswordThreePresenter(MoneyPassThreeWordActivity myReturnActivity, CompositeSubscription composeSubscription) {
        super(myReturnActivity, composeSubscription);
        mModel = new MoneyPasswordModeljava();
    }

    public void initView() {
        edPassword = mView.getEdPassword();
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each further edit while the length is six or more starts another request,
                // because this check runs on every text change.
                if (edPassword.getText().toString().length()>=6){
                    getPasswrod(edPassword.getText().toString());
                }
            }
        });
    }

    /**
     * Only the MD5 hash from EncryptionUtils is passed to the model, not the raw text.
     */
    private void getPasswrod(String password) {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                if (responseData.isSuccess()){
                    mView.startActivity(new Intent(mView, MoneyPassWordActivity.class));
                    mView.finish();
                }else{
                    ToastUtil.showToast(mView,responseData.getMessage());
                }
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                // Failures with any other message are ignored here, and super is not called.
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }
        };
        ProgressSubscriber<String> shopPay = new ProgressSubscriber<>("yau/pbquc.do", listener, mView);
        addToCompose(mModel.shopPbpay(EncryptionUtils.md5(password),UserInfoObject.INSTANCE.getUserName(),"1", shopPay));


    }

    /**
     * Independent of the password check. The server's message is shown as a toast whether or not
     * the request succeeded.
     */
    public void sendEmail() {
        AbstractSubscriberListener<String> listener = new AbstractSubscriberListener<String>() {
            @Override
            public void onSuccess(String requestType, HttpResultjava<String> responseData) {
                ToastUtil.showToast(mView,responseData.getMessage());
            }

            @Override
            public void onFailure(String requestType, Throwable e) {
                if ("406".equals(e.getMessage())) {
                    IntentUtils.gotoActivity(mView, LoginActivityJava.class);
                    mView.finish();
                }
            }
        };
        // Uses the same request type string as the password check.
        ProgressSubscriber<String> shopPay = new ProgressSubscriber<>("yau/pbquc.do", listener, mView);
        addToCompose(mModel.sendEmail(UserInfoObject.INSTANCE.getUserName(), shopPay));
    }
}
