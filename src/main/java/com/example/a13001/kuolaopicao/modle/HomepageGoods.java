/*
 * Pairs one class name string with a list of GoodsDetail.ListBean items, set together by the
 * two-argument constructor or separately by the setters.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

//首页推荐商品
public class HomepageGoods {
    /**
     * Leaves both fields null until the setters run.
     */
    public HomepageGoods(){

    }
    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getListgoodsdetail.
     */
    public HomepageGoods(String classname, List<GoodsDetail.ListBean> listgoodsdetail) {
        this.classname = classname;
        this.listgoodsdetail = listgoodsdetail;
    }

    private String classname;
    private List<GoodsDetail.ListBean> listgoodsdetail;


    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public List<GoodsDetail.ListBean> getListgoodsdetail() {
        return listgoodsdetail;
    }

    public void setListgoodsdetail(List<GoodsDetail.ListBean> listgoodsdetail) {
        this.listgoodsdetail = listgoodsdetail;
    }


}
