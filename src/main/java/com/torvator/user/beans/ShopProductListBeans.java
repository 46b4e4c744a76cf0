/*
 * A read-only holder of a shop id, a shop URL, an open flag and a goods count, all Strings with
 * getters and no setters, so they are filled only by reflection or deserialization.
 */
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

    public String getShopUrl() {
        return shopUrl;
    }

    public String getIsOpenShop() {
        return isOpenShop;
    }

    public String getGoodsSum() {
        return goodsSum;
    }
}
