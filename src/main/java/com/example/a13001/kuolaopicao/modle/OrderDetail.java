/*
 * Holds one order's header values and its line items: status and message, ids and numbers, price,
 * status, date, delivery and Receipt strings, plus a list of OrderGoodsListBean records. Every
 * property is set and read on its own; nothing here computes a total, checks a status or ties
 * OrderGoodsCount to the list size. toString prints the header and then each line item through the
 * nested toString.
 */
package com.example.a13001.kuolaopicao.modle;

import java.util.List;

//订单详情
public class OrderDetail {

    /**
     * Defaults to 0 when never set; no value is interpreted here.
     */
    private int status;
    /**
     * Typed Object, so any value fits and readers must check its type before use.
     */
    private Object returnMsg;
    private int ordersId;
    /**
     * The price and freight values use different types: orderTotalprice is a nullable Double,
     * orderFreight an int and orderAllTotalprice a String, so nothing here adds them; for example
     * a freight of 10 and a total of 89.5 give no combined value without caller code.
     */
    private Double orderTotalprice;
    /**
     * orderStatus is an int and orderStatusName is a separate string; setting one never updates
     * the other.
     */
    private int orderStatus;
    private String orderStatusName;
    private String ordersNumber;
    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    private String orderDate;
    private String orderDeliveryInfo;
    private int orderFreight;
    /**
     * ordersType, ordersZffs and orderDeliveryType are free strings while ordersShopType is an
     * int; no method maps one to another.
     */
    private String ordersType;
    private String ordersZffs;
    private int ordersShopType;
    /**
     * The Receipt strings are stored as received; nothing here checks the phone, address or zip
     * code.
     */
    private String ReceiptName;
    private String ReceiptPhone;
    private String ReceiptAddress;
    private String ReciptZipCode;
    private String ordersShoppingSn;
    private String orderAllTotalprice;
    private String orderDeliveryType;
    /**
     * A stored count, not derived from OrderGoodsList; a list of 3 items can sit next to a count
     * of 0 if only the list was set.
     */
    private int OrderGoodsCount;
    private List<OrderGoodsListBean> OrderGoodsList;

