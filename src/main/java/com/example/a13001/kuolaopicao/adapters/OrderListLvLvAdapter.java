/*
 * Fills the goods rows nested inside one order row with each item's picture, name, property text
 * and quantity. It uses the order status that OrderListLvAdapter passes in. Rows are recycled
 * through a ViewHolder kept in the view's tag. The first button opens the evaluate screen with the
 * item's cart and commodity ids, and the second opens the after-sale screen, but for statuses 1 to
 * 4 their strip is hidden.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.activitys.ApplyAfterSaleActivity;
import com.example.a13001.kuolaopicao.activitys.GoEvaluateActivity;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderListLvLvAdapter extends BaseAdapter {
    private List<Order.OrderListBean.OrderGoodsListBean> mList;
    private Context mContext;
    /**
     * Status of the whole order; the same value applies to every goods row and only decides
     * whether the button strip is visible.
     */
    private int mOrderStatus;

    public OrderListLvLvAdapter(Context context, List<Order.OrderListBean.OrderGoodsListBean> list, int OrderStatus) {
        mContext = context;
        this.mList = list;
        this.mOrderStatus = OrderStatus;
    }

    @Override
    public int getCount() {
        // A null goods list counts as empty, so the order row shows no goods.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and scaled; a recycled one brings its holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_item_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = "http:" + mList.get(position).getCartImg();
        GlideUtils.setNetImage(mContext, url, viewHolder.ivOrderitemGoodimage);
        viewHolder.tvOrderitemGoodsname.setText(mList.get(position).getCommodityName() != null ? 
                mList.get(position).getCommodityName() : "");
        viewHolder.tvOrderitemDescribe.setText(mList.get(position).getCommodityProperty() != null ? 
                mList.get(position).getCommodityProperty() : "");
        // Quantity shows as "X" followed by the number, for example X2.
        viewHolder.tvOrderitemCount.setText("X" + mList.get(position).getCommodityNumber());
        // Both listeners are set on every bind, so a recycled row opens screens for its current
        // item.
        viewHolder.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoEvaluateActivity.class);
                intent.putExtra("cartid",mList.get(position).getCartId());
                intent.putExtra("commodityId",mList.get(position).getCommodityId());
                mContext.startActivity(intent);
            }
        });
        viewHolder.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The after-sale screen is opened with no extras, so it is told nothing about this
                // item.
                mContext.startActivity(new Intent(mContext, ApplyAfterSaleActivity.class));//申请售后
            }
        });
        // Each listed status hides the strip. For a status outside 1 to 4, the strip keeps
        // whatever visibility the layout or the recycled row left it with.
        switch (mOrderStatus) {
            case 1:
                //待支付
                viewHolder.llButton.setVisibility(View.GONE);
                break;
            case 2:
                //代发货
                viewHolder.llButton.setVisibility(View.GONE);
                break;
            case 3:
                //已发货
                viewHolder.llButton.setVisibility(View.GONE);
                break;
            case 4:
                //已完成
                viewHolder.llButton.setVisibility(View.GONE);

                break;
        }
        return convertView;
    }

    /**
     * Unlike the holder in OrderListLvAdapter this one is not static, so each instance keeps a
     * reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.iv_orderitem_goodimage)
        ImageView ivOrderitemGoodimage;
        @BindView(R.id.tv_orderitem_goodsname)
        TextView tvOrderitemGoodsname;
        @BindView(R.id.tv_orderitem_price)
        TextView tvOrderitemPrice;
        @BindView(R.id.tv_orderitem_describe)
        TextView tvOrderitemDescribe;
        @BindView(R.id.tv_orderitem_count)
        TextView tvOrderitemCount;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.btn2)
        Button btn2;
        @BindView(R.id.ll_button)
        LinearLayout llButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
