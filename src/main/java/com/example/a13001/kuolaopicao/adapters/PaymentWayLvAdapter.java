/*
 * Supplies a ListView with payment types, showing only each type's name through a holder kept in
 * the row's tag. The adapter handles no clicks itself. getItem hands back the list entry at an
 * index, which is the object a tap on that row resolves to.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 支付方式: one payment type per row; the screen returns the tapped one.
 */
public class PaymentWayLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<CloaseAccount.PaymentTypeListBean> mList;

    public PaymentWayLvAdapter(Context context, List<CloaseAccount.PaymentTypeListBean> list) {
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
        // Returns the payment-type entry itself, so a caller gets the whole entry and not just its
        // name.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_payment_way_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is read from the entry; a missing name shows as an empty row.
        String name = mList.get(position).getPaymentName();
        holder.tvName.setText(name != null ? name : "");
        return convertView;
    }

    class ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_paymentwayitem_name);
        }
    }
}
