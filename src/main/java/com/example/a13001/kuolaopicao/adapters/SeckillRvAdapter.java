/*
 * Supplies a RecyclerView with flash-sale goods. onCreateViewHolder inflates, scales and prepares
 * each row once, including the strike-through on the original price. onBindViewHolder fills in the
 * picture, name, both prices and the sold count. It then gives the row and its buy button one
 * shared listener, which reports the current index to the optional item listener.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.graphics.Paint;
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
 * Goods of the flash sale, one to a row: picture, name, sale price, original price struck
 * through, number sold and a buy button. The row and the button both report the position.
 */
public class SeckillRvAdapter extends RecyclerView.Adapter<SeckillRvAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsList.ListBean> mList;
    private GoodsListRvAdapter.onItemClickListener mOnItemClickListener;
    /**
     * Always shows two decimals: 9.9 shows as ¥9.90 and 100 as ¥100.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public SeckillRvAdapter(Context context, List<GoodsList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(GoodsListRvAdapter.onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seckill_rv, parent, false);
        AutoUtils.autoSize(view);
        ViewHolder holder = new ViewHolder(view);
        // This is done at creation, not at bind, because a holder keeps its paint flags when it is
        // rebound. setFlags replaces all paint flags, so anti-aliasing is set again together with
        // the strike-through.
        holder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsList.ListBean bean = mList.get(position);
        // Puts the http: scheme in front of the stored image path before GlideUtils loads it.
        GlideUtils.setNetImage(mContext, "http:" + bean.getImages(), holder.ivLogo);
        holder.tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        holder.tvPrice.setText("¥" + df.format(bean.getPrice()));
        // Shows the original price, which the strike-through set at creation crosses out.
        holder.tvPrice2.setText("¥" + df.format(bean.getPrice2()));
        // Shows the sold count as 已抢N件, for example 已抢12件 for 12.
        holder.tvSales.setText("已抢" + bean.getSales() + "件");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The index is read at tap time and passed on as it is.
                    mOnItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        // The row and the buy button share one listener, so either tap reaches the same callback.
        holder.tvBuy.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvPrice2;
        TextView tvSales;
        TextView tvBuy;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_seckill_logo);
            tvTitle = itemView.findViewById(R.id.tv_seckill_title);
            tvPrice = itemView.findViewById(R.id.tv_seckill_price);
            tvPrice2 = itemView.findViewById(R.id.tv_seckill_price2);
            tvSales = itemView.findViewById(R.id.tv_seckill_sales);
            tvBuy = itemView.findViewById(R.id.tv_seckill_buy);
        }
    }
}
