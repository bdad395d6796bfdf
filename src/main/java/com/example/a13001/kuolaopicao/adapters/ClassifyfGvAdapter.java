/*
 * Binds sub-category beans into grid cells, reusing recycled cells through a tagged holder and
 * loading each picture through setNetImage2. It shares its cell layout and view ids with the
 * third-level grid in ClassifyLvAdapterSanji, so both grids look the same.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Classify;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The classify page's grid of sub-categories: picture and name. Clicks are handled by the grid's
 * item click listener.
 */
public class ClassifyfGvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The same bean type as the rows of ClassifyLvAdapterSanji; null shows as an empty grid.
     */
    private List<Classify.ListBeanXX.ListBeanX> mList;

    public ClassifyfGvAdapter(Context context, List<Classify.ListBeanXX.ListBeanX> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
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
            // item_classifyf_gv is also the cell of ClassifyLvAdapterSanji's inner grid, so the
            // ids below must exist in it for both.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classifyf_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scales only new cells; recycled ones are already sized.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Classify.ListBeanXX.ListBeanX bean = mList.get(position);
        GlideUtils.setNetImage2(mContext, "http:" + bean.getMobileclassImages(), holder.ivLogo);
        holder.tvName.setText(bean.getClassName() != null ? bean.getClassName() : "");
        return convertView;
    }

    /**
     * Caches picture and name views so a recycled cell is rebound without lookups.
     */
    class ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        ViewHolder(View view) {
            ivLogo = view.findViewById(R.id.iv_classifyfgv_logo);
            tvName = view.findViewById(R.id.tv_classifyfgv_name);
        }
    }
}
