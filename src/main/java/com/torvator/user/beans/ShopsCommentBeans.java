/*
 * One page of shop comments: a PageBean plus CommentsBean rows, each with the reviewer, a time,
 * the text and a score. The outer fields have no setters, so on a new object both getters return
 * null, not an empty list.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class ShopsCommentBeans implements Serializable {
    private PageBean page;
    private List<CommentsBean> comments;

    public PageBean getPage() {
        return page;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }


    public static class CommentsBean implements Serializable {
        private String nickname;
        private String headimg;
        private String createtime;
        private String content;
        /**
         * Score is a String like every field here, so a caller that needs a number must parse it
         * and handle text that is not numeric.
         */
        private String score;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
