/*
 * Holds the after-sale reply: a status and a list of requests. Each request links a cart line, a
 * goods and an order by their ids, and adds coded type and state ints with a count and a time.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

/**
 * 售后列表 (getAfterSaleList): the member's after-sale requests.
 */
public class AfterSale {
    private int status;
    private List<RepairsListBean> repairsList;

    public int getStatus() {
        return status;
    }

    public List<RepairsListBean> getRepairsList() {
        return repairsList;
    }

    /**
     * One request: its order line, goods and order.
     */
    public static class RepairsListBean {
        /**
         * Three separate ids: the cart line, the goods and the order. Read one as another and the
         * request points at the wrong record.
         */
        private int cartId;
        private int contentid;
        private int ordersId;
        private String cartImg;
        private String commodityName;
        private String commodityProperty;
        /** 1 退货, 2 换货, 3 维修. */
        private int repairsType;
        private int repairsNumber;
        /** 0 待审核, 1 已驳回, 2 待邮寄, 3 已收货, 4 处理中, 5 已完成. */
        private int repairsCheck;
        private String repairsTime;

        public int getCartId() {
            return cartId;
        }

        public int getContentid() {
            return contentid;
        }

        public int getOrdersId() {
            return ordersId;
        }

        public String getCartImg() {
            return cartImg;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCommodityProperty() {
            return commodityProperty;
        }

        public int getRepairsType() {
            return repairsType;
        }

        public int getRepairsNumber() {
            return repairsNumber;
        }

        public int getRepairsCheck() {
            return repairsCheck;
        }

        public String getRepairsTime() {
            return repairsTime;
        }
    }
}
