/*
 * Callbacks for a personal page: login status, user info, the head image change, order counts and
 * sign-in each get a typed result, and failures get a string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.OrderNum;
import com.example.a13001.kuolaopicao.modle.SignIn;
import com.example.a13001.kuolaopicao.modle.UserInfo;

public interface MyView extends View{

    void onSuccessLoginStatus(LoginStatus result);

    void onSuccessUserInfo(UserInfo result);

    void onSuccessModifyHeadImg(CommonResult result);

    void onError(String result);

    void onSuccessGetOrderNum(OrderNum result);

    void onSuccessDoSignIn(SignIn result);
}
