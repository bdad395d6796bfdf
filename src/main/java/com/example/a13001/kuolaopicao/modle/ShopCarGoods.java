/*
 * Answer of the cart request, where only each line's tick and quantity can change on the client: a
 * status code, the sum, and one ListBean per cart line with id, unit price, picture, name and
 * property text.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 购物车 (getShopCarGoods): the member's cart lines and their count.
 */
public class ShopCarGoods {
    private int status;
    private int sum;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart line. isChoosed is client-side only (the tick in the cart list).
     */
    public static class ListBean {
        /**
         * This field is public as well as behind isChoosed() and setChoosed(), so it can be read
         * or written either way; it starts false, the Java default.
         */
        public boolean isChoosed;
        private int commodityNumber;
        private int cartId;
        private double commodityXPrice;
        private String cartImg;
        private String commodityName;
        private String commodityProperty;

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean isChoosed) {
            this.isChoosed = isChoosed;
        }

        public int getCommodityNumber() {
            return commodityNumber;
        }

        /**
         * This changes only this object's quantity; a line total is commodityXPrice times
         * commodityNumber, for example 39.9 × 2 = 79.8.
         */
        public void setCommodityNumber(int commodityNumber) {
            this.commodityNumber = commodityNumber;
        }

        public int getCartId() {
            return cartId;
        }

        public double getCommodityXPrice() {
            return commodityXPrice;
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
    }
}
