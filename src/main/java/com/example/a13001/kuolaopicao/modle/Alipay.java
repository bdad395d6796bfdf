package com.example.a13001.kuolaopicao.modle;

/**
 * 支付宝支付 (doAlipay): the signed order string for the Alipay SDK.
 */
public class Alipay {
    private int status;
    private String paySign;

    public int getStatus() {
        return status;
    }

    public String getPaySign() {
        return paySign;
    }
}
