package com.torvator.user.view.dlg.adress.model;

/**
 * A first-level area; parentId is the id of the level above it.
 */
public class Province {
    public int id;
    public int parentId;
    public String name;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
