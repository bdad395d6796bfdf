package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 我的评价 (getGoodsEvaluateList): the member's bought lines by review state.
 */
public class GoodsEvaluateList {
    private int status;
    private List<OrderGoodsListBean> orderGoodsList;

    public int getStatus() {
        return status;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * One bought line.
     */
    public static class OrderGoodsListBean {
    }
}
