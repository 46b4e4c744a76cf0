/*
 * Issues purse requests through MyPurseAPI. Each method builds a small map, either empty or
 * holding caller values plus fixed codes, and binds the call to the caller's Observer via
 * mHttpUtils.toSubscriber.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.MyPurseAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class MyPursetModeljava extends BaseModelJava<MyPurseAPI> {
    public MyPursetModeljava() {
        super(MyPurseAPI.class);
    }

    public Subscription getYauPbqum(Observer observer){
        Map<String, Object> params = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getYauPbqum(params), observer);
    }

    public Subscription getYauPbqac(Observer observer){
        Map<String, Object> params = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.yauPbqac(params), observer);
    }


    public Subscription getSmsPbverifyWX(String wxnickname,String wxopenid , Observer observer){
        // This shares mAPI.getYauPbuum with the next method. Paytype "1" and the wxnickname and
        // wxopenid keys set this request apart from the one sending paytype "2".
        Map<String, Object> params = getParams(new String[]{"wxnickname","wxopenid","paytype"}, new Object[]{wxnickname,wxopenid,"1"});
        return mHttpUtils.toSubscriber(mAPI.getYauPbuum(params), observer);
    }

    public Subscription getSmsPbverifyZfb(String zfbUserId ,String authCode, Observer observer){
        Map<String, Object> params = getParams(new String[]{"zfbUserId","authCode","paytype"}, new Object[]{zfbUserId,authCode,"2"});
        return mHttpUtils.toSubscriber(mAPI.getYauPbuum(params), observer);
    }

    public Subscription getyauPbqid(String orderId ,String receiptsImg,String orderPayFrom, Observer observer){
        // ReceiptsImg is passed on as the string given, and this class does not load or encode any
        // image.
        Map<String, Object> params = getParams(new String[]{"orderId","receiptsImg", "orderPayFrom"}, new Object[]{orderId,receiptsImg, orderPayFrom});
        return mHttpUtils.toSubscriber(mAPI.yauPbqid(params), observer);
    }

    public Subscription deleteBank( Observer observer){
        // This goes through mAPI.addBank with status fixed at "1" as its only field, and no bank
        // details are sent.
        Map<String, Object> params = getParams(new String[]{"status"}, new Object[]{"1"});
        return mHttpUtils.toSubscriber(mAPI.addBank(params), observer);
    }

}
