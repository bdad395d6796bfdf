package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 商品评价列表 (getEvaluateList): the public reviews of a goods.
 */
public class EvaluateList {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One review.
     */
    public static class ListBean {
    }
}
