/*
 * A task list: userTaskInfos holds UserTaskInfosBean entries, each a task with labels, a
 * completion flag, a type, an extra value with its own type, and a RewardBean. The outer list has
 * only a getter, so it is null on a new object and a caller must check it before iterating.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class TaskCenterBean implements Serializable {
    private List<UserTaskInfosBean> userTaskInfos;

    public List<UserTaskInfosBean> getUserTaskInfos() {
        return userTaskInfos;
    }

    public static class UserTaskInfosBean implements Serializable {
        private String id;
        private String name;
        private String mark;
        private String buttonContent;
        /**
         * The flag is a String, not a boolean, and Boolean.parseBoolean would read "1" as false,
         * so a caller compares it with the exact value the data uses.
         */
        private String isComplete;
        private String taskType;
        private String extend;
        private String extendType;
        private RewardBean reward;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getButtonContent() {
            return buttonContent;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getExtend() {
            return extend;
        }

        /**
         * Only extend has a setter, so code that changes extend cannot change extendType through
         * this class, and the two can fall out of step.
         */
        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getExtendType() {
            return extendType;
        }

        public RewardBean getReward() {
            return reward;
        }

        /**
         * Nested inside UserTaskInfosBean and Serializable like it, with two String fields that
         * are set and read only through the accessors below.
         */
        public static class RewardBean implements Serializable {
            private String mt;
            private String wt;

            public String getMt() {
                return mt;
            }

            public void setMt(String mt) {
                this.mt = mt;
            }

            public String getWt() {
                return wt;
            }

            public void setWt(String wt) {
                this.wt = wt;
            }
        }
    }
}
