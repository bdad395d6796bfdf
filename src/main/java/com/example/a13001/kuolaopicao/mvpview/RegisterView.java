/*
 * Callbacks for registration and login; the two picture-code callbacks share CommonResult, and
 * register and login both deliver a User.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.User;

public interface RegisterView extends View {
    void onError(String error);

    void onSuccessGetPicCode1(CommonResult result);

    void onSuccessGetPicCode(CommonResult result);

    void onSuccessGetPhoneCode(CommonResult result);

    void onSuccessDoRegister(User result);

    void onSuccessDoLogin(User result);
}
