/*
 * A reusable progress dialog whose spinner, mark and message views live in view_zprogresshud.
 * getInstance keeps one shared dialog in a static field for as long as callers pass the same
 * Context. show() resets the view to spinner mode. dismissWithSuccess and dismissWithFailure
 * switch to a mark and text, then schedule dismissTask on a main-thread Handler. show() and
 * dismiss() both cancel that pending task, so a stale timer cannot close a newer showing.
 */
package com.example.a13001.kuolaopicao.ZprogressHud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;

/**
 * A small progress dialog: a spinner over a message while a request runs. dismissWithSuccess and
 * dismissWithFailure show a short result mark before closing.
 */
public class ZProgressHUD extends Dialog {
    /**
     * Milliseconds the success or failure mark stays on screen before the dialog closes.
     */
    private static final long RESULT_SHOW_TIME = 800;
    /**
     * Static, so the dialog and the Context it holds live until a different Context replaces it.
     */
    private static ZProgressHUD instance;
    private final Context mContext;
    private final ProgressBar progressBar;
    private final TextView tvMark;
    private final TextView tvMessage;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /** One HUD per screen: the last one made, unless it belongs to another screen. */
    public static ZProgressHUD getInstance(Context context) {
        // The comparison is by identity, so only the very same Context object reuses the dialog.
        // Any other Context, even one for the same screen, builds a new one.
        if (instance == null || instance.mContext != context) {
            instance = new ZProgressHUD(context);
        }
        return instance;
    }

    public ZProgressHUD(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_zprogresshud);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        progressBar = (ProgressBar) findViewById(R.id.pb_zprogresshud);
        tvMark = (TextView) findViewById(R.id.tv_zprogresshud_mark);
        tvMessage = (TextView) findViewById(R.id.tv_zprogresshud_message);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    public void show() {
        // Showing a dialog on a finishing activity's window can fail, so in that case the call
        // does nothing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        // Cancels a result timer left from a previous dismissWithResult, so it cannot close this
        // new showing.
        handler.removeCallbacks(dismissTask);
        progressBar.setVisibility(View.VISIBLE);
        tvMark.setVisibility(View.GONE);
        super.show();
    }

    @Override
    public void dismiss() {
        // The timer is cleared even when the dialog is already hidden, so no later close fires
        // unexpectedly.
        handler.removeCallbacks(dismissTask);
        if (!isShowing()) {
            return;
        }
        // If the owning window has been detached, the dismissal error is caught and ignored.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // the screen's window is already gone
        }
    }

    public void dismissWithSuccess() {
        dismissWithResult("✓", "成功");
    }

    public void dismissWithFailure() {
        dismissWithResult("✕", "失败");
    }

    /**
     * Does nothing when the dialog is not showing. Otherwise it replaces the spinner with the mark
     * and message and closes after RESULT_SHOW_TIME, e.g. 800 ms after dismissWithSuccess().
     */
    private void dismissWithResult(String mark, String message) {
        if (!isShowing()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        tvMark.setText(mark);
        tvMark.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, RESULT_SHOW_TIME);
    }
}
