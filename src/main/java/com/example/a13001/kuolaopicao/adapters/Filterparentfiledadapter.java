/*
 * Binds filter field groups into rows, reusing recycled rows through a tagged holder, each row a
 * group title over a nested grid. The grid is filled by an inner adapter over that group's values
 * and shares the outer Context for inflating. Only display happens here; no click or selection
 * state is kept by either adapter.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyGridView;
import com.example.a13001.kuolaopicao.modle.ContentFilter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The custom-field groups of the goods list's filter drawer: each group's title over its values.
 */
public class Filterparentfiledadapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; null shows as no groups through getCount.
     */
    private List<ContentFilter.FieldsDataBean> mList;

    public Filterparentfiledadapter(Context context, List<ContentFilter.FieldsDataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero groups.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filterparentfiled, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scales only new rows; recycled ones keep their sizes.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContentFilter.FieldsDataBean bean = mList.get(position);
        // A missing group name shows as blank text.
        holder.tvName.setText(bean.getName() != null ? bean.getName() : "");
        // A new value adapter on each bind, so a recycled row's grid shows the values of its
        // current group, not of the row it was first made for.
        holder.gvValues.setAdapter(new ValueAdapter(bean.getList()));
        return convertView;
    }

    /**
     * Caches the group's title view and its value grid.
     */
    class ViewHolder {
        TextView tvName;
        MyGridView gvValues;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_filterfiled_name);
            gvValues = view.findViewById(R.id.mgv_filterfiled);
        }
    }

    /**
     * The values of one group, each in the drawer's tag look (layout tv_filter).
     */
    class ValueAdapter extends BaseAdapter {
        /**
         * May be null, in which case the grid shows no cells.
         */
        private List<ContentFilter.FieldsDataBean.ListBean> mValues;

        ValueAdapter(List<ContentFilter.FieldsDataBean.ListBean> values) {
            this.mValues = values;
        }

        @Override
        public int getCount() {
            return mValues != null ? mValues.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mValues.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cell's root view is itself the TextView, so a recycled cell is cast back
            // directly and no holder is needed.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                // The cast requires the root element of tv_filter to be a TextView. New cells are
                // scaled here once; recycled ones are already sized.
                textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_filter, parent, false);
                AutoUtils.autoSize(textView);
            }
            String name = mValues.get(position).getName();
            // A missing value name shows as blank text.
            textView.setText(name != null ? name : "");
            return textView;
        }
    }
}
