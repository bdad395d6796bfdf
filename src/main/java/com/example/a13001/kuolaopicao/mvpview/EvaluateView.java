/*
 * Callbacks delivering an evaluation list and its counts, the counts arriving as GoodsParameters,
 * or an error string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.EvaluateList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;

public interface EvaluateView extends View{

    void onSuccessGetEvaluate(EvaluateList result);

    void onError(String result);

    void onSuccessGetEvaluateNum(GoodsParameters result);

}
