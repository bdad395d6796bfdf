/*
 * Holds the favourites reply: a status and the favourite entries. Each entry carries a name, an
 * image, a price and two ids.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 收藏列表 (getLoveList): the member's favourites.
 */
public class Collect {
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
     * One favourite: its own id and the goods id.
     */
    public static class ListBean {
        /**
         * Identifies the favourite entry itself; use commodityId to open the goods.
         */
        private int collectlId;
        private int commodityId;
        private String commodityName;
        private String commodityImg;
        private double commodityXPrice;

        public int getCollectlId() {
            return collectlId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityImg() {
            return commodityImg;
        }

        public double getCommodityXPrice() {
            return commodityXPrice;
        }
    }
}
