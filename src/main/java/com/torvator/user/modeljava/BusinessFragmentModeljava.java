/*
 * Loads banner and recommended-shop data through BusinessFragmentAPI, with both maps signed by
 * getParams.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.BusinessFragmentAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class BusinessFragmentModeljava extends BaseModelJava<BusinessFragmentAPI>{
    public BusinessFragmentModeljava(){
        super(BusinessFragmentAPI.class);
    }
    public Subscription ShopPbggcBanner(String position, Observer observer){
        Map p=this.getParams(new String[]{"position"},new Object[]{position});
        return mHttpUtils.toSubscriber(mAPI.ShopPbggcBanner(p),observer);
    }

    public Subscription ShopRecommend(Observer observer){
        // All four values are fixed: smartsearch and distancepriority are "1", and the request
        // asks for page 1 with 10 items.
        Map p=this.getParams(new String[]{"smartsearch","distancepriority","pageno","pagesize"},new Object[]{"1","1","1","10"});
        return mHttpUtils.toSubscriber(mAPI.ShopRecommend(p),observer);
    }
}
