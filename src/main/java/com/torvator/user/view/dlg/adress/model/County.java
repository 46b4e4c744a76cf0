package com.torvator.user.view.dlg.adress.model;

/**
 * A third-level area inside the city city_id.
 */
public class County {
    public int id;
    public int city_id;
    public String name;

    public String getName() {
        return name;
    }
}
