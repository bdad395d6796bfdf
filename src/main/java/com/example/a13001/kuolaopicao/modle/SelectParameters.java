/*
 * Mutable holder of one goods page's chosen SKU: the goods id, the selected index in each of two
 * specification groups, their matching texts and the price text. Setters fill it as choices are
 * made; goodId has a setter but no getter.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * The SKU chosen on a goods page, kept as JSON in the preferences.
 */
public class SelectParameters {
    private int goodId;
    /**
     * position1 and position2 hold list indexes and parameter1 and parameter2 the matching texts;
     * nothing here checks that they agree.
     */
    private int position1;
    private int position2;
    private String price;
    private String parameter1;
    private String parameter2;

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getPosition1() {
        return position1;
    }

    public void setPosition1(int position1) {
        this.position1 = position1;
    }

    public int getPosition2() {
        return position2;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getParameter1() {
        return parameter1;
    }

    public void setParameter1(String parameter1) {
        this.parameter1 = parameter1;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }
}
