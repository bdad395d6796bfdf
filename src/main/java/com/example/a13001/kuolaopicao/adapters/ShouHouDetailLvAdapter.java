/*
 * Supplies a ListView with picture URLs, one image view per row, reusing rows through a holder
 * kept in the tag. getView only hands the URL at that index to GlideUtils.setNetImage2 for the
 * row's image view.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The pictures of a review (or an after-sale request), one whole picture per row. The list holds
 * full image URLs.
 */
public class ShouHouDetailLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public ShouHouDetailLvAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the URL string itself.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shou_hou_detail_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling happens once per inflated row and is not repeated on reuse.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The URL goes to GlideUtils unchanged, with no scheme put in front. A reused row's image
        // view is given the new URL on every call.
        GlideUtils.setNetImage2(mContext, mList.get(position), holder.ivPicture);
        return convertView;
    }

    class ViewHolder {
        ImageView ivPicture;

        ViewHolder(View view) {
            ivPicture = view.findViewById(R.id.iv_shouhoudetailitem_picture);
        }
    }
}
