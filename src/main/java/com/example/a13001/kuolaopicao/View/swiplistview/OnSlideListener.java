package com.example.a13001.kuolaopicao.View.swiplistview;

import android.view.View;

/**
 * Status values passed to onSlide are the three constants below. Nothing in this interface checks
 * that a caller stays within them.
 */
public interface OnSlideListener {

    /**
     * 侧滑状态：关闭
     */
    public static final int SLIDE_STATUS_OFF = 0;

    /**
     * 侧滑状态：正在侧滑
     */
    public static final int SLIDE_STATUS_START_SCROLL = 1;

    /**
     * 侧滑状态：打开
     */
    public static final int SLIDE_STATUS_ON = 2;

    /**
     * 侧滑状态改变
     *
     * @param view
     *         当前处于侧滑状态的可侧滑的itemView
     * @param status
     *         {@link #SLIDE_STATUS_OFF}/{@link #SLIDE_STATUS_START_SCROLL}/{@link #SLIDE_STATUS_ON}
     */
    public void onSlide(View view, int status);
}
