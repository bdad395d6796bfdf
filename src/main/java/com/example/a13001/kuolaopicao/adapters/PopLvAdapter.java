/*
 * Fills the rows of the cart options popup. Each row shows one Specification's title and its
 * attribute values as tags in a TagFlowLayout. The tag texts come from each ShopAttributeBean's
 * getShop_attribute_xh in list order, so a tapped tag's index picks the same bean. That bean is
 * posted on the default EventBus for whichever subscriber listens for it. getSelectde stores a
 * setTagclick callback in a field.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.Specification;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**购物车选项
 */
public class PopLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Specification> mList;
    /**
     * Holds the tag texts of the row bound most recently; getView replaces it on every call.
     */
    private List<String> mListTitle=new ArrayList<>();
    public PopLvAdapter(Context context, List<Specification> list) {
        mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled through the tag; this adapter finds its views by hand and does no
        // AutoUtils scaling.
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_lv_pop,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(mList.get(position).getTitle());
        // each row gets its own tag list
        mListTitle = new ArrayList<>();
        for (int i = 0; i < mList.get(position).getmList().size(); i++) {
            mListTitle.add(mList.get(position).getmList().get(i).getShop_attribute_xh());
        }
        final ViewHolder finalHolder = viewHolder;
        viewHolder.mTfTag.setAdapter(new TagAdapter<String>(mListTitle) {
            @Override
            public View getView(FlowLayout parent, int position, String title) {
                // Each tag is a TextView from the tv layout. It is inflated against the row's flow
                // layout to get matching layout params, but it is not attached.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv,finalHolder.mTfTag,false);
                textView.setText(title);
                return textView;

            }
        });
        viewHolder.mTfTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                //传出点击的那个item
                GoodsParameters.ShopAttributeBean shopAttributeBean = mList.get(position).getmList().get(tagPosition);
                EventBus.getDefault().post(shopAttributeBean);
                return false;
            }
        });
        return convertView;
    }
    class ViewHolder{
        TextView tvTitle;
        TagFlowLayout mTfTag;
        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_lvpop_title);
            mTfTag = (TagFlowLayout) view.findViewById(R.id.tf_lvpop);
        }
    }
    /**
     * Set only through getSelectde.
     */
    setTagclick setTagclick;
    public void getSelectde(setTagclick set){
        this.setTagclick=set;
    }
    public interface setTagclick{
        void getSelecred(String text);
    }
}
