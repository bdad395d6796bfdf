/*
 * Fills the rows of the my-orders list. Each row shows one order's number, status name, total
 * price and date, holds a nested list of that order's goods, and shows action buttons chosen by
 * the order status. getView reuses rows through a ViewHolder kept in the view's tag, and it builds
 * a fresh OrderListLvLvAdapter for the goods list on every call. The buttons either open another
 * screen with order data in the intent extras, or hand the row position and order number to the
 * changeOrderStateInterface callback, set through setChangeOrderStateInterface.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.example.a13001.kuolaopicao.activitys.LogisticsInfoActivity;
import com.example.a13001.kuolaopicao.activitys.OnLinePayActivity;
import com.example.a13001.kuolaopicao.activitys.OrderDetailActivity;
import com.example.a13001.kuolaopicao.modle.Order;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.regex.Pattern;

/**我的订单
 */
public class OrderListLvAdapter extends BaseAdapter{
    private Context context;
    private List<Order.OrderListBean> mList;
    /**
     * Payment way id, shared by all rows; the pay button's click handler writes it just before
     * putting it in the intent.
     */
    private int payid;
    /**
     * Receives cancel and confirm taps; it stays null until set, and the click listeners call it
     * without a check, so it must be set before those buttons are tapped.
     */
    private changeOrderStateInterface changeOrderStateInterface;

