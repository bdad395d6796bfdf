package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * A specification group: its title and its choices.
 */
public class Specification {
    private String title;
    private List<GoodsParameters.ShopAttributeBean> mList;

    public String getTitle() {
        return title;
    }

    public List<GoodsParameters.ShopAttributeBean> getmList() {
        return mList;
    }
}
