/*
 * Builds a borderless dialog from the dialog_self layout and holds its title, Yes and No text
 * views. The constructor wires both buttons once. Each click then reads whichever listener field
 * is current, so listeners can be set or replaced at any time before or after show(). Touches
 * outside the dialog do not close it.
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
 * A question with Yes and No buttons. Each button runs its listener (without one, it closes the
 * dialog); the text given with a listener becomes the button's label.
 */
public class SelfDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvYes;
    private final TextView tvNo;
    /**
     * Stays null until setYesOnclickListener is called. While null, Yes just dismisses the dialog.
     */
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public SelfDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_self_title);
        tvYes = (TextView) findViewById(R.id.tv_dialog_self_yes);
        tvNo = (TextView) findViewById(R.id.tv_dialog_self_no);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // With a listener set, the dialog does not dismiss itself, so the listener
                    // must call dismiss() if the dialog should close.
                    yesOnclickListener.onYesClick();
                } else {
                    dismiss();
                }
            }
        });
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Writes into the layout's title text view rather than a window title, because the window was
     * created without one.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A null text keeps the layout's current label. A null listener restores the default
     * dismiss-on-click behaviour.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        if (text != null) {
            tvYes.setText(text);
        }
        yesOnclickListener = listener;
    }

    /**
     * Same rules as the Yes setter: null text leaves the label alone, and a null listener makes No
     * simply dismiss.
     */
    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        if (text != null) {
            tvNo.setText(text);
        }
        noOnclickListener = listener;
    }
}