    public OrderListLvAdapter(Context context, List<Order.OrderListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override

    public int getCount() {
        // A null list counts as empty, so the list view shows no order rows.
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
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated once and then recycled, with the holder kept in the view's tag, so
        // every shown value below must be set on each call or a recycled row keeps another order's
        // data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Scaling runs only on a freshly inflated row, so a recycled row is not scaled a
            // second time.
            AutoUtils.autoSize(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null number shows empty text instead of the prefix followed by "null".
        viewHolder.tvOrderitemOrderid.setText(mList.get(position).getOrdersNumber() != null ? "订单号：" + 
                mList.get(position).getOrdersNumber() : "");
        viewHolder.tvOrderitemState.setText(mList.get(position).getOrderStatusName() != null ? 
                mList.get(position).getOrderStatusName() : "");
        viewHolder.tvTotalprice.setText("¥" + mList.get(position).getOrderAllTotalprice());
        viewHolder.mTvTime.setText(mList.get(position).getOrderDate() != null ? 
                mList.get(position).getOrderDate() : "");
        // A new goods adapter is made on every bind and gets the order status, so the goods rows
        // can decide their own button strip.
        OrderListLvLvAdapter mLvLvAdapter = new OrderListLvLvAdapter(context, mList.get(position).getOrderGoodsList(), mList.get(position).getOrderStatus());
        viewHolder.mlvOrderitem.setAdapter(mLvLvAdapter);
        // Tapping any goods row opens the detail screen for the whole order; goodsPosition is
        // ignored, and the captured outer position picks the order.
        viewHolder.mlvOrderitem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int goodsPosition, long id) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderNumber", mList.get(position).getOrdersNumber());
                intent.putExtra("orderStatus", mList.get(position).getOrderStatus());
                context.startActivity(intent);
            }
        });
        // Per the labels, 1 awaits payment, 2 awaits shipping, 3 is shipped and 4 is done. Both
        // buttons and their strip are shown together for 1 and 3 and hidden together for 2 and 4.
        // Any other status leaves them as the recycled row last had them.
        switch (mList.get(position).getOrderStatus()) {
            case 1:
                //待付款
                viewHolder.btn1.setVisibility(View.VISIBLE);
                viewHolder.btn2.setVisibility(View.VISIBLE);
                viewHolder.mLlButton.setVisibility(View.VISIBLE);
                viewHolder.btn1.setText("取消订单");
                viewHolder.btn2.setText("支付");
                // Listeners are replaced on each bind, so a recycled row's buttons act on this
                // row's position and order number.
                viewHolder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeOrderStateInterface.doCancelOrder(position, mList.get(position).getOrdersNumber());
                    }
                });
                viewHolder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //支付
                        Intent intent = new Intent(context, OnLinePayActivity.class);
                        //价格，订单号，支付方式id
                        intent.putExtra("orderNumber", mList.get(position).getOrdersNumber());
                        intent.putExtra("totalprice", String.valueOf(mList.get(position).getOrderAllTotalprice()));
                        String ordersZffs = mList.get(position).getOrdersZffs();
                        Log.e("xxx", "onClick: " + ordersZffs);
                        // The stored payment name picks the payid sent to the pay screen. For
                        // example "支付宝" gives 4 and "余额支付" gives 0; a null or unknown name
                        // gives -1, which the pay screen treats as no payment way.
                        switch (ordersZffs != null ? ordersZffs : "") {
                            case "微信支付":
                                payid = 5;
                                break;
                            case "支付宝":
                                payid = 4;
                                break;
                            case "银行转账":
                                payid = 2;
                                break;
                            case "余额支付":
                                payid = 0;

                                break;
                            default:
                                payid = -1;
                                break;
                        }
                        intent.putExtra("payid",payid);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                //代发货
                viewHolder.btn1.setVisibility(View.GONE);
                viewHolder.btn2.setVisibility(View.GONE);
                viewHolder.mLlButton.setVisibility(View.GONE);
                break;
            case 3:
                //已发货
                viewHolder.btn1.setVisibility(View.VISIBLE);
                viewHolder.btn2.setVisibility(View.VISIBLE);
                viewHolder.mLlButton.setVisibility(View.VISIBLE);
                viewHolder.btn1.setText("查看物流");
                viewHolder.btn2.setText("确认收货");
                viewHolder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LogisticsInfoActivity.class);
                        // The order number goes under the lower-case key "ordernumber", unlike the
                        // "orderNumber" key used for the detail and pay screens.
                        intent.putExtra("ordernumber",mList.get(position).getOrdersNumber());
                        // A null delivery info, or a first entry without "|", throws inside this
                        // try. The exception is dropped, and the logistics screen still opens,
                        // just without the company extra.
                        try {
                            // Delivery info is read as comma-separated entries. The first entry is
                            // split on "|", and its second piece is sent as the courier company;
                            // for "a|b,c" the extra is "b". Pattern.quote is needed because split
                            // takes a regex, and a bare "|" would match the empty string between
                            // every character.
                            String[] split = mList.get(position).getOrderDeliveryInfo().split(",");//分割出物流快递的对象
                            String[] firstPart = split[0].split(Pattern.quote("|"));
                                intent.putExtra("kuaidigongsi",firstPart[1]);
                        } catch (Exception e) {
                        }
                        context.startActivity(intent);
                    }
                });
                viewHolder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeOrderStateInterface.doAffirmOrder(position, mList.get(position).getOrdersNumber());

                    }
                });
                break;
            case 4:
                viewHolder.btn1.setVisibility(View.GONE);
                viewHolder.btn2.setVisibility(View.GONE);
                viewHolder.mLlButton.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }
    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills its fields through
     * OrderListLvAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_orderitem_orderid)
        TextView tvOrderitemOrderid;
        @BindView(R.id.tv_orderitem_state)
        TextView tvOrderitemState;
        @BindView(R.id.mlv_orderitem)
        MyListView mlvOrderitem;
        @BindView(R.id.tv_count2)
        TextView tvCount2;
        @BindView(R.id.tv_totalprice)
        TextView tvTotalprice;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.btn2)
        Button btn2;
        @BindView(R.id.ll_button)
        LinearLayout mLlButton;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public void setChangeOrderStateInterface(OrderListLvAdapter.changeOrderStateInterface changeOrderStateInterface){
            this.changeOrderStateInterface = changeOrderStateInterface;
    }
    /**
     * Implemented by the screen that owns the list to run cancel and confirm; each method gets the
     * tapped row's position and that order's number.
     */
    public interface changeOrderStateInterface {
        void doCancelOrder(int position, String orderNumber);//取消订单

        void doAffirmOrder(int position, String orderNumber);//确认收货

    }
}
