/*
 * Callbacks for an integral order detail screen: the detail, an affirm-order outcome, or an error
 * string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.OrderDetail;

public interface IntegralOrderDetailView extends View{

    void onSuccessGetIntegralOrderDetail(OrderDetail result);

    void onSuccessAffirmOrder(CommonResult result);

    void onError(String result);
}
