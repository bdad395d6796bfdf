/*
 * Binds a list of shopping-cart goods to list rows, showing each item's selection, image, name,
 * property, price and quantity. Taps on a row's add, subtract, checkbox and delete controls are
 * passed to callbacks that the owner sets, along with the row position or cart id. The adapter
 * itself only reads the list and each item's isChoosed flag, and leaves count, selection and
 * removal changes to those callbacks. The three callback setters must be called before any row can
 * be tapped. isShow shows or hides the quantity editor on every row by rebinding the list.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class ShopCarLvAdapter extends BaseAdapter {

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private doDeleteMessageInterface doDeleteMessageInterface;
    /**
     * Held by reference, so the owner can change the list and then call notifyDataSetChanged. A
     * null list gives zero rows from getCount, but getItem and getView assume it is not null.
     */
    private List<ShopCarGoods.ListBean> mList;
    private Context mContext;
    /**
     * When true, every bound row shows the quantity editor. It changes only through isShow, which
     * also rebinds the rows.
     */
    private boolean isShow = false;

    public ShopCarLvAdapter(Context context, List<ShopCarGoods.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setDoDeleteMessageInterface(doDeleteMessageInterface doDeleteMessageInterface) {
        this.doDeleteMessageInterface = doDeleteMessageInterface;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when earlier items are removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcar_lv, viewGroup, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        // The check state is set from the model on every bind, because a recycled row would
        // otherwise keep the previous item's check.
        if (mList.get(position).isChoosed) {
            holder.cbSelected.setChecked(true);
        } else {
            holder.cbSelected.setChecked(false);
        }
        // The scheme is prepended to the stored image path before Glide loads it into the logo
        // view.
        GlideUtils.setNetImage(mContext, "http:" + mList.get(position).getCartImg(), holder.ivLogo);
        holder.tvTitle.setText(mList.get(position).getCommodityName() != null ? mList.get(position).getCommodityName() : "");
        holder.tvParamter.setText(mList.get(position).getCommodityProperty() != null ? "已选：" + mList.get(position).getCommodityProperty() : "");
        holder.tvPrice.setText("￥" + mList.get(position).getCommodityXPrice() + "");
        holder.tvNum.setText(mList.get(position).getCommodityNumber() + "");
        // The display count and the editor count show the same number, and the editor view is the
        // one handed to the increase and decrease callbacks.
        holder.tvEditNum.setText(mList.get(position).getCommodityNumber() + "");
        if (isShow)
            holder.llEditNum.setVisibility(View.VISIBLE);
        else
            holder.llEditNum.setVisibility(View.GONE);
        // Listeners are reattached on every bind because rows are recycled, so the captured position
        // and holder must belong to the row being shown now.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() { //增加按钮
            @Override
            public void onClick(View v) {
                // Only reports the tap, passing the editor TextView and the row's current check
                // state; the owner performs the actual count change.
                modifyCountInterface.doIncrease(position, holder.tvEditNum, holder.cbSelected.isChecked());
            }
        });
        holder.tvSub.setOnClickListener(new View.OnClickListener() { //递减
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(position, holder.tvEditNum, holder.cbSelected.isChecked());
            }
        });
        holder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so this reads the new state.
                checkInterface.checkGrour(position, ((CheckBox) v).isChecked());
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the swipe menu before the delete callback runs, so this row view is not
                // left open when it is reused.
                holder.smlShopcar.quickClose();
                // Sends the item's cart id, not the row position.
                doDeleteMessageInterface.doDelete(mList.get(position).getCartId());
            }
        });
        return contentView;

    }

    /**
     * Stops at the first item that is not chosen, and returns true for an empty list because no
     * item fails the check.
     */
    private boolean isAllCheck() {
        for (ShopCarGoods.ListBean goods : mList) {
            if (!goods.isChoosed) {
                return false;
            }
        }
        return true;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    class ViewHolder {
        CheckBox cbSelected;
        TextView tvTitle;
        TextView tvParamter;
        TextView tvPrice;
        TextView tvNum;
        TextView tvAdd;
        TextView tvSub;
        TextView tvEditNum;
        ImageView ivLogo;
        LinearLayout llEditNum;
        TextView tvDelete;
        LinearLayout llShopcar;
        SwipeMenuLayout smlShopcar;


        public ViewHolder(View itemView) {
            init(itemView);
        }

        private void init(View itemView) {
            cbSelected = itemView.findViewById(R.id.cb_shopcar_select);
            tvTitle = itemView.findViewById(R.id.tv_shopcar_title);
            tvParamter = itemView.findViewById(R.id.tv_shopcar_parameter);
            tvPrice = itemView.findViewById(R.id.tv_shopcar_price);
            tvNum = itemView.findViewById(R.id.tv_shopcar_shownum);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvSub = itemView.findViewById(R.id.tv_sub);
            tvEditNum = itemView.findViewById(R.id.tv_shopcar_editnum);
            ivLogo = itemView.findViewById(R.id.iv_shopcar_logo);
            llEditNum = itemView.findViewById(R.id.ll_edit_num);
            tvDelete = itemView.findViewById(R.id.tv_shopcar_delete);
            llShopcar = itemView.findViewById(R.id.ll_shopcar);
            smlShopcar = itemView.findViewById(R.id.sml_shopcar);


        }
    }

    /**
     * The owner implements this interface, and position is the row's index in the adapter's list.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View viewCountItem, boolean isChecked);//增加操作

        void doDecrease(int position, View viewCountItem, boolean isChecked);//删减操作

        void childDelete(int position);//删除子item
    }

    public interface CheckInterface {
        void checkGrour(int position, boolean isChecked);//选中
    }

    public void isShow(boolean show) {
        isShow = show;

        // Rebinds the visible rows so that getView applies the new editor visibility to each of
        // them.
        notifyDataSetChanged();
    }

    public interface doDeleteMessageInterface {
        /**
         * Receives the cart id of the row whose delete button was tapped.
         */
        void doDelete(int cartId);
    }


}
