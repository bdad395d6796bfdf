/*
 * Supplies a ListView with messages and routes both row actions to one callback object. getView
 * reuses rows through a holder kept in the tag, fills in the title and date, and attaches fresh
 * click listeners that capture the row's index. The callback is read only when a tap happens, so
 * it may be set after the list is shown. With no callback set, taps do nothing.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.modle.Message;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 消息: one message per row (title and date). Tapping it opens the message, "删除" deletes it;
 * both are handed to the screen.
 */
public class MessageLvAdapter extends BaseAdapter {
    private Context mContext;
    private List<Message.ListBean> mList;
    /**
     * This field shares its name with the interface type and stays null until the setter is
     * called.
     */
    private doDeleteMessageInterface doDeleteMessageInterface;

    public MessageLvAdapter(Context context, List<Message.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setDoDeleteMessageInterface(doDeleteMessageInterface doDeleteMessageInterface) {
        this.doDeleteMessageInterface = doDeleteMessageInterface;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
     * position is final so the click listeners created below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_lv, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and date are written on every call; missing values show as empty text.
        Message.ListBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getSmsTitle() != null ? bean.getSmsTitle() : "");
        holder.tvTime.setText(bean.getSmsAddtime() != null ? bean.getSmsAddtime() : "");
        // New listeners are attached on every call and replace those from the row's earlier use.
        // As a result, a recycled row always reports the index it now shows.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doDeleteMessageInterface != null) {
                    // Opening a message goes through the same interface as deleting one; only the
                    // index is handed over.
                    doDeleteMessageInterface.doStartDetail(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doDeleteMessageInterface != null) {
                    // The adapter itself removes nothing. Taking the entry out of the list and
                    // notifying the adapter is up to the implementer.
                    doDeleteMessageInterface.doDelete(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout llContent;
        TextView tvTitle;
        TextView tvTime;
        TextView tvDelete;

        ViewHolder(View view) {
            llContent = view.findViewById(R.id.ll_messageitem_content);
            tvTitle = view.findViewById(R.id.tv_messageitem_title);
            tvTime = view.findViewById(R.id.tv_messageitem_time);
            tvDelete = view.findViewById(R.id.tv_messageitem_delete);
        }
    }

    /**
     * Callback for the two row actions. Each method receives an index into the list given to the
     * constructor.
     */
    public interface doDeleteMessageInterface {
        void doDelete(int position);

        void doStartDetail(int position);
    }
}
