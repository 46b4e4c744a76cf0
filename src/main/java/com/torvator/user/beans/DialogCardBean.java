/*
 * Carries one mutable shopName string, which is null until setShopName is called or the object is
 * filled from outside.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class DialogCardBean implements Serializable {
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
