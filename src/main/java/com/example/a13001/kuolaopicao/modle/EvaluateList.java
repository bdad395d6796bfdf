/*
 * Holds the public reviews of a goods: a status and a list of reviews. Each review carries the
 * author, time, star level, text, the chosen property and a string of picture paths.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 商品评价列表 (getEvaluateList): the public reviews of a goods.
 */
public class EvaluateList {
    private int status;
    /**
     * Reads null when unset.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One review.
     */
    public static class ListBean {
        private String memberName;
        private String commentTime;
        /**
         * Unset, this reads 0, which lies outside the star range.
         */
        private int commentLevel;
        private String commentContent;
        private String commentImages;
        private String commodityProperty;

        public String getMemberName() {
            return memberName;
        }

        public String getCommentTime() {
            return commentTime;
        }

        /**
         * Stars, 1 to 5.
         */
        public int getCommentLevel() {
            return commentLevel;
        }

        public String getCommentContent() {
            return commentContent;
        }

        /**
         * Picture paths joined by "|".
         */
        public String getCommentImages() {
            return commentImages;
        }

        public String getCommodityProperty() {
            return commodityProperty;
        }
    }
}
