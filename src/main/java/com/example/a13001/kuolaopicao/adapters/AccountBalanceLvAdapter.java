/*
 * Adapts balance transactions for a ListView. getCount reads the list the caller passed in, so the
 * caller changes that list and then notifies. getView reuses row views through a ViewHolder stored
 * in the view tag, and fills in the type, the time and a signed, coloured amount.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Account;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 账户余额明细: one balance transaction per row (what, when, signed amount).
 */
public class AccountBalanceLvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the caller's list, not a copy; a null list counts as empty in getCount.
     */
    private List<Account.MemberTransactionListBean> mList;
    /**
     * The format gives two decimals and keeps a minus sign: 5 becomes "5.00" and -12.3 becomes
     * "-12.30".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public AccountBalanceLvAdapter(Context context, List<Account.MemberTransactionListBean> list) {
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
        // A row is inflated and auto-scaled only when no recycled view is offered; a recycled view
        // already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_account_balance_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Account.MemberTransactionListBean bean = mList.get(position);
        holder.tvType.setText(bean.getTransactionType() != null ? bean.getTransactionType() : "");
        holder.tvTime.setText(bean.getTransactionTime() != null ? bean.getTransactionTime() : "");
        // Money coming in is shown with a plus sign in the app colour, money going out as is.
        double money = bean.getTransactionMoney();
        // Only strictly positive amounts get the plus sign: 8 shows as "+8.00" in colorPrimary,
        // while 0 shows as "0.00" and -3.5 as "-3.50" in t333.
        if (money > 0) {
            holder.tvMoney.setText("+" + df.format(money));
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvMoney.setText(df.format(money));
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.t333));
        }
        return convertView;
    }

    /**
     * The holder caches the three lookups so that a recycled row isn't searched again.
     */
    class ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View view) {
            tvType = view.findViewById(R.id.tv_accountbalanceitem_type);
            tvTime = view.findViewById(R.id.tv_accountbalanceitem_time);
            tvMoney = view.findViewById(R.id.tv_accountbalanceitem_money);
        }
    }
}
