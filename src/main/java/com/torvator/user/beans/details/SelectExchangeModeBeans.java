/*
 * One exchange mode with an id, a type and a name, all Strings with getters and setters. Nothing
 * is checked, and fields that are never set read null.
 */
package com.torvator.user.beans.details;

import java.io.Serializable;

public class SelectExchangeModeBeans implements Serializable {
    private String id;
    private String type;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
