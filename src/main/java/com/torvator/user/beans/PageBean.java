/*
 * Carries a page number, a page size, a sum and a total count, all as Strings. totalCount has no
 * setter, so it is filled only by reflection or deserialization. Any paging arithmetic, such as
 * deciding whether another page exists, needs these parsed to numbers first.
 */
package com.torvator.user.beans;

import java.io.Serializable;

/** The paging block of the server's list replies. */
public class PageBean implements Serializable {
    private String pageno;
    private String pagesize;
    private String sum;
    private String totalCount;

    public String getPageno() {
        return pageno;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
