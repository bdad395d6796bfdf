/*
 * Holds only the status code of the special list answer, with no items.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 专题列表 (getSpecialList).
 */
public class Special {
    private int status;

    public int getStatus() {
        return status;
    }
}
