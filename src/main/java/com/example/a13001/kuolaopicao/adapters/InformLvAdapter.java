/*
 * Shows site notices as title-and-date rows from the caller's list, recycling rows through a
 * holder kept in each view's tag. No listeners are set here, so opening a notice is left to the
 * list's item click, which can get the bean through getItem.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Notice;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 站内通知: one notice per row (title and date); the screen opens the notice on a row tap.
 */
public class InformLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Notice.ListBean> mList;

    public InformLvAdapter(Context context, List<Notice.ListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inform_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Notice.ListBean bean = mList.get(position);
        // Null title or time become empty strings so a recycled row does not keep an earlier
        // notice's text.
        holder.tvTitle.setText(bean.getNoticeTitle() != null ? bean.getNoticeTitle() : "");
        holder.tvTime.setText(bean.getNoticeAddtime() != null ? bean.getNoticeAddtime() : "");
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_informitem_title);
            tvTime = view.findViewById(R.id.tv_informitem_time);
        }
    }
}
