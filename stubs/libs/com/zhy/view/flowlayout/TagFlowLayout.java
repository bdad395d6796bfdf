/* Stand-in for zhy FlowLayout's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout whose tags
 * come from a TagAdapter, made at once in setAdapter. A click on a tag toggles its selection and
 * then calls the OnTagClickListener. The layout attribute app:max_select limits how many tags may
 * be selected (1: a click on another tag moves the selection; -1, the default: any number). */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener mOnTagClickListener;
    private int mSelectedMax = -1;
    private final TreeSet<Integer> mSelected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    mSelectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /** Replaces all tags with the adapter's views; nothing is selected afterwards. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mSelected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            MarginLayoutParams tagLp = lp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tagLp.width = LayoutParams.WRAP_CONTENT;
            tagLp.height = LayoutParams.WRAP_CONTENT;
            // The frame takes the clicks; the view shows the frame's pressed/selected/checked state.
            view.setClickable(false);
            view.setDuplicateParentStateEnabled(true);
            final TagView tagView = new TagView(getContext());
            tagView.addView(view, new FrameLayout.LayoutParams(
                    lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                    lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, position);
                }
            });
            addView(tagView, tagLp);
        }
    }

    private void onTagClicked(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            mSelected.remove(position);
        } else if (mSelectedMax == 1 && mSelected.size() == 1) {
            ((TagView) getChildAt(mSelected.first())).setChecked(false);
            mSelected.clear();
            tagView.setChecked(true);
            mSelected.add(position);
        } else if (mSelectedMax < 0 || mSelected.size() < mSelectedMax) {
            tagView.setChecked(true);
            mSelected.add(position);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }

    /** The selected positions in ascending order, as a copy. */
    public SelectedList getSelectedList() {
        return new SelectedList(mSelected);
    }

    /**
     * The selected positions: both a List and a Set of Integer (callers keep it as either), in
     * ascending order without repeats, not changeable.
     */
    public static final class SelectedList extends AbstractList<Integer> implements Set<Integer> {

        private final Integer[] mPositions;

        SelectedList(Collection<Integer> positions) {
            mPositions = positions.toArray(new Integer[0]);
        }

        @Override
        public Integer get(int index) {
            return mPositions[index];
        }

        @Override
        public int size() {
            return mPositions.length;
        }

        @Override
        public Spliterator<Integer> spliterator() {
            return Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.DISTINCT);
        }
    }
}
