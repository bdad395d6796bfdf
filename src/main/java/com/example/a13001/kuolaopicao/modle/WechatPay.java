/*
 * Read-only answer of the payment request: a status code and a message, then six text fields taken
 * from the server's prepay result.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 微信支付 (wechatPay): the prepay fields for PayReq.
 */
public class WechatPay {
    private int status;
    private String returnMsg;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    /**
     * This is kept as text rather than a number, like nonceStr, so it can be copied into the
     * payment request exactly as received.
     */
    private String timeStamp;
    private String paySign;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
