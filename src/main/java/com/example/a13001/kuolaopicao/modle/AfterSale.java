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
        private int cartId;
        private int contentid;
        private int ordersId;

        public int getCartId() {
            return cartId;
        }

        public int getContentid() {
            return contentid;
        }

        public int getOrdersId() {
            return ordersId;
        }
    }
}
