/* Stand-in for zhy FlowLayout's TagAdapter (com.zhy.view.flowlayout): gives a TagFlowLayout one
 * view per item of a list. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Returns the view showing item t at position; the layout adds it itself. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
