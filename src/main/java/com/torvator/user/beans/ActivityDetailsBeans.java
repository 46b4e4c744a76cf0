/*
 * Serializable holder for an activity's detail data: two image strings, a nested activitydetail
 * bean and a nested goods bean. Every field is a String, and no parsing or checking is done here.
 * The nested classes are Serializable too, which the whole object tree needs in order to be
 * serialized.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class ActivityDetailsBeans implements Serializable {
    private String topimg;
    private String detailimg;
    private ActivitydetailBean activitydetail;
    private GoodsBean goods;

    public String getTopimg() {
        return topimg;
    }

    public String getDetailimg() {
        return detailimg;
    }

    public ActivitydetailBean getActivitydetail() {
        return activitydetail;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Holds the activity's name, description, stime, etime, offical, merchant address and distance
     * as plain strings, with getters only.
     */
    public static class ActivitydetailBean implements Serializable {
        private String activityname;
        private String activitydesc;
        private String activitystime;
        private String activityetime;
        private String offical;
        private String merchantaddress;
        private String distance;

        public String getActivityname() {
            return activityname;
        }

        public String getActivitydesc() {
            return activitydesc;
        }

        public String getActivitystime() {
            return activitystime;
        }

        public String getActivityetime() {
            return activityetime;
        }

        public String getOffical() {
            return offical;
        }

        public String getMerchantaddress() {
            return merchantaddress;
        }

        public String getDistance() {
            return distance;
        }
    }

    /**
     * goodsid is the only field in this file's beans that has a setter, so it can be set after the
     * object is built.
     */
    public static class GoodsBean implements Serializable {
        private String goodsid;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }
    }
}
