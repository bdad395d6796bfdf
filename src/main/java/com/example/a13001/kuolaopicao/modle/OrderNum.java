/*
 * Holds only a status code and four separate int counts, with no total, so a caller wanting one
 * adds orderCount1 through orderCount4 itself; for example, counts 2, 0, 1 and 3 give 6.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 订单状态数量 (getOrderNum): the member's order counts for statuses 1 to 4.
 */
public class OrderNum {
    private int status;
    private int orderCount1;
    private int orderCount2;
    private int orderCount3;
    private int orderCount4;

    public int getStatus() {
        return status;
    }

    public int getOrderCount1() {
        return orderCount1;
    }

    public int getOrderCount2() {
        return orderCount2;
    }

    public int getOrderCount3() {
        return orderCount3;
    }

    public int getOrderCount4() {
        return orderCount4;
    }
}
