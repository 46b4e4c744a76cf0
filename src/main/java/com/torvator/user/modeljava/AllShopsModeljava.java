/*
 * Fetches one paged, name-filtered shop list through HomeFragmentAPI, signed by getParams.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.HomeFragmentAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class AllShopsModeljava extends BaseModelJava<HomeFragmentAPI>{
    public AllShopsModeljava(){
        super(HomeFragmentAPI.class);
    }

    public Subscription allShops(String goodsName,String pageno, String pagesize, Observer observer){
        // The lowercase pageno and pagesize arguments are sent as pageNo and pageSize; a null
        // goodsName is left out of the map and the sign.
        Map p=this.getParams(new String[]{"goodsName","pageNo","pageSize"},
                new Object[]{goodsName, pageno, pagesize});
        return mHttpUtils.toSubscriber(mAPI.allShops(p),observer);
    }
}
