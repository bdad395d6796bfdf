/* Stand-in for the smarttop address selector's BottomDialog (com.smarttop.library): a dialog at
 * the bottom of the screen holding an AddressSelector. Its close button dismisses the dialog
 * unless another close listener is set. The colour setters take colour resource ids. */
package com.smarttop.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {

    private final AddressSelector mSelector;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSelector = new AddressSelector(context);
        mSelector.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                dismiss();
            }
        });
        setContentView(mSelector.getView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (300 * context.getResources().getDisplayMetrics().density));
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        mSelector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        mSelector.setOnDialogCloseListener(listener);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mSelector.setTextSize(size);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        mSelector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        mSelector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        mSelector.setTextUnSelectedColor(colorRes);
    }
}
