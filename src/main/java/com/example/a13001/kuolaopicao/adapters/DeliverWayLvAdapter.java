/*
 * Binds courier options from the checkout data into rows, reusing recycled rows through a tagged
 * holder and showing each courier's name and freight. Selection is not handled here; the list
 * view's item click gives the position, which indexes the same list passed in.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 送货方式: one courier per row with its freight; the screen returns the tapped one.
 */
public class DeliverWayLvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; null shows as an empty list through getCount.
     */
    private List<CloaseAccount.ExpressBean> mList;
    /**
     * Two decimals for the freight, shared by every bind.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public DeliverWayLvAdapter(Context context, List<CloaseAccount.ExpressBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_deliver_way_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scales only new rows; recycled ones keep their sizes.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CloaseAccount.ExpressBean bean = mList.get(position);
        // An empty courier name shows as blank text.
        holder.tvName.setText(bean.getKdname() != null ? bean.getKdname() : "");
        // Prefixes the freight label and yuan sign, e.g. 8 becomes "运费：¥8.00" and 0 becomes
        // "运费：¥0.00".
        holder.tvPrice.setText("运费：¥" + df.format(bean.getKdYfPrice()));
        return convertView;
    }

    /**
     * Caches name and freight views for recycled rows.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_deliverwayitem_name);
            tvPrice = view.findViewById(R.id.tv_deliverwayitem_price);
        }
    }
}
