/*
 * Callbacks for a settings screen; the two app-config callbacks share AppConfig, so only the
 * method called tells their results apart.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CommonResult;

public interface SettingView extends View{

    void onSuccessGetAppConfig(AppConfig result);

    void onError(String result);

    void onSuccessDoLoginOut(CommonResult result);

    void onSuccessGetAppConfig1(AppConfig result);
}
