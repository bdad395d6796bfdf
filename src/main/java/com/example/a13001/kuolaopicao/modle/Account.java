package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 账户余额明细 (getTransactionList): the member's balance transactions.
 */
public class Account {
    private int status;
    private List<MemberTransactionListBean> memberTransactionList;

    public int getStatus() {
        return status;
    }

    public List<MemberTransactionListBean> getMemberTransactionList() {
        return memberTransactionList;
    }

    /**
     * One transaction.
     */
    public static class MemberTransactionListBean {
    }
}
