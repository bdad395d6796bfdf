/*
 * Holds the member's bought lines, each with the ids, picture, name, property, count and price
 * needed to show it. Each line's cid tells whether a review exists yet, so callers can choose
 * between writing a review and opening the existing one.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 我的评价 (getGoodsEvaluateList): the member's bought lines by review state.
 */
public class GoodsEvaluateList {
    private int status;
    /**
     * Reads null when unset.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public int getStatus() {
        return status;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * One bought line.
     */
    public static class OrderGoodsListBean {
        /**
         * Identifies the order line; commodityId identifies the goods, and the two are not
         * interchangeable.
         */
        private int cartId;
        private int commodityId;
        private String cartImg;
        private String commodityName;
        private String commodityProperty;
        private int commodityNumber;
        /**
         * A double price per unit; amounts built from it carry binary rounding.
         */
        private double commodityXPrice;
        /** The review's id; 0 while the line is not reviewed. */
        private int cid;

        public int getCartId() {
            return cartId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCartImg() {
            return cartImg;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityProperty() {
            return commodityProperty;
        }

        public int getCommodityNumber() {
            return commodityNumber;
        }

        public double getCommodityXPrice() {
            return commodityXPrice;
        }

        /**
         * Branch on getCid() != 0 to decide whether a review exists for this line.
         */
        public int getCid() {
            return cid;
        }
    }
}
