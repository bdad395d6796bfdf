/*
 * Builds one floor per category: the class name, an optional category picture and a nested grid of
 * that category's goods backed by HomePageRvSubAdapter. The title bar and the picture share one
 * listener that opens GoodsListActivity with the class id and an empty search word. A goods tap
 * opens NewGoodsDetailActivity with that goods' id. Every bind replaces the listeners and the
 * nested adapter, so a recycled floor always acts on the category it currently shows.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.activitys.NewGoodsDetailActivity;
import com.example.a13001.kuolaopicao.activitys.GoodsListActivity;
import com.example.a13001.kuolaopicao.View.MyGridView;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.ShouYeGoodsList;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The home page's category floors: one row per category of the series, with its name, its
 * picture and a grid of its goods. The name bar and picture open the category's goods list, a
 * goods opens its detail.
 */
public class HomePagefloneAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShouYeGoodsList.ListBean> mList;

    public HomePagefloneAdapter(Context context, List<ShouYeGoodsList.ListBean> list) {
        this.mContext = context;
        this.mList = list;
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
        // Ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated, given a holder and scaled; a recycled floor reuses its
        // tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_pageflone, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShouYeGoodsList.ListBean bean = mList.get(position);
        // A null class name shows as empty so a recycled floor does not keep the previous
        // category's name.
        holder.tvName.setText(bean.getClassName() != null ? bean.getClassName() : "");
        // Visibility is set both ways because a recycled floor may come from a category that had a
        // picture, or one that had none.
        if (!TextUtils.isEmpty(bean.getMobileclassImages())) {
            holder.ivLogo.setVisibility(View.VISIBLE);
            GlideUtils.setNetImage2(mContext, "http:" + bean.getMobileclassImages(), holder.ivLogo);
        } else {
            holder.ivLogo.setVisibility(View.GONE);
        }
        // Captures this floor's bean, so the title bar and picture open the category bound now.
        View.OnClickListener openClass = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, GoodsListActivity.class);
                intent.putExtra("id", bean.getClassid());
                intent.putExtra("searchword", "");
                mContext.startActivity(intent);
            }
        };
        holder.llTitle.setOnClickListener(openClass);
        holder.ivLogo.setOnClickListener(openClass);
        // Kept final for the goods listener, which looks up the tapped goods in this same list
        // using the nested grid's position.
        final List<GoodsList.ListBean> goods = bean.getList();
        // A new nested adapter on each bind keeps the inner grid in step with the floor it now
        // shows.
        holder.gvGoods.setAdapter(new HomePageRvSubAdapter(mContext, goods));
        holder.gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int goodsPosition, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, NewGoodsDetailActivity.class);
                intent.putExtra("good_id", goods.get(goodsPosition).getId());
                intent.putExtra("type", "a");
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout llTitle;
        TextView tvName;
        ImageView ivLogo;
        MyGridView gvGoods;

        ViewHolder(View view) {
            llTitle = view.findViewById(R.id.ll_flone_title);
            tvName = view.findViewById(R.id.tv_flone_name);
            ivLogo = view.findViewById(R.id.iv_flone_logo);
            gvGoods = view.findViewById(R.id.mgv_flone);
        }
    }
}
