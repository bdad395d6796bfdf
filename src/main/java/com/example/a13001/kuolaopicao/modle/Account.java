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
        /** What the transaction was, e.g. "充值", "消费". */
        private String transactionType;
        /** Signed amount: above 0 added to the balance, below 0 taken from it. */
        private double transactionMoney;
        private String transactionTime;

        public String getTransactionType() {
            return transactionType;
        }

        public double getTransactionMoney() {
            return transactionMoney;
        }

        public String getTransactionTime() {
            return transactionTime;
        }
    }
}
