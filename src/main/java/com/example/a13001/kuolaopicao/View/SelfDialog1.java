/*
 * Reuses the two-button dialog_self layout but hides the No button and its divider, leaving a
 * single Yes action. The button's click reads the listener field when tapped, so the listener may
 * be set after construction. Outside touches do not close it.
 */
package com.example.a13001.kuolaopicao.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;

/**
 * A message with a single Yes button (SelfDialog's layout without No). The button runs its
 * listener (without one, it closes the dialog); the text given with it becomes its label.
 */
public class SelfDialog1 extends Dialog {
    private final TextView tvTitle;
    private final TextView tvYes;
    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public SelfDialog1(Context context) {
        super(context);
        // This request has to precede setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_self_title);
        tvYes = (TextView) findViewById(R.id.tv_dialog_self_yes);
        // Both the No view and the divider are hidden with GONE, so the Yes button can take over
        // the space they used.
        findViewById(R.id.tv_dialog_self_no).setVisibility(View.GONE);
        findViewById(R.id.v_dialog_self_divider).setVisibility(View.GONE);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // When a listener is present, closing the dialog is the listener's job.
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Passing null text keeps the layout's default label, and passing a null listener brings back
     * plain dismissal.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null) {
            tvYes.setText(text);
        }
        yesOnclickListener = listener;
    }
}
