/*
 * Lists news items, each with an optional picture, a title, a summary and an update time,
 * recycling rows through a holder kept in each view's tag. Every bind replaces the row's click
 * listener with one that captures the current item and starts DetailActivity with that item's id.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.activitys.DetailActivity;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The news list: picture, title, summary and date. A tap opens the article in the picture-and-text
 * detail screen.
 */
public class ImfromationLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<News.ListBean> mList;

    public ImfromationLvAdapter(Context context, List<News.ListBean> list) {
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
        // Only a new view is inflated, given a holder and scaled; a recycled row reuses its tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_imfromation_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final News.ListBean bean = mList.get(position);
        // Visibility is set both ways because a recycled row may come from an item with a picture
        // or one without.
        if (!TextUtils.isEmpty(bean.getImages())) {
            holder.ivLogo.setVisibility(View.VISIBLE);
            GlideUtils.setNetImage(mContext, "http:" + bean.getImages(), holder.ivLogo);
        } else {
            holder.ivLogo.setVisibility(View.GONE);
        }
        // Null texts become empty strings so a recycled row never keeps text from the item it
        // showed before.
        holder.tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        holder.tvIntro.setText(bean.getIntro() != null ? bean.getIntro() : "");
        holder.tvDate.setText(bean.getUpdatetime() != null ? bean.getUpdatetime() : "");
        // Setting the listener on the row at each bind replaces the one left from the row's
        // previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, DetailActivity.class);
                // The detail screen reads the article id as a string.
                intent.putExtra("id", String.valueOf(bean.getId()));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvIntro;
        TextView tvDate;

        ViewHolder(View view) {
            ivLogo = view.findViewById(R.id.iv_imfromation_logo);
            tvTitle = view.findViewById(R.id.tv_imfromation_title);
            tvIntro = view.findViewById(R.id.tv_imfromation_intro);
            tvDate = view.findViewById(R.id.tv_imfromation_date);
        }
    }
}
