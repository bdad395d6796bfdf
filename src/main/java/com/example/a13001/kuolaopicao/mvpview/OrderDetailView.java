/*
 * Callbacks for an order detail screen: the detail, its evaluation and after-sale details, affirm
 * and cancel outcomes, or an error string; affirm and cancel share CommonResult.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;

public interface OrderDetailView extends View{

    void onSuccessGetOrderDetail(OrderDetail result);

    void onSuccessAffirmOrder(CommonResult result);

    void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail result);

    void onSuccessGetShouHouDetail(ShouHouDetail result);

    void onError(String result);

    void onSuccessCancelOrder(CommonResult result);
}
