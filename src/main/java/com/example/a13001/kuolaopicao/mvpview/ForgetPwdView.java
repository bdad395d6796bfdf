/*
 * Callbacks for password reset: picture code, phone code and reset outcome all share CommonResult,
 * so only the method called tells them apart.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;

public interface ForgetPwdView extends View{

    void onSuccessGetPicCode(CommonResult result);

    void onError(String result);

    void onSuccessGetPhoneCode(CommonResult result);

    void onSuccessDoResetPwd(CommonResult result);
}
