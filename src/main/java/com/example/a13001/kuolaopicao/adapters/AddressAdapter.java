/*
 * Adapts delivery addresses for a ListView, reusing row views through a ViewHolder. Each row joins
 * province, city, area and detail into one address line and shows a checkbox for the default
 * state. Taps on the checkbox or on delete call the two callback interfaces with the row position;
 * the adapter itself never changes the list. Both callbacks are optional, and when one is unset
 * its tap does nothing further.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Address;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 收货地址管理: one address per row (receiver, phone, full address) with "set as default" and
 * "delete". Both are handed to the screen, which asks the server and reloads the list.
 */
public class AddressAdapter extends BaseAdapter {
    private Context mContext;
    private List<Address.DeliveryAddressListBean> mList;
    /**
     * This stays null until setDeleteInterface is called; the click handler checks it at tap time.
     */
    private deleteInterface deleteInterface;
    private defaultAddressInterface defaultInterface;

    public AddressAdapter(Context context, List<Address.DeliveryAddressListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setDeleteInterface(deleteInterface deleteInterface) {
        this.deleteInterface = deleteInterface;
    }

    public void setDefaultInterface(defaultAddressInterface defaultInterface) {
        this.defaultInterface = defaultInterface;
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
        // It is final because the checkbox listener below resets the box through it.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listeners are set again on every getView, so a recycled row always acts on the bean
        // and position it currently shows.
        final Address.DeliveryAddressListBean bean = mList.get(position);
        holder.tvName.setText(bean.getAddressName() != null ? bean.getAddressName() : "");
        holder.tvPhone.setText(bean.getAddressPhone() != null ? bean.getAddressPhone() : "");
        // The parts are joined without separators and missing parts become "". For example, "广东",
        // null, "天河", "x路1号" gives "广东天河x路1号".
        holder.tvAddress.setText(text(bean.getAddressProvince()) + text(bean.getAddressCity())
                + text(bean.getAddressArea()) + text(bean.getAddressXX()));
        holder.cbDefault.setChecked(bean.isAddressDefault());
        // The label follows the server's flag: "默认地址" on the default row and "设为默认" on the others.
        holder.cbDefault.setText(bean.isAddressDefault() ? "默认地址" : "设为默认");
        holder.cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box keeps showing the server's state; the reload after the request shows
                // the new default.
                holder.cbDefault.setChecked(bean.isAddressDefault());
                // Tapping the row that is already default asks nothing of the screen.
                if (!bean.isAddressDefault() && defaultInterface != null) {
                    defaultInterface.setDefault(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is an index into the list given to the constructor.
                if (deleteInterface != null) {
                    deleteInterface.doDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * This maps null to "" so that a missing part never prints "null".
     */
    private static String text(String s) {
        return s != null ? s : "";
    }

    class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        CheckBox cbDefault;
        TextView tvDelete;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_addressitem_name);
            tvPhone = view.findViewById(R.id.tv_addressitem_phone);
            tvAddress = view.findViewById(R.id.tv_addressitem_address);
            cbDefault = view.findViewById(R.id.cb_addressitem_default);
            tvDelete = view.findViewById(R.id.tv_addressitem_delete);
        }
    }

    /**
     * The screen implements this; the position indexes the adapter's list at the time of the tap.
     */
    public interface deleteInterface {
        void doDelete(int position);
    }

    public interface defaultAddressInterface {
        void setDefault(int position);
    }
}
