/*
 * One read-only key/value pair of strings. With no setters, both values stay null unless they are
 * filled from outside.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class AgreementBeans implements Serializable {
    private String configKey;
    private String configValue;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }
}
