/*
 * Holds a three-level category tree. ListBeanXX is the top level and holds ListBeanX children,
 * which in turn hold ListBean leaves. All three levels carry classid, className and an image path;
 * the upper two also carry classCount and a nested list. The leaf has no list, so the tree stops
 * at three levels. Any unset list reads null, so a walk down the tree must check each level.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 商品分类 (getClassifyList): the category tree.
 */
public class Classify {
    private int status;
    private String returnMsg;
    private List<ListBeanXX> list;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ListBeanXX> getList() {
        return list;
    }

    /**
     * A top-level category with its children.
     */
    public static class ListBeanXX {
        private String mobileclassImages;
        /**
         * Stored separately from list, so nothing here keeps it equal to list.size().
         */
        private int classCount;
        private List<ListBeanX> list;
        private int classid;
        private String className;

        public String getMobileclassImages() {
            return mobileclassImages;
        }

        public int getClassCount() {
            return classCount;
        }

        /**
         * Returns the children themselves, not a copy.
         */
        public List<ListBeanX> getList() {
            return list;
        }

        public int getClassid() {
            return classid;
        }

        public String getClassName() {
            return className;
        }

        /**
         * A child category.
         */
        public static class ListBeanX {
            /**
             * Same rule as the top level: an independent number, not derived from the children
             * list.
             */
            private int classCount;
            private int classid;
            private String className;
            private String mobileclassImages;
            private List<ListBean> list;

            public int getClassCount() {
                return classCount;
            }

            public int getClassid() {
                return classid;
            }

            public String getClassName() {
                return className;
            }

            public String getMobileclassImages() {
                return mobileclassImages;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A third-level category.
             */
            public static class ListBean {
                /**
                 * Leaves hold only identity and display fields, with no nested list.
                 */
                private int classid;
                private String className;
                private String mobileclassImages;

                public int getClassid() {
                    return classid;
                }

                public String getClassName() {
                    return className;
                }

                public String getMobileclassImages() {
                    return mobileclassImages;
                }
            }
        }
    }
}
