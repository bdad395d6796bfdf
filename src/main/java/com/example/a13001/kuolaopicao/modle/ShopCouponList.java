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

        public int getAid() {
            return aid;
        }
    }
}
