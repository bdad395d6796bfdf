/*
 * Binds favourite-goods beans into rows, reusing recycled rows through a tagged holder. The
 * adapter changes no data itself. Each bind attaches two click listeners that pass the row
 * position to an optional callback set through setDoDeleteCollectInterface, and the screen does
 * the opening or removing. The callback field is read at click time, so it may be set after the
 * adapter is attached and the bound rows will use it.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Collect;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 我的收藏: one favourite goods per row (picture, name, price). Tapping the goods opens it,
 * "取消收藏" removes the favourite; both are handed to the screen.
 */
public class CollectGvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference. The positions handed to the callback index this list as it stood when the
     * row was bound.
     */
    private ArrayList<Collect.ListBean> mList;
    /**
     * Null until the setter is called; clicks before that do nothing.
     */
    private doDeleteCollectInterface doDeleteCollectInterface;
    /**
     * Two decimals, e.g. 39 shows as "¥39.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public CollectGvAdapter(Context context, ArrayList<Collect.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Can be set or replaced at any time, because the listeners look the field up when clicked,
     * not when bound.
     */
    public void setDoDeleteCollectInterface(doDeleteCollectInterface doDeleteCollectInterface) {
        this.doDeleteCollectInterface = doDeleteCollectInterface;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_gv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Collect.ListBean bean = mList.get(position);
        GlideUtils.setNetImage(mContext, "http:" + bean.getCommodityImg(), holder.ivImage);
        holder.tvName.setText(bean.getCommodityName() != null ? bean.getCommodityName() : "");
        // The price shown is getCommodityXPrice, formatted to two decimals after a yuan sign.
        holder.tvPrice.setText("¥" + df.format(bean.getCommodityXPrice()));
        // Both listeners are replaced on every bind, so a recycled row reports its current
        // position rather than the one it was created for.
        holder.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doDeleteCollectInterface != null) {
                    doDeleteCollectInterface.doStartDetail(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doDeleteCollectInterface != null) {
                    // The adapter leaves mList untouched; removing the entry and refreshing the
                    // list happens in the callback's implementation, if at all.
                    doDeleteCollectInterface.doDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's clickable goods area, picture, name, price and delete views.
     */
    class ViewHolder {
        LinearLayout llGoods;
        ImageView ivImage;
        TextView tvName;
        TextView tvPrice;
        TextView tvDelete;

        ViewHolder(View view) {
            llGoods = view.findViewById(R.id.ll_collectitem_goods);
            ivImage = view.findViewById(R.id.iv_collectitem_image);
            tvName = view.findViewById(R.id.tv_collectitem_name);
            tvPrice = view.findViewById(R.id.tv_collectitem_price);
            tvDelete = view.findViewById(R.id.tv_collectitem_delete);
        }
    }

    /**
     * Callback pair for the screen. Both methods receive the tapped row's position in the list
     * given to the constructor.
     */
    public interface doDeleteCollectInterface {
        void doDelete(int position);

        void doStartDetail(int position);
    }
}
