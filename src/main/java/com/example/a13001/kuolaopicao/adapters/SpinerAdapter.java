/*
 * Backs a drop-down list with its own copy of a list of strings, and builds each row as a padded
 * TextView. The row at the selected index gets a different text colour. refreshData replaces both
 * the copy and the selected index, then tells any attached view to redraw. The constructor goes
 * through refreshData with index 0, so the first row starts selected. getView reuses a row it is
 * handed and resets only that row's text and colour.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a drop-down list (SpinerPopWindow), one text row each; the selected row is
 * shown in the app's colour.
 */
public class SpinerAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * A copy, filled in refreshData, so later changes to the caller's list do not show until
     * refreshData is called again.
     */
    private final List<String> mList = new ArrayList<>();
    /**
     * Not range-checked: an index such as -1 or one past the end matches no row, so no row is
     * highlighted.
     */
    private int mSelectIndex;

    /** Hears the position of the chosen row. */
    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    public SpinerAdapter(Context context, List<String> list) {
        mContext = context;
        refreshData(list, 0);
    }

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public void refreshData(List<String> list, int selIndex) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mSelectIndex = selIndex;
        // Without this call, views already showing the list keep their old rows and old highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException from List.get.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change meaning after refreshData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this method returns only TextViews, so a recycled row is one of
        // them.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // Converts to pixels: at display density 2.0, 12 dp gives 24 px for each side.
            int padding = dp(12);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        textView.setText(mList.get(position));
        // The colour is set on every call, because a recycled row still carries the colour of its
        // previous position.
        textView.setTextColor(mContext.getResources().getColor(
                position == mSelectIndex ? R.color.colorPrimary : R.color.t333));
        return textView;
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates: 12 dp at density 1.33 is 15.96,
        // which becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
