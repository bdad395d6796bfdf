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
        private int qmoney;

        public String getSnPh() {
            return snPh;
        }

        public int getQmoney() {
            return qmoney;
        }
    }
}
