/* Stand-in for AVLoadingIndicatorView (com.wang.avi): a small busy indicator, three dots that
 * grow and fade in turn while the view is shown. Drawn with the theme's accent colour. */
package com.wang.avi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Always draws three pulsing dots, with no show() or hide(). The indicatorName and indicatorColor
 * attributes the library reads are ignored here, and the colour comes from the theme accent
 * instead.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 3;
    private static final long CYCLE_MS = 900;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        mPaint.setColor(a.getColor(0, Color.GRAY));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(
                resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (16 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float slot = width / (float) DOTS;
        float maxRadius = Math.min(slot, height) / 2f;
        float cy = getPaddingTop() + height / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < DOTS; i++) {
            // Each dot runs a cycle a third behind the one before: 0 -> 1 -> 0.
            float phase = ((now + CYCLE_MS - i * CYCLE_MS / DOTS) % CYCLE_MS) / (float) CYCLE_MS;
            float scale = 1f - Math.abs(phase * 2f - 1f);
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            float cx = getPaddingLeft() + slot * i + slot / 2f;
            canvas.drawCircle(cx, cy, maxRadius * (0.4f + 0.6f * scale), mPaint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
