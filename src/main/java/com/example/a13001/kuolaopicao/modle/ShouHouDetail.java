package com.example.a13001.kuolaopicao.modle;

/**
 * 售后详情 (getShouHouDetail): RepairsCheck 0 means no request yet.
 */
public class ShouHouDetail {
    private int repairsCheck;

    public int getRepairsCheck() {
        return repairsCheck;
    }
}
