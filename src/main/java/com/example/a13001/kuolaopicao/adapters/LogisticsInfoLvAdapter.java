/*
 * Supplies a ListView with courier tracking steps, recycling rows through a holder kept in each
 * row's tag. getView inflates and scales a row only when no convertView is offered, and otherwise
 * reuses the stored holder. It then fills the texts and sets the dot, text colour and connector
 * lines from the row index alone. The order of the list therefore decides which step is
 * highlighted and where the line ends.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.WuLiu;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 物流信息: the courier's tracking steps as a timeline, one step per row (where/what and when).
 * The screen puts the newest step first; it is marked in the app colour.
 */
public class LogisticsInfoLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<WuLiu.TracesBean> mList;

    public LogisticsInfoLvAdapter(Context context, List<WuLiu.TracesBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list can be shown before any steps exist.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Reached only for indexes below getCount, so a null list never gets here.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The code inflates one, builds the
        // holder and stores it in the tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_logistics_info_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Texts are written on every call, because a reused row still shows its former step until
        // overwritten.
        WuLiu.TracesBean bean = mList.get(position);
        holder.tvStation.setText(bean.getAcceptStation() != null ? bean.getAcceptStation() : "");
        holder.tvTime.setText(bean.getAcceptTime() != null ? bean.getAcceptTime() : "");
        boolean newest = position == 0;
        // Only row 0 is put in the selected state, so any state-dependent look of the dot applies
        // to the newest step alone.
        holder.vDot.setSelected(newest);
        // Both the selected state and the colour are set on every call, in either branch.
        // Otherwise a recycled row that was once row 0 would keep the highlight.
        holder.tvStation.setTextColor(mContext.getResources().getColor(newest ? R.color.colorPrimary : R.color.t666));
        // The line above the dot starts at the second step, the one below stops at the last.
        holder.vLineTop.setVisibility(newest ? View.INVISIBLE : View.VISIBLE);
        // With three steps, row 0 hides its top line, row 2 hides its bottom line, and row 1 shows
        // both. With a single step both lines are hidden and only the dot remains.
        holder.vLineBottom.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        View vLineTop;
        View vDot;
        View vLineBottom;
        TextView tvStation;
        TextView tvTime;

        ViewHolder(View view) {
            vLineTop = view.findViewById(R.id.v_logisticsitem_linetop);
            vDot = view.findViewById(R.id.v_logisticsitem_dot);
            vLineBottom = view.findViewById(R.id.v_logisticsitem_linebottom);
            tvStation = view.findViewById(R.id.tv_logisticsitem_station);
            tvTime = view.findViewById(R.id.tv_logisticsitem_time);
        }
    }
}
