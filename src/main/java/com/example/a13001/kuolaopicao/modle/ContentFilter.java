/*
 * Holds the groups offered by the goods-list filter. Class and special entries pair a name with a
 * label, while price and attribute entries pair a name with a "where" string. Custom-field groups
 * carry a name and a list of values. Four groups have a matching title field; fieldsData has none,
 * and each of its groups carries its own name instead. Every list reads null when unset.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 筛选 (getFilterList): the groups of the goods list filter.
 */
public class ContentFilter {
    private int status;
    private String returnMsg;
    private List<ClassDataBean> classData;
    private List<SpecialDataBean> specialData;
    private List<PriceDataBean> priceData;
    private List<AttributeDataBean> attributeData;
    private List<FieldsDataBean> fieldsData;
    /**
     * Heading text of the class group; each of the four titles pairs with the list of the same
     * prefix.
     */
    private String classtitle;
    private String specialtitle;
    private String pricetitle;
    private String attributetitle;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ClassDataBean> getClassData() {
        return classData;
    }

    public List<SpecialDataBean> getSpecialData() {
        return specialData;
    }

    public List<PriceDataBean> getPriceData() {
        return priceData;
    }

    public List<AttributeDataBean> getAttributeData() {
        return attributeData;
    }

    public List<FieldsDataBean> getFieldsData() {
        return fieldsData;
    }

    public String getClasstitle() {
        return classtitle;
    }

    public String getSpecialtitle() {
        return specialtitle;
    }

    public String getPricetitle() {
        return pricetitle;
    }

    public String getAttributetitle() {
        return attributetitle;
    }

    /**
     * Same shape as SpecialDataBean but a separate type, so the two lists cannot be mixed.
     */
    public static class ClassDataBean {
        private String name;
        private String label;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Name paired with a label, like ClassDataBean.
     */
    public static class SpecialDataBean {
        private String name;
        private String label;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Name paired with a where string, which is carried as received with no parsing here.
     */
    public static class PriceDataBean {
        private String name;
        private String where;

        public String getName() {
            return name;
        }

        public String getWhere() {
            return where;
        }
    }

    /**
     * Same name-and-where shape as PriceDataBean, kept as its own type.
     */
    public static class AttributeDataBean {
        private String name;
        private String where;

        public String getName() {
            return name;
        }

        public String getWhere() {
            return where;
        }
    }

    /**
     * A custom-field group: its title and its values.
     */
    public static class FieldsDataBean {
        private String name;
        /**
         * The values of this custom field; null when unset.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A value carries only its name.
         */
        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
