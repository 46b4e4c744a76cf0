/*
 * A page of top-up bonus records: a PageBean and ListBean rows, each with an id, a creation time,
 * a bonus amount and a status, all Strings. page has no setter and is null on a new object, while
 * list can be replaced whole.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class TopUpBonusPointsBeans implements Serializable {
    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    public static class ListBean implements Serializable {
        private String id;
        private String createTime;
        /**
         * The amount is kept as text, so it keeps whatever decimal digits it holds until a caller
         * parses it.
         */
        private String bonusAmount;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBonusAmount() {
            return bonusAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
