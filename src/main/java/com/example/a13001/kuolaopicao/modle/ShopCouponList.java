/*
 * Read-only answer of the claimable coupon list: a status code, a message text and one ListBean
 * per coupon with its aid, title, value, minimum order and end time.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 可领优惠券 (getCouponList).
 */
public class ShopCouponList {
    private int status;
    private String returnMsg;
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

    public static class ListBean {
        private int aid;
        private String title;
        private int qmoney;
        /**
         * Both amounts are whole numbers here, while MyCouponList keeps its minimum as a double;
         * for example, qmoney 10 with minMoney 99 needs an order of at least 99.
         */
        private int minMoney;
        private String endTime;

        public int getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The coupon's value in yuan.
         */
        public int getQmoney() {
            return qmoney;
        }

        /**
         * The order amount the coupon needs (0 = none).
         */
        public int getMinMoney() {
            return minMoney;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
