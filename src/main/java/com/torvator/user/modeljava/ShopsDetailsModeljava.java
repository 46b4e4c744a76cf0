/*
 * Wraps ShopsDetailsAPI calls for a shop: details with location, two paged lists, a request
 * carrying collectionstatus, and two single-shop queries. Each method builds a map from its
 * arguments and returns the Subscription from mHttpUtils.toSubscriber.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.ShopsDetailsAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class ShopsDetailsModeljava  extends BaseModelJava<ShopsDetailsAPI>{
    public ShopsDetailsModeljava() {
        super(ShopsDetailsAPI.class);
    }

    public Subscription shopPbshx(String  merchantid , String shopid  , String lng ,String lat ,Observer observer){
        Map<String, Object>  params = getParams(new String[]{"merchantid","shopid","lng","lat"},new Object[]{merchantid,shopid,lng,lat});
        return mHttpUtils.toSubscriber(mAPI.shopPbshx(params),observer);
    }

    public Subscription shopPbqsg(String  shopId ,String  pageno,String  pagesize  ,Observer observer){
       // Paging values are strings passed through as given. The key here is shopId, while
       // shopPbjpl sends shopid, and every key is sent exactly as written.
       Map<String, Object> params = getParams(new String[]{"shopId","pageno","pagesize"},new Object[]{shopId,pageno,pagesize});
       return mHttpUtils.toSubscriber(mAPI.shopPbqsg(params), observer);
    }
    public Subscription shopPbjpl(String  shopid , String pageno  , String pagesize  ,Observer observer){
        Map<String, Object> param = getParam(new String[]{"shopid","pageno","pagesize"}, new Object[]{shopid,pageno,pagesize});
        return mHttpUtils.toSubscriber(mAPI.shopPbjpl(param), observer);
    }

    public Subscription shopPbshs(String  merchantid ,String shopid ,String  collectionstatus ,Observer observer){
            Map<String, Object> param = getParam(new String[]{"merchantid","shopid","collectionstatus"}, new Object[]{merchantid,shopid,collectionstatus});
            return mHttpUtils.toSubscriber(mAPI.shopPbshs(param), observer);
    }

    public Subscription shopPbqos(String merchantid ,Observer observer){
        // The merchantid argument goes out under the camel-case key merchantId.
        Map<String, Object> param = getParam(new String[]{"merchantId"}, new Object[]{merchantid});
        return mHttpUtils.toSubscriber(mAPI.shopPbqos(param), observer);
    }

    public Subscription shopPbqmg(String shopId ,Observer observer){
        // Page number and size are fixed at "1" and "10", so this call can only ask for that one
        // page.
        Map<String, Object> param = getParam(new String[]{"shopId","pageNo","pageSize"}, new Object[]{shopId,"1" ,"10"});
        return mHttpUtils.toSubscriber(mAPI.shopPbqmg(param), observer);
    }
}
