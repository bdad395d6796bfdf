/*
 * Read-only answer of the member's coupon list: a status code plus one ListBean per coupon with
 * its value, name, minimum order and end time. Only getters exist, so values change only when a
 * new answer is parsed.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 我的优惠券 (getMyCouponList).
 */
public class MyCouponList {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coupon: its serial and its value.
     */
    public static class ListBean {
        private String snPh;
        /**
         * This is a whole number, unlike useMoney, which is a double.
         */
        private int qmoney;
        private String couponName;
        /** The order amount the coupon needs; 0 for none. */
        private double useMoney;
        private String endTime;

        public String getSnPh() {
            return snPh;
        }

        public int getQmoney() {
            return qmoney;
        }

        public String getCouponName() {
            return couponName;
        }

        public double getUseMoney() {
            return useMoney;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
