/*
 * Supplies a ListView with recharge records through a holder kept in each row's tag. getView
 * writes four texts from the record, each with a fallback or a fixed label.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Recharge;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充值明细: one recharge per row (how it was paid, when, amount, state).
 */
public class RechargeSheetLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Recharge.MemberRechargeListBean> mList;
    /**
     * Always shows two decimals: 50 shows as 50.00 and 12.5 as 12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public RechargeSheetLvAdapter(Context context, List<Recharge.MemberRechargeListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_sheet_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Recharge.MemberRechargeListBean bean = mList.get(position);
        // With a recharge way, the label wraps it in full-width brackets after 充值; without one, it
        // reads just 充值.
        holder.tvWay.setText(bean.getRechargeWay() != null ? "充值（" + bean.getRechargeWay() + "）" : "充值");
        holder.tvTime.setText(bean.getRechargeTime() != null ? bean.getRechargeTime() : "");
        // The plus sign is fixed, so every record shows as money added whatever its state; 50
        // gives +50.00.
        holder.tvMoney.setText("+" + df.format(bean.getRechargeMoney()));
        // The state text is the record's status name, shown as it is, or empty when missing.
        holder.tvState.setText(bean.getRechargeStatusName() != null ? bean.getRechargeStatusName() : "");
        return convertView;
    }

    class ViewHolder {
        TextView tvWay;
        TextView tvTime;
        TextView tvMoney;
        TextView tvState;

        ViewHolder(View view) {
            tvWay = view.findViewById(R.id.tv_rechargesheetitem_way);
            tvTime = view.findViewById(R.id.tv_rechargesheetitem_time);
            tvMoney = view.findViewById(R.id.tv_rechargesheetitem_money);
            tvState = view.findViewById(R.id.tv_rechargesheetitem_state);
        }
    }
}
