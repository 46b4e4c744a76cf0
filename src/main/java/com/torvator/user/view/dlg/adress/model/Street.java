package com.torvator.user.view.dlg.adress.model;

/**
 * A fourth-level area inside the county county_id.
 */
public class Street {
    public int id;
    public int county_id;
    public String name;

    public String getName() {
        return name;
    }
}
