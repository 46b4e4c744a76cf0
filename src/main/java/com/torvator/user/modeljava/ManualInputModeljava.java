/*
 * The one method sends the caller's userinfo string under the key userinfo to ManualInputAPI and
 * returns the Subscription from mHttpUtils.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.ManualInputAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class ManualInputModeljava extends BaseModelJava<ManualInputAPI> {
    public ManualInputModeljava() {
        super(ManualInputAPI.class);
    }

    public Subscription tradePbsearchuser(String userinfo , Observer observer){
        Map<String, Object> param = getParams(new String[]{"userinfo"}, new Object[]{userinfo});
        return mHttpUtils.toSubscriber(mAPI.tradePbsearchuser(param), observer);
    }

}
