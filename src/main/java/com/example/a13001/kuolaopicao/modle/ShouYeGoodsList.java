package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 首页商品分类 (getShouYeFenLei).
 */
public class ShouYeGoodsList {
    private int status;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One block.
     */
    public static class ListBean {
    }
}
