/*
 * Wraps a ListView as the content of a PopupWindow sized to its content. The caller supplies rows
 * with setAdatper and the selection callback with setItemListener, then shows the popup. A row tap
 * closes the popup and reports the row's position.
 */
package com.example.a13001.kuolaopicao.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.SpinerAdapter;

/**
 * A drop-down list of a SpinerAdapter's rows. Choosing a row closes it and tells the listener.
 */
public class SpinerPopWindow extends PopupWindow {
    private final ListView mListView;
    private SpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        mListView = new ListView(context);
        // Rows are separated by a 1-pixel line in the e1 colour.
        mListView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.e1)));
        mListView.setDividerHeight(1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback means the listener always runs with the popup
                // already closed, even if it opens another window.
                dismiss();
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemClick(position);
                }
            }
        });
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take the back key, and outside-touchable with a
        // background set lets a tap outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
    }

    /**
     * Rows come from the given adapter, and its positions are the ones later reported to the
     * listener.
     */
    public void setAdatper(SpinerAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * May be null. Taps then only close the popup.
     */
    public void setItemListener(SpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }
}
