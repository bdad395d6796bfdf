/*
 * Supplies a ListView with points records, reusing rows through a holder kept in each row's tag.
 * getView fills in the reason and time as given, then formats and colours the points change
 * according to its sign.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.IntegrationList;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 积分明细: one points record per row, its reason, time and signed change.
 */
public class MyIntegralLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<IntegrationList.MemberIntegrationListBean> mList;

    public MyIntegralLvAdapter(Context context, List<IntegrationList.MemberIntegrationListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_integral_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scaling happens once, for newly inflated rows only, and is not repeated when a row
            // is reused.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IntegrationList.MemberIntegrationListBean bean = mList.get(position);
        // A missing reason or time shows as empty text rather than leaving the text of the row's
        // former record.
        holder.tvReason.setText(bean.getIntegrationRemark() != null ? bean.getIntegrationRemark() : "");
        holder.tvTime.setText(bean.getIntegrationTime() != null ? bean.getIntegrationTime() : "");
        // Points gained show as "+10" in the app colour, points spent as "-10" in grey.
        int num = bean.getIntegrationNum();
        // Zero falls into the else branch, so it shows as plain 0 with no plus sign.
        holder.tvNum.setText(num > 0 ? "+" + num : String.valueOf(num));
        // The colour is set on every call, so a reused row never keeps the previous record's
        // colour. A zero change is shown in grey, like a deduction.
        holder.tvNum.setTextColor(mContext.getResources().getColor(num > 0 ? R.color.colorPrimary : R.color.t666));
        return convertView;
    }

    class ViewHolder {
        TextView tvReason;
        TextView tvTime;
        TextView tvNum;

        ViewHolder(View view) {
            tvReason = view.findViewById(R.id.tv_myintegralitem_reason);
            tvTime = view.findViewById(R.id.tv_myintegralitem_time);
            tvNum = view.findViewById(R.id.tv_myintegralitem_num);
        }
    }
}
