/*
 * Read-only answer of the home page category blocks: a status code and one ListBean per category,
 * each holding its class id, name, mobile picture and its own goods list.
 */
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
     * One block: a category of the home page's series with its goods.
     */
    public static class ListBean {
        private int classid;
        private String className;
        private String mobileclassImages;
        /**
         * This reuses GoodsList's item type, so each block's goods carry the same fields as a
         * GoodsList entry.
         */
        private List<GoodsList.ListBean> list;

        public int getClassid() {
            return classid;
        }

        public String getClassName() {
            return className;
        }

        public String getMobileclassImages() {
            return mobileclassImages;
        }

        public List<GoodsList.ListBean> getList() {
            return list;
        }
    }
}
