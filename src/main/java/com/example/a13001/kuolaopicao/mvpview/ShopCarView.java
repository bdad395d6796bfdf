/*
 * Callbacks for a shopping cart screen: cart goods, delete and quantity-update outcomes, app
 * config, login status and checkout totals, or an error string; delete and update share
 * CommonResult.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;

public interface ShopCarView extends View{
    void onSuccess(ShopCarGoods result);

    void onError(String errorInfo);

    void onSuccessDeleteShopCar(CommonResult result);

    void onSuccessGetAppConfig(AppConfig result);

    void onSuccessLoginStatus(LoginStatus result);

    void onSuccessDoCloaseAccount(CloaseAccount result);

    void onSuccessUpdateShopCarNum(CommonResult result);
}
