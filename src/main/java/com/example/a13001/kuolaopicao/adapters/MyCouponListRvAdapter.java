/*
 * Supplies a RecyclerView with the member's coupons. onCreateViewHolder inflates and scales a
 * card, and the static holder looks up its five texts once. onBindViewHolder writes each text from
 * the list entry, with a fallback where a value is missing. One row listener reports the tapped
 * index to the optional item listener.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 优惠券: one coupon per card (value, the order amount it needs, name, serial, expiry). A tap
 * goes to the item listener when one is set (picking a coupon for an order).
 */
public class MyCouponListRvAdapter extends RecyclerView.Adapter<MyCouponListRvAdapter.ViewHolder> {
    private Context mContext;
    private List<MyCouponList.ListBean> mList;
    private GoodsListRvAdapter.onItemClickListener mOnItemClickListener;
    /**
     * Shows up to two decimals with trailing zeros dropped, so 100.0 becomes 100 and 99.5 stays
     * 99.5.
     */
    private DecimalFormat df = new DecimalFormat("0.##");

    public MyCouponListRvAdapter(Context context, List<MyCouponList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(GoodsListRvAdapter.onItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_coupon_list_rv, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyCouponList.ListBean bean = mList.get(position);
        // The coupon value is appended exactly as it comes, with no number formatting, unlike the
        // threshold below.
        holder.tvMoney.setText("¥" + bean.getQmoney());
        // A threshold above zero gives, for example, 满100元可用 for 100 or 满99.5元可用 for 99.5. Zero or
        // less counts as no threshold and shows 无门槛.
        holder.tvCondition.setText(bean.getUseMoney() > 0 ? "满" + df.format(bean.getUseMoney()) + "元可用" : "无门槛");
        // A coupon without a name falls back to the generic label 优惠券.
        holder.tvName.setText(bean.getCouponName() != null ? bean.getCouponName() : "优惠券");
        // When the serial or the expiry is missing, its label is dropped as well, leaving that
        // line empty.
        holder.tvSn.setText(bean.getSnPh() != null ? "券号：" + bean.getSnPh() : "");
        holder.tvTime.setText(bean.getEndTime() != null ? "有效期至：" + bean.getEndTime() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time. NO_POSITION means the card is no longer bound to
                // an entry, so such taps are dropped instead of passing -1 on.
                int index = holder.getAdapterPosition();
                if (mOnItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onClick(index);
                }
            }
        });
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvCondition;
        TextView tvName;
        TextView tvSn;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_couponitem_money);
            tvCondition = view.findViewById(R.id.tv_couponitem_condition);
            tvName = view.findViewById(R.id.tv_couponitem_name);
            tvSn = view.findViewById(R.id.tv_couponitem_sn);
            tvTime = view.findViewById(R.id.tv_couponitem_time);
        }
    }
}
