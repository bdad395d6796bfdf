/*
 * Feeds a RecyclerView with points-mall goods. onCreateViewHolder inflates and scales a row, and
 * the holder looks up its four views once. onBindViewHolder fills those views from the list entry
 * at that position and wires the clicks. The list is kept by reference, not copied, so changes to
 * it show once the adapter is notified. The listener is read only when a tap happens, so it may be
 * set before or after rows are bound.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Goods of the points mall, one to a row: picture, name, points needed and an exchange button.
 * The row and the button both report the position to the listener.
 */
public class IntegralShopRvAdapter extends RecyclerView.Adapter<IntegralShopRvAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsList.ListBean> mList;
    /**
     * Uses the single-method listener type declared by GoodsListRvAdapter. It stays null until
     * set, and taps are ignored while it is null.
     */
    private GoodsListRvAdapter.onItemClickListener mOnItemClickListener;
    /**
     * Shows up to two decimals and drops trailing zeros: 120.0 shows as 120, 12.5 as 12.5 and
     * 3.456 as 3.46.
     */
    private DecimalFormat df = new DecimalFormat("0.##");

    public IntegralShopRvAdapter(Context context, List<GoodsList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(GoodsListRvAdapter.onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_shop_rv, parent, false);
        // Scales the new row's sizes for the screen through AutoUtils. This happens once per
        // created row, not on every bind.
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Every view is written on each bind, because a recycled holder still shows the previous
        // goods until overwritten.
        GoodsList.ListBean bean = mList.get(position);
        // Puts the http: scheme in front of the stored image path before GlideUtils loads it into
        // the picture view.
        GlideUtils.setNetImage(mContext, "http:" + bean.getImages(), holder.ivLogo);
        holder.tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        // For points goods the price is the number of points.
        holder.tvIntegral.setText("积分：" + df.format(bean.getPrice()));
        // A single listener serves both the whole row and the exchange button, so either tap
        // reaches the same callback with the same index.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads the position at tap time rather than capturing it at bind time, so a
                    // row that has moved since binding reports its current index.
                    mOnItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.tvExchange.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of a crash.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvIntegral;
        TextView tvExchange;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_integralshop_logo);
            tvTitle = itemView.findViewById(R.id.tv_integralshop_title);
            tvIntegral = itemView.findViewById(R.id.tv_integralshop_integral);
            tvExchange = itemView.findViewById(R.id.tv_integralshop_exchange);
        }
    }
}
