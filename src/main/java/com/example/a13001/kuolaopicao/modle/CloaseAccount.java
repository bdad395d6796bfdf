/*
 * Holds the settlement preview: the lines to settle, three totals, and the payment types and
 * couriers on offer. Only PaymentTypeListBean and ExpressBean are Serializable, so those two can
 * go into Intent extras while ShopListBean cannot.
 */
package com.example.a13001.kuolaopicao.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 结算 (doCloaseAccount, doCloaseIntegralAccount): the settlement preview of cart lines.
 */
public class CloaseAccount {
    private int status;
    private String returnMsg;
    private List<ShopListBean> shopList;
    /**
     * The three totals are taken as given. Nothing here sums the lines, so a line of 2 at 9.5
     * comes to 19.0, but nothing checks totalPrice against such sums.
     */
    private double totalPrice;
    /**
     * Doubles carry binary rounding, so adding amounts such as 0.1 and 0.2 gives
     * 0.30000000000000004; round before display.
     */
    private double totalZongPrice;
    private double totalZkPrice;
    private List<PaymentTypeListBean> paymentTypeList;
    /**
     * Each entry pairs a courier name with its freight; unset, the list reads null.
     */
    private List<ExpressBean> express;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTotalZongPrice() {
        return totalZongPrice;
    }

    public double getTotalZkPrice() {
        return totalZkPrice;
    }

    public List<PaymentTypeListBean> getPaymentTypeList() {
        return paymentTypeList;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    /**
     * One line to settle.
     */
    public static class ShopListBean {
        private String cartImg;
        private String commodityName;
        private String commodityProperty;
        /**
         * An int count; multiplied by commodityXPrice it gives the line amount.
         */
        private int commodityNumber;
        /** Unit price (in points for a points order). */
        private double commodityXPrice;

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
    }

    /**
     * A payment type; Serializable, as it travels in Intents.
     */
    public static class PaymentTypeListBean implements Serializable {
        private String paymentName;

        public String getPaymentName() {
            return paymentName;
        }
    }

    /**
     * A courier and its freight; Serializable, as it travels in Intents.
     */
    public static class ExpressBean implements Serializable {
        private String kdname;
        /**
         * A double, so the same rounding applies when it is added to the totals.
         */
        private double kdYfPrice;

        public String getKdname() {
            return kdname;
        }

        public double getKdYfPrice() {
            return kdYfPrice;
        }
    }
}
