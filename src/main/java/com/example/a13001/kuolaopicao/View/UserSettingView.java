package com.example.a13001.kuolaopicao.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tappable row of the member centre showing its label (android:text), vertically centred unless
 * the layout gives another gravity.
 */
public class UserSettingView extends TextView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public UserSettingView(Context context) {
        this(context, null);
    }

    public UserSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
        setClickable(true);
    }
}
