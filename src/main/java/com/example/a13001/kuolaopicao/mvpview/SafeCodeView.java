/*
 * Callbacks delivering user info or a safe-password reset outcome to a screen, or an error
 * message.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UserInfo;

public interface SafeCodeView extends View{

    void onSuccessDoResetSafepwd(CommonResult result);

    void onError(String errorInfo);

    void onSuccessGetUserInfo(UserInfo result);
}
