/*
 * Callbacks a screen implements to receive address data and the outcomes of setting a default
 * address and deleting one, or an error message as plain text.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CommonResult;

/**
 * 地址管理界面的View
 */
public interface AdressManagerView extends View{


    void onSuccess(Address result);

    void onSuccessSetDefaultAddress(CommonResult result);

    void onError(String errorInfo);

    void onSuccessDeleteAddress(CommonResult result);
}
