/*
 * One flat shape shared by many replies. Fields a given reply does not send stay at their
 * defaults: 0 for ints and null for strings.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 公共结果: the answer of most requests.
 */
public class CommonResult {
    private int status;
    private String returnMsg;
    private String orderNumber;
    /**
     * An int, so an absent value reads 0.
     */
    private int paymentId;
    private String code;
    private String chkType;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getCode() {
        return code;
    }

    public String getChkType() {
        return chkType;
    }
}
