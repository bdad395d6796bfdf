package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 订单列表 (getOrderList, getIntegralOrderList).
 */
public class Order {
    private int status;
    private String returnMsg;
    private List<OrderListBean> orderList;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * One order: the same members (and nested OrderGoodsListBean) as an order detail.
     */
    public static class OrderListBean extends OrderDetail {
    }
}
