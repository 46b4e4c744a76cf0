/*
 * Holds five string values and keeps one shared copy of them, stored as JSON under the key
 * KEY_MY_MALL_ORDER through SPUtils. getInstance reads and parses that JSON with Gson on first
 * use. saveUserInfo writes new JSON and replaces the cached copy. Both methods are synchronized on
 * the class, so they share the static instance and Gson object under one lock.
 */
package com.torvator.user.beans.my;

import com.torvator.user.common.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;

public class MyMallOrderBeans implements Serializable {

    private String myOrder;
    private String waitPay;
    private String waitShip;
    private String waitRog;
    private String afterSale;

    public String getMyOrder() {
        return myOrder;
    }

    public void setMyOrder(String myOrder) {
        this.myOrder = myOrder;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(String waitPay) {
        this.waitPay = waitPay;
    }

    public String getWaitShip() {
        return waitShip;
    }

    public void setWaitShip(String waitShip) {
        this.waitShip = waitShip;
    }

    public String getWaitRog() {
        return waitRog;
    }

    public void setWaitRog(String waitRog) {
        this.waitRog = waitRog;
    }

    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }

    @Override
    public String toString() {
        return "MyMallOrderBeans{" +
                "myOrder='" + myOrder + '\'' +
                ", waitPay='" + waitPay + '\'' +
                ", waitShip='" + waitShip + '\'' +
                ", waitRog='" + waitRog + '\'' +
                ", afterSale='" + afterSale + '\'' +
                '}';
    }
    /**
     * Process-wide cache: once it is non-null, getInstance returns it without reading storage
     * again, and only saveUserInfo replaces it.
     */
    private static MyMallOrderBeans mMyMallOrderBeans;
    private static Gson gson;
    public static synchronized MyMallOrderBeans getInstance() {
        if(gson==null){
            gson=new Gson();
        }
        if (mMyMallOrderBeans == null) {
            String json = SPUtils.INSTANCE.getString("KEY_MY_MALL_ORDER", "");
            // Stored text of five characters or fewer is not parsed and null is returned. The
            // default "" or "{}" (length 2) gives null, and the next call tries storage again.
            if (json != null && json.length() > 5) {
                mMyMallOrderBeans = gson.fromJson(json, MyMallOrderBeans.class);
            }
        }
        return mMyMallOrderBeans;
    }

    public static synchronized void saveUserInfo(MyMallOrderBeans ShopInfo) {
        if(gson==null){
            gson=new Gson();
        }
        SPUtils.INSTANCE.saveStaticValue("KEY_MY_MALL_ORDER", gson.toJson(ShopInfo));
        // The cache is set after the write, so the next getInstance returns this object without
        // parsing.
        mMyMallOrderBeans = ShopInfo;
    }
}
