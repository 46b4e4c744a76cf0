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

    public void setTopimg(String topimg) {
        this.topimg = topimg;
    }

    public String getDetailimg() {
        return detailimg;
    }

    public void setDetailimg(String detailimg) {
        this.detailimg = detailimg;
    }

    public ActivitydetailBean getActivitydetail() {
        return activitydetail;
    }

    public void setActivitydetail(ActivitydetailBean activitydetail) {
        this.activitydetail = activitydetail;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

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

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public String getActivitydesc() {
            return activitydesc;
        }

        public void setActivitydesc(String activitydesc) {
            this.activitydesc = activitydesc;
        }

        public String getActivitystime() {
            return activitystime;
        }

        public void setActivitystime(String activitystime) {
            this.activitystime = activitystime;
        }

        public String getActivityetime() {
            return activityetime;
        }

        public void setActivityetime(String activityetime) {
            this.activityetime = activityetime;
        }

        public String getOffical() {
            return offical;
        }

        public void setOffical(String offical) {
            this.offical = offical;
        }

        public String getMerchantaddress() {
            return merchantaddress;
        }

        public void setMerchantaddress(String merchantaddress) {
            this.merchantaddress = merchantaddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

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
