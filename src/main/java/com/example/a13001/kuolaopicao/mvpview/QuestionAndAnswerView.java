/*
 * Callbacks delivering a comment list or a comment submit outcome to a screen, or an error
 * message.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.AnswerList;
import com.example.a13001.kuolaopicao.modle.CommonResult;

public interface QuestionAndAnswerView extends View{

    void onSuccessGetCommentList(AnswerList result);

    void onError(String result);

    void onSuccessCommitComment(CommonResult result);
}
