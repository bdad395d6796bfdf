/*
 * Adapts after-sale requests for a ListView, reusing row views through a ViewHolder. Two static
 * lookups turn kind and state codes into names; the after-sale detail screen uses them too, so
 * both screens name codes the same way. A code outside its table gives "", so unknown values leave
 * the text blank instead of throwing.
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
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 商品售后: one after-sale request per row (goods, kind and quantity, state, date); the screen
 * opens its progress on a row tap.
 */
public class AfterSaleLvAdapter extends BaseAdapter {
    /** Request kinds 1..3, as chosen when applying. */
    private static final String[] TYPES = {"", "退货", "换货", "维修"};
    /** Request states 0..5, the same as the screen's tabs. */
    private static final String[] STATES = {"待审核", "已驳回", "待邮寄", "已收货", "处理中", "已完成"};
    private Context mContext;
    private List<AfterSale.RepairsListBean> mList;

    public AfterSaleLvAdapter(Context context, List<AfterSale.RepairsListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /** The name of request kind 1..3 ("" for another value); the after-sale detail shows it too. */
    public static String typeName(int type) {
        // Index 0 of the table is never returned because of the type > 0 test. For example, 2
        // gives "换货", while 0 and 4 both give "".
        return type > 0 && type < TYPES.length ? TYPES[type] : "";
    }

    /** The name of request state 0..5 ("" for another value); the after-sale detail shows it too. */
    public static String stateName(int state) {
        // For example, 5 gives "已完成", while 6 and -1 both give "".
        return state >= 0 && state < STATES.length ? STATES[state] : "";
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AfterSale.RepairsListBean bean = mList.get(position);
        // The scheme-relative cart picture path gets "http:" put in front before loading.
        GlideUtils.setNetImage(mContext, "http:" + bean.getCartImg(), holder.ivImage);
        holder.tvName.setText(bean.getCommodityName() != null ? bean.getCommodityName() : "");
        holder.tvProperty.setText(bean.getCommodityProperty() != null ? bean.getCommodityProperty() : "");
        String type = typeName(bean.getRepairsType());
        // The kind and the count share one line: kind 1 with count 2 shows "退货  数量X2", and an
        // unknown kind shows just "数量X2".
        holder.tvType.setText((type.isEmpty() ? "" : type + "  ") + "数量X" + bean.getRepairsNumber());
        // The row takes its state from repairsCheck, while the detail screen names repairsStatus
        // with the same table.
        holder.tvState.setText(stateName(bean.getRepairsCheck()));
        // The "申请时间：" prefix appears only when a time is present; otherwise the field is blank.
        holder.tvTime.setText(bean.getRepairsTime() != null ? "申请时间：" + bean.getRepairsTime() : "");
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvProperty;
        TextView tvType;
        TextView tvState;
        TextView tvTime;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_aftersaleitem_image);
            tvName = view.findViewById(R.id.tv_aftersaleitem_name);
            tvProperty = view.findViewById(R.id.tv_aftersaleitem_property);
            tvType = view.findViewById(R.id.tv_aftersaleitem_type);
            tvState = view.findViewById(R.id.tv_aftersaleitem_state);
            tvTime = view.findViewById(R.id.tv_aftersaleitem_time);
        }
    }
}
