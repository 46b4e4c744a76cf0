/*
 * A holder for one nested ActivityBean with name, description and image strings. The outer class
 * has no state, and the nested fields have only getters.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class HomeActivityBeans implements Serializable {

    public static class ActivityBean implements Serializable {
        private String activityname;
        private String activitydesc;
        private String activityimg;

        public String getActivityname() {
            return activityname;
        }

        public String getActivitydesc() {
            return activitydesc;
        }

        public String getActivityimg() {
            return activityimg;
        }
    }
}
