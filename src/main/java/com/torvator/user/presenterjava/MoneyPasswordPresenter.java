/*
 * Handles the first entry of a payment password. Once the field holds at least six characters, the
 * typed text is handed to MoneyPassTwoWordActivity as the "password" extra and this screen closes.
 */
package com.torvator.user.presenterjava;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.torvator.user.activityjava.MoneyPassTwoWordActivity;
import com.torvator.user.activityjava.MoneyPassWordActivity;
import com.torvator.user.modeljava.MoneyPasswordModeljava;
import com.torvator.user.view.SeparatedEditText;

import rx.subscriptions.CompositeSubscription;

public class MoneyPasswordPresenter extends BasePresenterjava<MoneyPassWordActivity, MoneyPasswordModeljava> {
    private SeparatedEditText edPassword;

    public MoneyPasswordPresenter(MoneyPassWordActivity myReturnActivity, CompositeSubscription composeSubscription) {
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
                // afterTextChanged fires on every edit, so the move happens as soon as the sixth
                // character is typed. Finishing removes this screen, so back navigation does not
                // return to the half-filled entry.
                if (edPassword.getText().toString().length()>=6){
                    Intent intent = new Intent(mView, MoneyPassTwoWordActivity.class);
                    intent.putExtra("password",edPassword.getText().toString());
                    mView.startActivity(intent);
                    mView.finish();
                }
            }
        });
    }
}
