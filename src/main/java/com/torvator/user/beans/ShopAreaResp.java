/*
 * Holds an area with an int id, an int parentId and a name. Both ints read 0 when unset, so a
 * parentId of 0 cannot be told apart from a missing one.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class ShopAreaResp implements Serializable {
    private int id;
    private int parentId;
    /**
     * Has only a getter, so it is filled by reflection or deserialization.
     */
    private String areaName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getAreaName() {
        return areaName;
    }
}
