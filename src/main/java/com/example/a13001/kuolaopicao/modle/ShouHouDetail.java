package com.example.a13001.kuolaopicao.modle;

/**
 * 售后详情 (getShouHouDetail): the after-sale request of one order line. RepairsCheck 0 means no
 * request yet.
 */
public class ShouHouDetail {
    private int status;
    private String returnMsg;
    private int repairsCheck;
    /** 0 待审核, 1 已驳回, 2 待邮寄, 3 已收货, 4 处理中, 5 已完成 (the after-sale list's tabs). */
    private int repairsStatus;
    /** 1 退货, 2 换货, 3 维修. */
    private int repairsType;
    private int repairsNumber;
    /** The shop's reason for its decision, e.g. why it was rejected. */
    private String repairsReason;
    /** The member's description of the problem. */
    private String repairsContent;
    /** Picture paths as sent with the request, '|'-separated and scheme-relative: "//x/a.jpg|//x/b.jpg|". */
    private String repairsImages;
    private String repairsTime;
    private String ordersNumber;
    private String cartImg;
    private String commodityName;
    private String commodityProperty;
    private double commodityXPrice;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getRepairsCheck() {
        return repairsCheck;
    }

    public int getRepairsStatus() {
        return repairsStatus;
    }

    public int getRepairsType() {
        return repairsType;
    }

    public int getRepairsNumber() {
        return repairsNumber;
    }

    public String getRepairsReason() {
        return repairsReason;
    }

    public String getRepairsContent() {
        return repairsContent;
    }

    public String getRepairsImages() {
        return repairsImages;
    }

    public String getRepairsTime() {
        return repairsTime;
    }

    public String getOrdersNumber() {
        return ordersNumber;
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

    public double getCommodityXPrice() {
        return commodityXPrice;
    }
}
