package com.torvator.user.beans;

import java.io.Serializable;

public class ShopProductListBeans implements Serializable {
    private String shopId;
    private String shopUrl;
    private String isOpenShop;
    private String goodsSum;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getIsOpenShop() {
        return isOpenShop;
    }

    public void setIsOpenShop(String isOpenShop) {
        this.isOpenShop = isOpenShop;
    }

    public String getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(String goodsSum) {
        this.goodsSum = goodsSum;
    }
}
