/*
 * Read-only answer of the recharge history: a status code and one MemberRechargeListBean per
 * recharge, giving its amount, way, time and state label.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 充值明细 (getRechargeList).
 */
public class Recharge {
    private int status;
    private List<MemberRechargeListBean> memberRechargeList;

    public int getStatus() {
        return status;
    }

    public List<MemberRechargeListBean> getMemberRechargeList() {
        return memberRechargeList;
    }

    /**
     * One recharge.
     */
    public static class MemberRechargeListBean {
        /**
         * The amount is a double, so a sum of several records can show binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004 unless it is formatted.
         */
        private double rechargeMoney;
        /** How it was paid, e.g. "微信支付". */
        private String rechargeWay;
        private String rechargeTime;
        /** Its state as text, e.g. "已到账". */
        private String rechargeStatusName;

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public String getRechargeWay() {
            return rechargeWay;
        }

        public String getRechargeTime() {
            return rechargeTime;
        }

        public String getRechargeStatusName() {
            return rechargeStatusName;
        }
    }
}
