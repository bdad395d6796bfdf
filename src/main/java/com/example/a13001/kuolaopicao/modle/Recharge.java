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
    }
}
