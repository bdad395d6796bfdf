/*
 * Callbacks for phone binding: one for the code request, one for the bind itself, and one error
 * string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;

public interface BindPhoneView extends View{

    void onSuccessGetCode(CommonResult result);

    void onError(String result);

    void onSuccessBindPhone(CommonResult result);
}
