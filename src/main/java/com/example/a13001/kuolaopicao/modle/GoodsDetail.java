package com.example.a13001.kuolaopicao.modle;

/**
 * 分类商品 (the four-argument getClassifyList).
 */
public class GoodsDetail {

    /**
     * One goods.
     */
    public static class ListBean {
    }
}
