/*
 * Fills a goods grid from the caller's list, reusing recycled cells through a holder kept in each
 * view's tag. HomePagefloneAdapter also uses it for each category floor's nested grid. Each bind
 * loads the picture and sets the name and a two-decimal price. No click listeners are set here, so
 * the owning grid's item listener handles taps by position.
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
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A grid of goods (the home page's new goods, and the goods of each category floor): picture,
 * name and price. Clicks are handled by the grid's item click listener.
 */
public class HomePageRvSubAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsList.ListBean> mList;
    /**
     * Always two decimals: 12.5 shows as 12.50 and 8 as 8.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public HomePageRvSubAdapter(Context context, List<GoodsList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated, given a holder and scaled; a recycled view reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_rv_sub, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsList.ListBean bean = mList.get(position);
        GlideUtils.setNetImage(mContext, "http:" + bean.getImages(), holder.ivLogo);
        // A null title becomes empty so a recycled cell does not keep the previous goods name.
        holder.tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        holder.tvPrice.setText("¥" + df.format(bean.getPrice()));
        return convertView;
    }

    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvPrice;

        ViewHolder(View view) {
            ivLogo = view.findViewById(R.id.iv_homesub_logo);
            tvTitle = view.findViewById(R.id.tv_homesub_title);
            tvPrice = view.findViewById(R.id.tv_homesub_price);
        }
    }
}
