package com.example.a13001.kuolaopicao.mvpview;

/**
 * 所有MVP界面View的基础接口
 */
public interface View {
}
