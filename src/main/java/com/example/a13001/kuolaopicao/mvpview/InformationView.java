/*
 * Callbacks delivering news and banner data to a screen, or an error message.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.News;

public interface InformationView extends View{
    void onError(String errorInfo);

    void onSuccess(News result);

    void onSuccessBanner(Banner result);

}
