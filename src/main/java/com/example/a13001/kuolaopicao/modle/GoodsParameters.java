/*
 * Holds a goods' SKU matrix and its review counts. The matrix has two levels: each
 * ShopAttributeBean is one first-level choice, and its data entries are the second level, so one
 * SKU is reached by an index into each. The four counts are stored separately, and nothing here
 * ties evaluate to the sum of the other three.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 商品参数 (getGoodsParemters): the SKU matrix and the review counts of a goods.
 */
public class GoodsParameters {
    private int status;
    /**
     * Total review count, as received.
     */
    private int evaluate;
    private int evaluate_good;
    private int evaluate_ordinary;
    private int evaluate_bad;
    private String shop_title1;
    private String shop_title2;
    /**
     * Reads null when unset; callers must check before indexing into the first level.
     */
    private List<ShopAttributeBean> shop_attribute;

    public int getStatus() {
        return status;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public int getEvaluate_good() {
        return evaluate_good;
    }

    public int getEvaluate_ordinary() {
        return evaluate_ordinary;
    }

    public int getEvaluate_bad() {
        return evaluate_bad;
    }

    public String getShop_title1() {
        return shop_title1;
    }

    public String getShop_title2() {
        return shop_title2;
    }

    public List<ShopAttributeBean> getShop_attribute() {
        return shop_attribute;
    }

    /**
     * A first-level choice with its second-level entries.
     */
    public static class ShopAttributeBean {
        /**
         * The name of this first-level choice.
         */
        private String shop_attribute_xh;
        /**
         * The second-level entries for this choice; each entry is one SKU.
         */
        private List<ShopAttributeDataBean> shop_attribute_data;

        public String getShop_attribute_xh() {
            return shop_attribute_xh;
        }

        public List<ShopAttributeDataBean> getShop_attribute_data() {
            return shop_attribute_data;
        }

        /**
         * One SKU: label, prices, stock and code.
         */
        public static class ShopAttributeDataBean {
            private String shop_attribute_gg;
            /**
             * Prices arrive as strings. Double.parseDouble turns "12.50" into 12.5, throws
             * NumberFormatException on "" or on text that is not a number, and fails on null.
             */
            private String shop_attribute_price;
            private String shop_attribute_price2;
            /**
             * An int; unset, it reads 0.
             */
            private int shop_attribute_stock;
            private String shop_attribute_hh;

            public String getShop_attribute_gg() {
                return shop_attribute_gg;
            }

            public String getShop_attribute_price() {
                return shop_attribute_price;
            }

            public String getShop_attribute_price2() {
                return shop_attribute_price2;
            }

            public int getShop_attribute_stock() {
                return shop_attribute_stock;
            }

            public String getShop_attribute_hh() {
                return shop_attribute_hh;
            }
        }
    }
}
