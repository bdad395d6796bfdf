/*
 * Callbacks delivering a WeChat Pay or Alipay payment result to a screen, or an error message.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.Alipay;
import com.example.a13001.kuolaopicao.modle.WechatPay;

public interface OnLinePayView extends View{

    void onSuccessWechatPay(WechatPay result);

    void onSuccessAliPay(Alipay result);

    void onError(String result);
}
