package com.example.a13001.kuolaopicao.ItemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around the items of a RecyclerView: leftspace on the left and right of each item, space
 * below each item and above those of the first row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int leftspace;

    public SpaceItemDecoration(int space, int leftspace) {
        this.space = space;
        this.leftspace = leftspace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        outRect.left = leftspace;
        outRect.right = leftspace;
        outRect.bottom = space;
        outRect.top = position >= 0 && position < spanCount ? space : 0;
    }
}
