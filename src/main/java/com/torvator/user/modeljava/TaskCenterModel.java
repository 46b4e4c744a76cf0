/*
 * Sends task-center and reward requests through AliPayAPI. Each method builds a small map and
 * hands it with the caller's Observer to mHttpUtils.toSubscriber.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.AliPayAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class TaskCenterModel extends BaseModelJava<AliPayAPI>{
    public TaskCenterModel() {
        super(AliPayAPI.class);
    }
    //任务中心
    public Subscription TaskCenter(Observer observer){
        // PlatType is fixed at "1" here and in the next method, while VipModelJava sends "0" under
        // the same key.
        Map<String, Object> params = getParam(new String[]{"platType"},new Object[]{"1"});
        return mHttpUtils.toSubscriber(mAPI.taskCenter(params), observer);
    }
    //实名认证
    public Subscription RealNameAuthentication(Observer observer){
        Map<String, Object> params = getParam(new String[]{"platType"},new Object[]{"1"});
        return mHttpUtils.toSubscriber(mAPI.RealNameAuthentication(params), observer);
    }
    //平台奖励
    public Subscription PlatformReward(Observer observer){
        // The empty key and value arrays give a request with no fields of its own.
        Map<String, Object> params = getParam(new String[]{},new Object[]{});
        return mHttpUtils.toSubscriber(mAPI.pbprrldo(params), observer);
    }

    //任务中心领取奖励
    public Subscription ReceiveAward(Observer observer,String year, String weekNum){
        // The Observer comes first in this signature, unlike the other methods. Year and weekNum
        // are sent as given strings.
        Map<String, Object> params = getParam(new String[]{ "year","weekNum"},new Object[]{  year,  weekNum});
        return mHttpUtils.toSubscriber(mAPI.pbpurrdo(params), observer);
    }


}
