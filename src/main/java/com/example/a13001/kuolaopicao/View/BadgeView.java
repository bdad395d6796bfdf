/*
 * A TextView that styles itself in code as a white-on-primary-colour rounded label, and re-checks
 * its visibility on every text change. The constructor sets the look and applies the hide rule to
 * the initial text. The setText override keeps the rule in force for later updates. dp() turns the
 * density-independent sizes into pixels for the current screen.
 */
package com.example.a13001.kuolaopicao.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;

/**
 * A small red round badge showing a count (e.g. goods in the cart). Hidden while its text is
 * empty or "0".
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // A 9dp radius on a view at least 18dp tall rounds the ends fully, so one digit gives a
        // circle and longer counts give a pill.
        background.setCornerRadius(dp(9));
        background.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(18));
        setMinHeight(dp(18));
        setPadding(dp(4), 0, dp(4), 0);
        // Applies the hide rule to any text the layout supplied, so a badge inflated with empty or
        // "0" text starts hidden.
        updateVisibility(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateVisibility(text);
    }

    private void updateVisibility(CharSequence text) {
        // Only an exact "0" hides the badge. Text such as "00" or " 0" stays visible.
        setVisibility(TextUtils.isEmpty(text) || "0".contentEquals(text) ? GONE : VISIBLE);
    }

    private int dp(int value) {
        // For example, dp(18) on a screen with density 2.0 gives 36 pixels; the cast drops any
        // fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
