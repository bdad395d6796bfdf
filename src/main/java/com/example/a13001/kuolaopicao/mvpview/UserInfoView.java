/*
 * Callbacks delivering user info and the outcomes of head image and profile changes to a screen,
 * or an error message.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UserInfo;

public interface UserInfoView extends View{

    void onSuccessUserInfo(UserInfo result);

    void onSuccessModifyHeadImg(CommonResult result);

    void onError(String errorInfo);

    void onSuccessModifyUserInfo(CommonResult result);
}
