package com.torvator.user.view.dlg.adress.model;

/**
 * A second-level area inside the province province_id.
 */
public class City {
    public int id;
    public int province_id;
    public String name;

    public String getName() {
        return name;
    }
}
