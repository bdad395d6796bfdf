/*
 * Callbacks for an order list screen: the list, affirm and cancel outcomes, shipment tracking, or
 * an error string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.modle.WuLiu;

public interface OrderListView extends View{
    void onGetOrderList(Order result);

    void onSuccessAffirmOrder(CommonResult result);

    void onSuccessCancelOrder(CommonResult result);

    void onError(String errorInfo);


    /**
     * Tracking data arrives as a WuLiu, whose Traces list is null if it was never set.
     */
    void onSuccessGetExpress(WuLiu result);

}
