package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 订单详情: the order's goods lines (picture, name, parameters, price, count). Once the order is
 * signed for (status 4) each line offers "评价" (btn1) and "申请售后" (btn2); both are handed to
 * the screen, which decides between writing/reading the review and applying/following the
 * after-sale.
 */
public class OrderDetailLvAdapter extends BaseAdapter {
    /** 已签收: the only state whose lines can be reviewed or taken to after-sale. */
    private static final int STATUS_SIGNED = 4;
    private Context mContext;
    private ArrayList<OrderDetail.OrderGoodsListBean> mList;
    private int mOrderStatus;
    /** The order these lines belong to, as given by the screen once the detail has arrived. */
    private int mOrderId;
    private String mOrderNumber;
    private btnClickInterface btnClickInterface;
    private DecimalFormat df = new DecimalFormat("0.00");
    /** Lines known to have an after-sale request, keyed by position. */
    private SparseBooleanArray mShouHouLines = new SparseBooleanArray();
    /** The line whose after-sale button was tapped last; setIfSHouHou answers for it. */
    private int mShouHouPosition = -1;

    public OrderDetailLvAdapter(Context context, ArrayList<OrderDetail.OrderGoodsListBean> list, int orderStatus) {
        this.mContext = context;
        this.mList = list;
        this.mOrderStatus = orderStatus;
    }

    public void setBtnClickInterface(btnClickInterface btnClickInterface) {
        this.btnClickInterface = btnClickInterface;
    }

    public void setmOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }

    public void setmOrderNumber(String mOrderNumber) {
        this.mOrderNumber = mOrderNumber;
    }

    /** The status arrives after the lines, so the buttons are redrawn for it. */
    public void setmOrderStatus(int mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
        notifyDataSetChanged();
    }

    /**
     * Whether the line whose after-sale button was tapped last already has a request; its button
     * then reads "售后进度".
     */
    public void setIfSHouHou(boolean ifShouHou) {
        if (mShouHouPosition >= 0) {
            mShouHouLines.put(mShouHouPosition, ifShouHou);
            notifyDataSetChanged();
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetail.OrderGoodsListBean bean = mList.get(position);
        GlideUtils.setNetImage(mContext, "http:" + bean.getCartImg(), holder.ivImage);
        holder.tvName.setText(bean.getCommodityName() != null ? bean.getCommodityName() : "");
        holder.tvProperty.setText(bean.getCommodityProperty() != null ? bean.getCommodityProperty() : "");
        holder.tvPrice.setText(bean.getCommodityXPrice() != null ? "¥" + df.format(bean.getCommodityXPrice()) : "");
        holder.tvCount.setText("X" + bean.getCommodityNumber());
        if (mOrderStatus == STATUS_SIGNED) {
            holder.llButton.setVisibility(View.VISIBLE);
            holder.btn2.setText(mShouHouLines.get(position) ? "售后进度" : "申请售后");
            holder.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnClickInterface != null) {
                        btnClickInterface.doClickBtn1(position);
                    }
                }
            });
            holder.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShouHouPosition = position;
                    if (btnClickInterface != null) {
                        btnClickInterface.doClickBtn2(position);
                    }
                }
            });
        } else {
            holder.llButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvProperty;
        TextView tvPrice;
        TextView tvCount;
        LinearLayout llButton;
        TextView btn1;
        TextView btn2;

        ViewHolder(View view) {
            ivImage = view.findViewById(R.id.iv_orderdetailitem_image);
            tvName = view.findViewById(R.id.tv_orderdetailitem_name);
            tvProperty = view.findViewById(R.id.tv_orderdetailitem_property);
            tvPrice = view.findViewById(R.id.tv_orderdetailitem_price);
            tvCount = view.findViewById(R.id.tv_orderdetailitem_count);
            llButton = view.findViewById(R.id.ll_orderdetailitem_button);
            btn1 = view.findViewById(R.id.tv_orderdetailitem_btn1);
            btn2 = view.findViewById(R.id.tv_orderdetailitem_btn2);
        }
    }

    public interface btnClickInterface {
        void doClickBtn2(int position);//售后

        void doClickBtn1(int position);//评价
    }
}
