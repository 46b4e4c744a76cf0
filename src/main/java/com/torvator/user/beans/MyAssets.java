/*
 * A read-only holder of two Strings, cloud and sumbonus. It has getters but no setters.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class MyAssets implements Serializable {
    private String cloud;
    private String sumbonus;

    public String getCloud() {
        return cloud;
    }

    public String getSumbonus() {
        return sumbonus;
    }
}
