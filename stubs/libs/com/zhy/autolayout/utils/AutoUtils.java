/*
 * Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout.utils): autoSize(View) scales a freshly
 * inflated view tree (layout sizes, margins, paddings, text sizes) by the screen width in dp over
 * the manifest's "design_width" meta-data. On a screen as wide as the design it changes nothing.
 */
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Scales by the screen width in dp over design_width, where the library works in pixels. Missing
 * or unreadable meta-data means no scaling here, while the library throws and asks for
 * design_width and design_height.
 */
public class AutoUtils {
    private static final String DESIGN_WIDTH = "design_width";
    private static int designWidth;

    public static void autoSize(View view) {
        float scale = scale(view.getContext());
        if (scale == 1f) {
            return;
        }
        scaleTree(view, scale);
    }

    private static float scale(Context context) {
        if (designWidth == 0) {
            designWidth = readDesignWidth(context);
        }
        if (designWidth <= 0) {
            return 1f;
        }
        float widthDp = context.getResources().getConfiguration().screenWidthDp;
        if (widthDp <= 0) {
            return 1f;
        }
        return widthDp / designWidth;
    }

    private static int readDesignWidth(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = ai.metaData == null ? null : ai.metaData.get(DESIGN_WIDTH);
            if (value != null) {
                return Integer.parseInt(String.valueOf(value).trim());
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            // no design size: no scaling
        }
        return -1;
    }

    private static void scaleTree(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = Math.round(mlp.leftMargin * scale);
                mlp.topMargin = Math.round(mlp.topMargin * scale);
                mlp.rightMargin = Math.round(mlp.rightMargin * scale);
                mlp.bottomMargin = Math.round(mlp.bottomMargin * scale);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleTree(group.getChildAt(i), scale);
            }
        }
    }
}
