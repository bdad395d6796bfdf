/*
 * Binds second-level category beans into list rows, each row a name over a nested grid that an
 * inner adapter fills from that bean's own child list. getView reuses rows through a tagged
 * holder, but it builds a fresh inner adapter and click listener on every bind. A recycled row's
 * grid therefore shows the children of its current position. The outer Context is shared with the
 * inner adapter for inflating and image loading, and with the listener for starting the goods list
 * screen.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.activitys.GoodsListActivity;
import com.example.a13001.kuolaopicao.View.MyGridView;
import com.example.a13001.kuolaopicao.modle.Classify;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The classify page's three-level view: one row per sub-category, its name over a grid of its
 * own sub-categories (picture and name). The list itself takes no clicks; a tap on a grid entry
 * opens the goods list of that category.
 */
public class ClassifyLvAdapterSanji extends BaseAdapter {
    /**
     * Also read by the inner ChildAdapter for inflating and image loading, and by the grid
     * listener as the Context that starts GoodsListActivity.
     */
    private Context mContext;
    /**
     * Held by reference as given. getCount treats null as empty, and getItem and getView index it
     * directly, so they are reached only for positions below that count.
     */
    private List<Classify.ListBeanXX.ListBeanX> mList;

    public ClassifyLvAdapterSanji(Context context, List<Classify.ListBeanXX.ListBeanX> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no rows at all.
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
            // Inflated against the parent without attaching, so the row's XML layout params are
            // kept and the ListView adds the view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classify_lv_sanji, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Scales the new row once for the screen. It sits in the creation branch because a
            // recycled row already carries the sizes set here.
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Classify.ListBeanXX.ListBeanX bean = mList.get(position);
        holder.tvName.setText(bean.getClassName() != null ? bean.getClassName() : "");
        // Final so the anonymous listener below can read the child list captured for this
        // particular bind.
        final List<Classify.ListBeanXX.ListBeanX.ListBean> children = bean.getList();
        // A new adapter on each bind. Without it, a recycled row's grid would keep showing the
        // children of the row it was first made for.
        holder.gvChildren.setAdapter(new ChildAdapter(children));
        // Replaced on each bind, so childPosition indexes this row's children. For example,
        // tapping the third cell reads children.get(2).
        holder.gvChildren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int childPosition, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, GoodsListActivity.class);
                // The tapped child's class id is sent under the "id" extra, next to an empty
                // "searchword" extra.
                intent.putExtra("id", children.get(childPosition).getClassid());
                intent.putExtra("searchword", "");
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's name view and grid, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView tvName;
        MyGridView gvChildren;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_sanji_name);
            gvChildren = view.findViewById(R.id.mgv_sanji);
        }
    }

    /**
     * The third-level categories of one row: picture and name, in the sub-category grid's cell.
     */
    class ChildAdapter extends BaseAdapter {
        /**
         * May be null, in which case getCount reports no cells.
         */
        private List<Classify.ListBeanXX.ListBeanX.ListBean> mChildren;

        ChildAdapter(List<Classify.ListBeanXX.ListBeanX.ListBean> children) {
            this.mChildren = children;
        }

        @Override
        public int getCount() {
            return mChildren != null ? mChildren.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mChildren.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells keep no holder, so both views are looked up on every bind. Inflating and the
            // one-time scaling happen only for new cells.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classifyf_gv, parent, false);
                AutoUtils.autoSize(convertView);
            }
            ImageView ivLogo = convertView.findViewById(R.id.iv_classifyfgv_logo);
            TextView tvName = convertView.findViewById(R.id.tv_classifyfgv_name);
            Classify.ListBeanXX.ListBeanX.ListBean bean = mChildren.get(position);
            GlideUtils.setNetImage2(mContext, "http:" + bean.getMobileclassImages(), ivLogo);
            tvName.setText(bean.getClassName() != null ? bean.getClassName() : "");
            return convertView;
        }
    }
}
