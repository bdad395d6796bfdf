package com.example.a13001.kuolaopicao.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The goods list's right-side filter menu container (a vertical LinearLayout).
 */
public class RightSideslipLay extends LinearLayout {

    public RightSideslipLay(Context context) {
        this(context, null);
    }

    public RightSideslipLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
