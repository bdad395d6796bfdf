/*
 * Binds goods beans into a RecyclerView. onCreateViewHolder inflates and scales each holder once,
 * and onBindViewHolder fills picture, title, price and sales for each position. Each bind attaches
 * a click listener that asks the holder for its adapter position at click time and passes it to an
 * optional listener. The screen sets that listener through setOnItemClickListener, and a listener
 * set later is still used by rows already bound.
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
 * Goods of the goods list screen, two to a row: picture, name, price and sales.
 */
public class GoodsListRvAdapter extends RecyclerView.Adapter<GoodsListRvAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; getItemCount treats null as empty.
     */
    private List<GoodsList.ListBean> mList;
    /**
     * Null until the setter is called; taps before then are ignored.
     */
    private onItemClickListener mOnItemClickListener;
    /**
     * Two decimals, e.g. 12.5 shows as "¥12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public GoodsListRvAdapter(Context context, List<GoodsList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list_rv, parent, false);
        // Scaled here because RecyclerView reuses holders, so each view is sized only once.
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsList.ListBean bean = mList.get(position);
        GlideUtils.setNetImage(mContext, "http:" + bean.getImages(), holder.ivLogo);
        holder.tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        holder.tvPrice.setText("¥" + df.format(bean.getPrice()));
        // Sales count after "已售", e.g. 35 gives "已售35".
        holder.tvSales.setText("已售" + bean.getSales());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when clicked rather than captured at bind time, so it
                    // follows later item moves. It can be RecyclerView.NO_POSITION (-1) while the
                    // holder is being removed or a layout is pending.
                    mOnItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds the four views found once per created holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvSales;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_goodslistrv_logo);
            tvTitle = itemView.findViewById(R.id.tv_goodslistrv_title);
            tvPrice = itemView.findViewById(R.id.tv_goodslistrv_price);
            tvSales = itemView.findViewById(R.id.tv_goodslistrv_sales);
        }
    }

    /**
     * Item click on a list of goods or coupons; position indexes the adapter's list. Also taken by
     * the points-mall, flash-sale, home coupon and coupon list adapters.
     */
    public interface onItemClickListener {
        void onClick(int position);
    }
}
