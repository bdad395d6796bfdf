/*
 * Binds the goods lines of an order into rows, reusing recycled rows through a tagged holder. Each
 * bind fills picture, name, specification, price and count, and derives a reviewed or pending
 * label from the line's review id. Nothing here reacts to clicks; the label only reflects the
 * bean.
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
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateList;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品评价: one bought goods line per row (picture, name, parameters, price, count) and whether
 * it is reviewed yet.
 */
public class GoodsEvaluateListLvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; null shows as an empty list through getCount.
     */
    private List<GoodsEvaluateList.OrderGoodsListBean> mList;
    /**
     * Two decimals for the unit price, shared by every bind.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public GoodsEvaluateListLvAdapter(Context context, List<GoodsEvaluateList.OrderGoodsListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_evaluate_list_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scales only new rows; recycled ones keep their sizes.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsEvaluateList.OrderGoodsListBean bean = mList.get(position);
        GlideUtils.setNetImage(mContext, "http:" + bean.getCartImg(), holder.ivImage);
        holder.tvName.setText(bean.getCommodityName() != null ? bean.getCommodityName() : "");
        holder.tvProperty.setText(bean.getCommodityProperty() != null ? bean.getCommodityProperty() : "");
        // Yuan sign and two decimals, e.g. 19.9 becomes "¥19.90".
        holder.tvPrice.setText("¥" + df.format(bean.getCommodityXPrice()));
        // Count after an "X", e.g. 2 gives "X2".
        holder.tvCount.setText("X" + bean.getCommodityNumber());
        // A line has a review once its review id is set.
        holder.tvState.setText(bean.getCid() > 0 ? "已评价" : "待评价");
        return convertView;
    }

    /**
     * Caches the row's picture, four text fields and review-state label.
     */
    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvProperty;
        TextView tvPrice;
        TextView tvCount;
        TextView tvState;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_goodsevaluateitem_image);
            tvName = view.findViewById(R.id.tv_goodsevaluateitem_name);
            tvProperty = view.findViewById(R.id.tv_goodsevaluateitem_property);
            tvPrice = view.findViewById(R.id.tv_goodsevaluateitem_price);
            tvCount = view.findViewById(R.id.tv_goodsevaluateitem_count);
            tvState = view.findViewById(R.id.tv_goodsevaluateitem_state);
        }
    }
}
