/*
 * Callbacks delivering one evaluation detail or an evaluation list to a screen, or an error
 * message as text.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateList;

public interface GoodsEvaluateView extends View{
    void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail result);

    void onSuccessGetGoodsEvaluateList(GoodsEvaluateList result);

    void onError(String errorInfo);
}
