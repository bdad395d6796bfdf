/*
 * Callbacks for a goods detail screen, receiving parameters, login status, the detail, cart
 * contents, the add-to-cart result, a related goods list and collect results, or an error string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.DetailGoods;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;

public interface GoodsDetailView extends View{
    void onSuccess(GoodsParameters result);

    void onError(String errorInfo);

    void onSuccessLoginStatus(LoginStatus result);

    void onSuccessGoodsDetail(DetailGoods result);

    void onSuccessGetShopCarGoods(ShopCarGoods result);

    void onSuccessAddShopCar(Result result);

    void onSuccessGetGoodList(GoodsList result);

    /**
     * This and onSuccessIfCollect both carry CommonResult, so the method called, not the result
     * type, tells the two outcomes apart.
     */
    void onSuccessSetCollect(CommonResult result);

    void onSuccessIfCollect(CommonResult result);
}
