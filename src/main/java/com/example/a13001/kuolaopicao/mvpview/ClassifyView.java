/*
 * Callbacks delivering category data, a special list and a goods list to a screen, or an error
 * message.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.Classify;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.Special;

public interface ClassifyView extends View{

    void onSuccess(Classify result);

    void onError(String result);

    void onSuccessGetSpecialList(Special result);

    void onSuccessGoodsList(GoodsList result);
}
