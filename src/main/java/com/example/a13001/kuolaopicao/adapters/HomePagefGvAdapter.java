/*
 * Shows the home page category entries, each with an icon from a drawable resource id carried by
 * the entry and the entry's title. Views are recycled through a holder stored in each view's tag.
 * Taps are left to the grid's item listener, which can get the entry via getItem.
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
import com.example.a13001.kuolaopicao.modle.HomePageTitle;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The home page's category entries: icon and title. Clicks are handled by the grid's item click
 * listener.
 */
public class HomePagefGvAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomePageTitle> mList;

    public HomePagefGvAdapter(Context context, List<HomePageTitle> list) {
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
        // Ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated, given a holder and scaled; a recycled view reuses its
        // tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_pagef_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getImage is a resource id, not a URL, so the icon is set directly from resources without
        // Glide.
        holder.ivIcon.setImageResource(mList.get(position).getImage());
        // A null title shows as empty so the recycled cell does not keep the previous entry's
        // title.
        holder.tvTitle.setText(mList.get(position).getTitle() != null ? mList.get(position).getTitle() : "");
        return convertView;
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_homepagefgv_icon);
            tvTitle = view.findViewById(R.id.tv_homepagefgv_title);
        }
    }
}
