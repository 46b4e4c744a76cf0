/*
 * An entry with an int id and parentId plus a localName. The ints read 0 on a new object while
 * localName reads null, and only the ints have setters.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class UserAddressBeans implements Serializable {
    private int id;
    private int parentId;
    private String localName;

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

    public String getLocalName() {
        return localName;
    }
}