    /**
     * Emits strings in single quotes and numbers bare, for example ordersId=7, ordersNumber='A1';
     * OrderGoodsList prints through each OrderGoodsListBean's own toString, and a null list prints
     * as null.
     */
    @Override
    public String toString() {
        return "OrderDetail{" +
                "status=" + status +
                ", returnMsg=" + returnMsg +
                ", ordersId=" + ordersId +
                ", orderTotalprice=" + orderTotalprice +
                ", orderStatus=" + orderStatus +
                ", orderStatusName='" + orderStatusName + '\'' +
                ", ordersNumber='" + ordersNumber + '\'' +
                ", orderDate='" + orderDate + '\'' +
                ", orderDeliveryInfo='" + orderDeliveryInfo + '\'' +
                ", orderFreight=" + orderFreight +
                ", ordersType='" + ordersType + '\'' +
                ", ordersZffs='" + ordersZffs + '\'' +
                ", ordersShopType=" + ordersShopType +
                ", ReceiptName='" + ReceiptName + '\'' +
                ", ReceiptPhone='" + ReceiptPhone + '\'' +
                ", ReceiptAddress='" + ReceiptAddress + '\'' +
                ", ReciptZipCode='" + ReciptZipCode + '\'' +
                ", ordersShoppingSn='" + ordersShoppingSn + '\'' +
                ", orderAllTotalprice='" + orderAllTotalprice + '\'' +
                ", orderDeliveryType='" + orderDeliveryType + '\'' +
                ", OrderGoodsCount=" + OrderGoodsCount +
                ", OrderGoodsList=" + OrderGoodsList +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(Object returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    /**
     * Returns the boxed Double, which can be null; unboxing it into a double throws
     * NullPointerException.
     */
    public Double getOrderTotalprice() {
        return orderTotalprice;
    }

    public void setOrderTotalprice(Double orderTotalprice) {
        this.orderTotalprice = orderTotalprice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getOrdersNumber() {
        return ordersNumber;
    }

    public void setOrdersNumber(String ordersNumber) {
        this.ordersNumber = ordersNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDeliveryInfo() {
        return orderDeliveryInfo;
    }

    public void setOrderDeliveryInfo(String orderDeliveryInfo) {
        this.orderDeliveryInfo = orderDeliveryInfo;
    }

    public int getOrderFreight() {
        return orderFreight;
    }

    public void setOrderFreight(int orderFreight) {
        this.orderFreight = orderFreight;
    }

    public String getOrdersType() {
        return ordersType;
    }

    public void setOrdersType(String ordersType) {
        this.ordersType = ordersType;
    }

    public String getOrdersZffs() {
        return ordersZffs;
    }

    public void setOrdersZffs(String ordersZffs) {
        this.ordersZffs = ordersZffs;
    }

    public int getOrdersShopType() {
        return ordersShopType;
    }

    public void setOrdersShopType(int ordersShopType) {
        this.ordersShopType = ordersShopType;
    }

    public String getReceiptName() {
        return ReceiptName;
    }

    public void setReceiptName(String ReceiptName) {
        this.ReceiptName = ReceiptName;
    }

    public String getReceiptPhone() {
        return ReceiptPhone;
    }

    public void setReceiptPhone(String ReceiptPhone) {
        this.ReceiptPhone = ReceiptPhone;
    }

    public String getReceiptAddress() {
        return ReceiptAddress;
    }

    public void setReceiptAddress(String ReceiptAddress) {
        this.ReceiptAddress = ReceiptAddress;
    }

    public String getReciptZipCode() {
        return ReciptZipCode;
    }

    public void setReciptZipCode(String ReciptZipCode) {
        this.ReciptZipCode = ReciptZipCode;
    }

    public String getOrdersShoppingSn() {
        return ordersShoppingSn;
    }

    public void setOrdersShoppingSn(String ordersShoppingSn) {
        this.ordersShoppingSn = ordersShoppingSn;
    }

    public String getOrderAllTotalprice() {
        return orderAllTotalprice;
    }

    public void setOrderAllTotalprice(String orderAllTotalprice) {
        this.orderAllTotalprice = orderAllTotalprice;
    }

    public String getOrderDeliveryType() {
        return orderDeliveryType;
    }

    public void setOrderDeliveryType(String orderDeliveryType) {
        this.orderDeliveryType = orderDeliveryType;
    }

    public int getOrderGoodsCount() {
        return OrderGoodsCount;
    }

    public void setOrderGoodsCount(int OrderGoodsCount) {
        this.OrderGoodsCount = OrderGoodsCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order's items without
     * touching OrderGoodsCount.
     */
    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    /**
     * Stores the reference as given; OrderGoodsCount keeps its old value.
     */
    public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
        this.OrderGoodsList = OrderGoodsList;
    }

    /**
     * One line item of the order; like the outer class, it only stores values and performs no
     * calculation across them.
     */
    public static class OrderGoodsListBean {
        /**
         * Produces a line-item dump such as CartId=1, commodityId=42, CartImg='x.png'; the two
         * Double prices print as null when unset.
         */
        @Override
        public String toString() {
            return "OrderGoodsListBean{" +
                    "CartId=" + CartId +
                    ", commodityId=" + commodityId +
                    ", CartImg='" + CartImg + '\'' +
                    ", CommodityName=" + CommodityName +
                    ", commodityLink='" + commodityLink + '\'' +
                    ", CommodityProperty='" + CommodityProperty + '\'' +
                    ", CommodityNumber=" + CommodityNumber +
                    ", CommodityMode=" + CommodityMode +
                    ", CommodityXPrice=" + CommodityXPrice +
                    ", CartZK=" + CartZK +
                    ", CommodityZPrice=" + CommodityZPrice +
                    '}';
        }

        /**
         * CartId here is an int, while Result keeps its CartId as a String.
         */
        private int CartId;
        private int commodityId;
        private String CartImg;
        /**
         * CommodityName and commodityLink are stored as given, with no check that the link matches
         * commodityId.
         */
        private String CommodityName;
        private String commodityLink;
        private String CommodityProperty;
        /**
         * CommodityNumber and CommodityMode are ints that default to 0; no method multiplies a
         * number by a price, so any line total comes from CommodityZPrice as stored or from the
         * caller.
         */
        private int CommodityNumber;
        private int CommodityMode;
        /**
         * CommodityXPrice and CommodityZPrice are nullable Doubles while CartZK is an int; none is
         * computed from the others here.
         */
        private Double CommodityXPrice;
        private int CartZK;
        private Double CommodityZPrice;

        public int getCartId() {
            return CartId;
        }

        public void setCartId(int CartId) {
            this.CartId = CartId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getCartImg() {
            return CartImg;
        }

        public void setCartImg(String CartImg) {
            this.CartImg = CartImg;
        }

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String CommodityName) {
            this.CommodityName = CommodityName;
        }

        public String getCommodityLink() {
            return commodityLink;
        }

        public void setCommodityLink(String commodityLink) {
            this.commodityLink = commodityLink;
        }

        public String getCommodityProperty() {
            return CommodityProperty;
        }

        public void setCommodityProperty(String CommodityProperty) {
            this.CommodityProperty = CommodityProperty;
        }

        public int getCommodityNumber() {
            return CommodityNumber;
        }

        public void setCommodityNumber(int CommodityNumber) {
            this.CommodityNumber = CommodityNumber;
        }

        public int getCommodityMode() {
            return CommodityMode;
        }

        public void setCommodityMode(int CommodityMode) {
            this.CommodityMode = CommodityMode;
        }

        public Double getCommodityXPrice() {
            return CommodityXPrice;
        }

        /**
         * Accepts null, which toString then prints as CommodityXPrice=null.
         */
        public void setCommodityXPrice(Double CommodityXPrice) {
            this.CommodityXPrice = CommodityXPrice;
        }

        public int getCartZK() {
            return CartZK;
        }

        public void setCartZK(int CartZK) {
            this.CartZK = CartZK;
        }

        public Double getCommodityZPrice() {
            return CommodityZPrice;
        }

        public void setCommodityZPrice(Double CommodityZPrice) {
            this.CommodityZPrice = CommodityZPrice;
        }
    }
}
