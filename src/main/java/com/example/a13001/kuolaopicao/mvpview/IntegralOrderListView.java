/*
 * Callbacks for an integral order list: the list as an Order, an affirm-order outcome, or an error
 * string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;

public interface IntegralOrderListView extends View{
    void onSuccessGetIntegralOrderList(Order result);

    void onSuccessAffirmOrder(CommonResult result);

    void onError(String result);
}
