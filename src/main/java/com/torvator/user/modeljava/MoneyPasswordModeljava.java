/*
 * Sends two account calls through MoneyPasswordTwoAPI: shopPbpay with a password, login name and
 * hdtype, and sendEmail with a login name. Each returns the Subscription that
 * mHttpUtils.toSubscriber ties to the caller's Observer.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.MoneyPasswordTwoAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class MoneyPasswordModeljava extends BaseModelJava<MoneyPasswordTwoAPI> {
    public MoneyPasswordModeljava() {
        super(MoneyPasswordTwoAPI.class);
    }

    public Subscription shopPbpay(String password, String loginname , String hdtype  , Observer observer){
        // The password goes into the map exactly as passed in.
        Map<String, Object> params = getParams(new String[]{"password", "loginname","hdtype"}, new Object[]{password, loginname,hdtype});
        return mHttpUtils.toSubscriber(mAPI.shopPbpay(params), observer);
    }

    public Subscription sendEmail(String loginname, Observer observer) {
        Map<String, Object> param = getParams(new String[]{"loginname"}, new Object[]{loginname});
        return mHttpUtils.toSubscriber(mAPI.sendEmail(param), observer);
    }

}
