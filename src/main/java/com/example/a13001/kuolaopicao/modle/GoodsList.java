/*
 * Holds the goods-list reply: a status, a message and the goods. Each goods carries ids, an image,
 * a title, two prices, a sales count and a list of extra fields.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 商品列表 (getGoodsList and the content list URL).
 */
public class GoodsList {
    private int status;
    private String returnMsg;
    /**
     * Reads null when unset.
     */
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods.
     */
    public static class ListBean {
        /**
         * id identifies the goods; classid is the category it belongs to.
         */
        private int id;
        private int classid;
        private String images;
        private String title;
        private double price;
        private double price2;
        /**
         * An int, so an unset count reads 0.
         */
        private int sales;
        /**
         * Can be null or empty, so getFields().get(0) would throw; check before reading the video.
         */
        private List<FieldsBean> fields;

        public int getId() {
            return id;
        }

        public int getClassid() {
            return classid;
        }

        public String getImages() {
            return images;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The selling price (points for the points mall).
         */
        public double getPrice() {
            return price;
        }

        /**
         * The original price, shown struck through.
         */
        public double getPrice2() {
            return price2;
        }

        public int getSales() {
            return sales;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        /**
         * The goods' extra fields: its video.
         */
        public static class FieldsBean {
            /**
             * Named as the reply names it; the getter keeps the same spelling.
             */
            private String MY_video;

            public String getMY_video() {
                return MY_video;
            }
        }
    }
}
