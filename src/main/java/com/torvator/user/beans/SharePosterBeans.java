/*
 * Pairs a PageBean with a list of poster items. Each item carries a type, title, content, image,
 * head image and an extent string. page has only a getter, so it arrives by reflection or
 * deserialization and may be null, while the list can be replaced with setList. In the items,
 * every field but extent has a setter.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class SharePosterBeans implements Serializable {
    private PageBean page;
    /**
     * Null until set or filled in, so iterating it without a check fails.
     */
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


    /**
     * Shares its simple name with ListBean types elsewhere in this package, so it must be
     * qualified by its outer class wherever those are also imported.
     */
    public static class ListBean implements Serializable {
        private String type;
        private String title;
        private String content;
        private String image;
        private String headImage;
        private String extent;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getExtent() {
            return extent;
        }
    }
}
