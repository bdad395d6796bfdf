/*
 * Holds one flat reply describing a reviewed order line. It carries the review's cid, the line's
 * picture, name, property and count, and the review's time, commentPQ, text, level and pictures.
 * Unset ints read 0 and unset strings read null.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 评价详情 (getGoodsEvaluateDetail): the member's review of one order line.
 */
public class GoodsEvaluateDetail {
    private int status;
    /**
     * Identifies the review itself, not the order line.
     */
    private int cid;
    private String cartImg;
    /**
     * An int count of the goods on that line.
     */
    private int commodityNumber;
    private String commodityName;
    private String commodityProperty;
    private String commentTime;
    private String commentPQ;
    private String commentContent;
    /**
     * An int; unset, it reads 0.
     */
    private int commentLevel;
    private String commentImages;

    public int getStatus() {
        return status;
    }

    public int getCid() {
        return cid;
    }

    public String getCartImg() {
        return cartImg;
    }

    public int getCommodityNumber() {
        return commodityNumber;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityProperty() {
        return commodityProperty;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentPQ() {
        return commentPQ;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public String getCommentImages() {
        return commentImages;
    }
}
