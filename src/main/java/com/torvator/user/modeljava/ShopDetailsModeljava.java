/*
 * Fetches one goods item's details through ShopDetailsAPI, sending the goods id with the caller's
 * longitude and latitude strings unparsed.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.ShopDetailsAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class ShopDetailsModeljava   extends BaseModelJava<ShopDetailsAPI> {
    public ShopDetailsModeljava() {
        super(ShopDetailsAPI.class);
    }

    public Subscription  shopPbqgd(String goodsid , String lng ,String lat ,Observer observer){
        Map<String, Object> params = getParams(new String[]{"goodsid","lng","lat"}, new Object[]{goodsid,lng,lat});
        return mHttpUtils.toSubscriber(mAPI.shopPbqgd(params), observer );
    }

}
