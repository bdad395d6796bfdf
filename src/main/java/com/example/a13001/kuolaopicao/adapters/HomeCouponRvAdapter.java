/*
 * Binds each claimable coupon's value, spending condition, title and end date into one row, and
 * gives the row and its claim button one shared listener. The listener reads the holder's position
 * at click time and passes it to a click interface borrowed from GoodsListRvAdapter. That
 * interface is set through setOnItemClickListener, and nothing is reported until it is set. The
 * coupon list belongs to the caller and is only read here.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.ShopCouponList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The home page's strip of claimable coupons: value, condition, name, end date and a claim button.
 * A tap on the coupon or its button reports the position to the listener, which claims it.
 */
public class HomeCouponRvAdapter extends RecyclerView.Adapter<HomeCouponRvAdapter.ViewHolder> {
    private Context mContext;
    private List<ShopCouponList.ListBean> mList;
    /**
     * Reuses the goods list adapter's single-method click interface, which receives only a
     * position.
     */
    private GoodsListRvAdapter.onItemClickListener mOnItemClickListener;

    public HomeCouponRvAdapter(Context context, List<ShopCouponList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(GoodsListRvAdapter.onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_coupon_rv, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ShopCouponList.ListBean bean = mList.get(position);
        holder.tvMoney.setText("¥" + bean.getQmoney());
        // A minimum of 0 or less means no spending threshold: a minimum of 100 shows 满100元可用, and
        // 0 shows 无门槛.
        holder.tvCondition.setText(bean.getMinMoney() > 0 ? "满" + bean.getMinMoney() + "元可用" : "无门槛");
        // A null title becomes empty so a recycled row never keeps the previous coupon's title.
        holder.tvTitle.setText(bean.getTitle() != null ? bean.getTitle() : "");
        // A missing end time leaves the date blank rather than showing the prefix on its own.
        holder.tvDate.setText(bean.getEndTime() != null ? "有效期至" + bean.getEndTime() : "");
        // One listener per bind, shared by the row and its button, so either tap reports the same
        // position, read when the tap happens.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.tvObtain.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvCondition;
        TextView tvTitle;
        TextView tvDate;
        TextView tvObtain;

        ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_homecoupon_money);
            tvCondition = itemView.findViewById(R.id.tv_homecoupon_condition);
            tvTitle = itemView.findViewById(R.id.tv_homecoupon_title);
            tvDate = itemView.findViewById(R.id.tv_homecoupon_date);
            tvObtain = itemView.findViewById(R.id.tv_homecoupon_obtain);
        }
    }
}
