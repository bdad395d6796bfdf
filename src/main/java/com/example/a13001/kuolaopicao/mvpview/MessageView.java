/*
 * Callbacks delivering messages, notices and a delete outcome to a screen, or an error message as
 * plain text.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Message;
import com.example.a13001.kuolaopicao.modle.Notice;

public interface MessageView extends View{
    void onError(String errorInfo);

    void onSuccess(Message result);

    void onSuccessDoSmsDelete(CommonResult result);

    void onSuccessNotice(Notice result);
}
