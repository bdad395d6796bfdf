/*
 * Renders each points-exchange order as one row showing its number, status name and date, the
 * first goods' picture, name and points, the goods count, and a confirm-receipt button for orders
 * with status 3. Confirming changes nothing here: it calls doAffirmOrder on the interface set
 * through setChangeOrderStateInterface, passing the row position and order number, and does
 * nothing if no interface is set. Each bind resets the image, texts, button visibility and
 * listener, because rows are recycled between orders.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 积分兑换订单: one points order per row (number, state, its first goods, count, points, date).
 * A shipped order (status 3) offers "确认收货", handed to the screen.
 */
public class IntegralOrderListLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Order.OrderListBean> mList;
    /**
     * Stays null until the screen sets it, and confirm taps are ignored until then.
     */
    private changeOrderStateInterface changeOrderStateInterface;
    /**
     * Drops trailing zeros: 120.0 shows as 120, 12.5 as 12.5 and 3.456 as 3.46.
     */
    private DecimalFormat df = new DecimalFormat("0.##");

    public IntegralOrderListLvAdapter(Context context, List<Order.OrderListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setChangeOrderStateInterface(changeOrderStateInterface changeOrderStateInterface) {
        this.changeOrderStateInterface = changeOrderStateInterface;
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

    /**
     * position is final because the confirm listener captures it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated, given a holder and scaled; a recycled row reuses its tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral_order_list_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Order.OrderListBean order = mList.get(position);
        // The label prefix is added only when there is a number, so a missing number leaves the
        // field blank.
        holder.tvOrderNumber.setText(order.getOrdersNumber() != null ? "订单号：" + order.getOrdersNumber() : "");
        holder.tvState.setText(order.getOrderStatusName() != null ? order.getOrderStatusName() : "");
        holder.tvDate.setText(order.getOrderDate() != null ? order.getOrderDate() : "");
        // Like the order's detail screen, the row shows the first goods and its points.
        List<Order.OrderListBean.OrderGoodsListBean> goods = order.getOrderGoodsList();
        // An order whose goods list is null or empty falls back to the default picture and blank
        // name and points.
        if (goods != null && !goods.isEmpty()) {
            Order.OrderListBean.OrderGoodsListBean first = goods.get(0);
            GlideUtils.setNetImage(mContext, "http:" + first.getCartImg(), holder.ivImage);
            holder.tvName.setText(first.getCommodityName() != null ? first.getCommodityName() : "");
            // The null check means a goods line without a points value shows nothing instead of a
            // bare 积分： label.
            holder.tvPoints.setText(first.getCommodityZPrice() != null ? "积分：" + df.format(first.getCommodityZPrice()) : "");
        } else {
            // Clearing first cancels any load still pending for the order this row showed before,
            // which could otherwise replace the default picture.
            Glide.with(mContext).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.drawable.img_default_xinpin);
            holder.tvName.setText("");
            holder.tvPoints.setText("");
        }
        // The count comes from the order itself, not from the length of its goods list.
        holder.tvCount.setText("X" + order.getOrderGoodsCount());
        // Only status 3 gets the button; any other status hides it and removes its listener, so a
        // recycled row cannot confirm an earlier order.
        if (order.getOrderStatus() == 3) {
            holder.tvAffirm.setVisibility(View.VISIBLE);
            holder.tvAffirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeOrderStateInterface != null) {
                        // Passes the row position and order number; the implementing screen
                        // performs the confirmation itself.
                        changeOrderStateInterface.doAffirmOrder(position, order.getOrdersNumber());
                    }
                }
            });
        } else {
            holder.tvAffirm.setVisibility(View.GONE);
            holder.tvAffirm.setOnClickListener(null);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvOrderNumber;
        TextView tvState;
        ImageView ivImage;
        TextView tvName;
        TextView tvCount;
        TextView tvPoints;
        TextView tvDate;
        TextView tvAffirm;

        ViewHolder(View view) {
            tvOrderNumber = view.findViewById(R.id.tv_integralorderitem_ordernumber);
            tvState = view.findViewById(R.id.tv_integralorderitem_state);
            ivImage = view.findViewById(R.id.iv_integralorderitem_image);
            tvName = view.findViewById(R.id.tv_integralorderitem_name);
            tvCount = view.findViewById(R.id.tv_integralorderitem_count);
            tvPoints = view.findViewById(R.id.tv_integralorderitem_points);
            tvDate = view.findViewById(R.id.tv_integralorderitem_date);
            tvAffirm = view.findViewById(R.id.tv_integralorderitem_affirm);
        }
    }

    /**
     * Callback for the confirm button, set by the screen through setChangeOrderStateInterface.
     */
    public interface changeOrderStateInterface {
        void doAffirmOrder(int position, String orderNo);//确认收货
    }
}
