/*
 * Handles the first entry of a new payment password. As soon as the separated field holds six or
 * more characters, it opens MoneyNewPassTwoWordActivity with the entry as the "password" extra and
 * closes itself.
 */
package com.torvator.user.presenterjava.securitypaypassword;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.torvator.user.activityjava.securitypaypassword.MoneyNewPassTwoWordActivity;
import com.torvator.user.activityjava.securitypaypassword.MoneyNewPassWordActivity;
import com.torvator.user.modeljava.MoneyPasswordModeljava;
import com.torvator.user.presenterjava.BasePresenterjava;
import com.torvator.user.view.SeparatedEditText;

import rx.subscriptions.CompositeSubscription;

public class MoneyNewPasswordPresenter extends BasePresenterjava<MoneyNewPassWordActivity, MoneyPasswordModeljava> {

    private SeparatedEditText edPassword;


    public MoneyNewPasswordPresenter(MoneyNewPassWordActivity myReturnActivity, CompositeSubscription compositeSubscription) {
        super(myReturnActivity, compositeSubscription);
        mModel = new MoneyPasswordModeljava();
    }


    public void initView() {
        // initView must be called before typing starts, because the watcher is attached here.
        edPassword = mView.getEdPassword();

        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int end) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check reads the field rather than s. Once six characters are typed,
                // navigation fires without a confirm tap, and finish() keeps Back from returning
                // to this step.
                if (edPassword.getText().toString().length() >= 6) {
                    Intent intent = new Intent(mView, MoneyNewPassTwoWordActivity.class);
                    intent.putExtra("password", edPassword.getText().toString());
                    mView.startActivity(intent);
                    mView.finish();
                }
            }
        });


    }


}
