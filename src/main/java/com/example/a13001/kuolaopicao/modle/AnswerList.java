package com.example.a13001.kuolaopicao.modle;

/**
 * 商品问答列表 (getCommentList).
 */
public class AnswerList {
}
