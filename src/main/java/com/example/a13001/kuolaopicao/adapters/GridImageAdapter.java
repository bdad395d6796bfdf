/*
 * Backs a picture-picking grid whose cell count is the list size plus one trailing add cell until
 * selectMax is reached. The view type depends only on whether a position equals the list size.
 * Binding a cell either sets up the add icon and sends taps to the add listener, or loads the
 * picked file and wires its delete mark and tap. Deleting changes the list passed to setList in
 * place and redraws every cell, so the caller's list reflects removals without a callback. setList
 * and setSelectMax only store values, so the caller must refresh the grid afterwards.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a review or an after-sale request, then an "add" cell while fewer than
 * selectMax are picked. A picture's delete mark removes it from the list (the screen's own list,
 * which the adapter holds); tapping a picture goes to the item listener, the add cell to the
 * add listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types for the two cell kinds; both inflate the same layout and differ only in how
     * onBindViewHolder configures it.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private Context mContext;
    /**
     * Starts as an empty list so the adapter works before setList; after setList it is the
     * caller's list, shared with it and changed by deletes.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Number of pictures at which the add cell disappears; 9 unless setSelectMax changes it.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 pictures give 4 cells, the last being the add cell at position 3; 9
        // pictures give 9 cells and no add cell; a null list gives a single add cell.
        int size = list != null ? list.size() : 0;
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        return isAddCell(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    private boolean isAddCell(int position) {
        int size = list != null ? list.size() : 0;
        // The add cell, when present, is the one right after the last picture; when the list is
        // full, positions never reach size, so no cell qualifies.
        return position == size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // A recycled picture cell may still be loading; stop it so it can't cover the icon.
            Glide.with(mContext).clear(holder.ivPicture);
            // Scale type, image, background and description are all reset because the same holder
            // may have shown a picture before.
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPicture.setImageResource(R.drawable.bg_r2_icon_plus);
            holder.ivPicture.setBackgroundResource(R.drawable.bg_r2_btn_line);
            holder.ivPicture.setContentDescription("添加图片");
            holder.tvDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The cropped file when there is one, else the picked file.
        String path = media.getCutPath() != null ? media.getCutPath() : media.getPath();
        // Picture cells undo the add cell's centered icon and outlined background, again because
        // holders are recycled between the two kinds.
        holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.ivPicture.setBackgroundResource(0);
        holder.ivPicture.setContentDescription("图片");
        GlideUtils.setNetImage(mContext, path, holder.ivPicture);
        holder.tvDelete.setVisibility(View.VISIBLE);
        // The adapter position is read at click time, since removals shift the cells.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Ignores taps on a detached holder and taps whose position no longer maps to a
                // picture.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    // Removing shrinks the shared list, and the full redraw renumbers every cell
                    // and brings the add cell back once the count drops below selectMax, so going
                    // from 9 to 8 pictures shows the add cell again.
                    list.remove(index);
                    notifyDataSetChanged();
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // For picture cells the live position equals the picture's index in the list.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * Both cell kinds share these two views; the delete mark is hidden on the add cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_gridimage_picture);
            tvDelete = view.findViewById(R.id.tv_gridimage_delete);
        }
    }

    /**
     * Takes no arguments, so the screen decides how to pick more pictures and how many are still
     * allowed.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
