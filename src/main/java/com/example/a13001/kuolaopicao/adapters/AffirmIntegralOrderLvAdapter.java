/*
 * Adapts the goods lines of a points order for a ListView. Rows reuse views through a ViewHolder
 * stored in the tag. Each row shows the picture, the name, the chosen parameters, the unit value
 * formatted as points, and the count. The caller owns the list and notifies after changing it.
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
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 确认积分订单: one goods line to exchange per row (picture, name, chosen parameters, points
 * per piece, count).
 */
public class AffirmIntegralOrderLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<CloaseAccount.ShopListBean> mList;
    /**
     * The format drops trailing zeros and keeps at most two decimals: 100.0 shows as "100", 12.5
     * as "12.5" and 3.456 as "3.46".
     */
    private DecimalFormat df = new DecimalFormat("0.##");

    public AffirmIntegralOrderLvAdapter(Context context, List<CloaseAccount.ShopListBean> list) {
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
            // Inflation and auto-scaling happen only for a new row; recycled rows reuse the holder
            // from their tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_affirm_integral_order_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CloaseAccount.ShopListBean bean = mList.get(position);
        // The cart picture path is scheme-relative, so "http:" is put in front before loading.
        GlideUtils.setNetImage(mContext, "http:" + bean.getCartImg(), holder.ivImage);
        holder.tvName.setText(bean.getCommodityName() != null ? bean.getCommodityName() : "");
        holder.tvProperty.setText(bean.getCommodityProperty() != null ? bean.getCommodityProperty() : "");
        // The unit value field is shown here as points for one piece, not multiplied by the count.
        holder.tvPrice.setText("积分：" + df.format(bean.getCommodityXPrice()));
        // The count is shown with an "X" prefix, so 2 appears as "X2".
        holder.tvCount.setText("X" + bean.getCommodityNumber());
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvProperty;
        TextView tvPrice;
        TextView tvCount;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_affirmintegralorderitem_image);
            tvName = view.findViewById(R.id.tv_affirmintegralorderitem_name);
            tvProperty = view.findViewById(R.id.tv_affirmintegralorderitem_property);
            tvPrice = view.findViewById(R.id.tv_affirmintegralorderitem_price);
            tvCount = view.findViewById(R.id.tv_affirmintegralorderitem_count);
        }
    }
}
