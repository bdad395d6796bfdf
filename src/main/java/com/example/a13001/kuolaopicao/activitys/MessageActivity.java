/*
 * Shows the user's messages in a list split into unread and read tabs, with delete and open-detail
 * actions. initData builds the request credentials, attaches the anonymous MessageView to
 * MessagePredenter and clicks the unread tab. Each tab click clears mList, stores smsStatus and
 * asks the presenter for the list; onSuccess appends the results to mList and refreshes the shared
 * adapter. A delete from the adapter goes through the presenter and, on success, reloads the
 * current tab with the stored smsStatus. Row taps and the adapter's detail callback both open
 * MessageDetailActivity with that row's smsId.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.MessageLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Message;
import com.example.a13001.kuolaopicao.modle.Notice;
import com.example.a13001.kuolaopicao.mvpview.MessageView;
import com.example.a13001.kuolaopicao.presenter.MessagePredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class MessageActivity extends BaseActivity implements MessageLvAdapter.doDeleteMessageInterface {

    private static final String TAG = "MessageActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_message_unread)
    TextView tvMessageUnread;
    @BindView(R.id.tv_message_read)
    TextView tvMessageRead;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Request credentials: safetyCode comes from manifest metadata, timeStamp is taken once in
     * initData, and code is derived from both. Every later request from this screen reuses the
     * same trio.
     */
    private String safetyCode;
    private String code;
    private String timeStamp;
    static Cookie appCookie = null;
    /**
     * Backing list shared by reference with mAdapter, so clear and addAll here change what the
     * list view shows once the adapter is notified.
     */
    private List<Message.ListBean> mList;
    private MessageLvAdapter mAdapter;
    MessagePredenter messagePredenter = new MessagePredenter(this);
    /**
     * Page number sent with every list request.
     */
    private int pageindex=1;
    /**
     * Status of the tab last chosen: "0" for unread and "1" for read. It is kept so the reload
     * after a delete asks for the same tab; it is empty until the first tab click.
     */
    private String smsStatus="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timeStamp = Utils.getTimeStamp();
        // code and timeStamp are sent together on every request, so code is built from this exact
        // timeStamp.
        code = Utils.md5(safetyCode + timeStamp);
        tvTitleCenter.setText("消息");

        // The presenter must be created and messageView attached before performClick below issues
        // the first getSmsList, whose result is delivered to messageView.
        messagePredenter.onCreate();
        messagePredenter.attachView(messageView);
        mList = new ArrayList<>();
        mAdapter = new MessageLvAdapter(this, mList);

        // Registers this activity to receive the adapter's delete and detail callbacks.
        mAdapter.setDoDeleteMessageInterface(this);
        Log.e(TAG, "initData: " + code + "===timeStamp===" + timeStamp);
        // Clicking the unread tab from code runs onViewClicked, which highlights that tab and
        // starts the first load.
        tvMessageUnread.performClick();
        lvMessage.setAdapter(mAdapter);
        //item点击查看详情
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped row's smsId as the "smsid" extra, which MessageDetailActivity
                // reads as an int.
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("smsid", mList.get(position).getSmsId()));
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_message_unread, R.id.tv_message_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_message_unread:
                //未读
                initTxtColor();

                tvMessageUnread.setTextColor(getResources().getColor(R.color.white));
                tvMessageUnread.setBackgroundColor(getResources().getColor(R.color.dac583));
                // Rows from the previous tab are dropped before the request, because onSuccess
                // appends rather than replaces.
                if (mList!=null){
                    mList.clear();
                }
                smsStatus="0";
                messagePredenter.getSmsList(AppConstants.COMPANY_ID, code, timeStamp, smsStatus, AppConstants.PAGE_SIZE, pageindex);
                // Setting the adapter again makes the list redraw at once from the now-empty
                // mList.
                lvMessage.setAdapter(mAdapter);
                break;
            case R.id.tv_message_read:
                //已读
                initTxtColor();
                tvMessageRead.setTextColor(getResources().getColor(R.color.white));
                tvMessageRead.setBackgroundColor(getResources().getColor(R.color.dac583));
                if (mList!=null){
                    mList.clear();
                }
                smsStatus="1";
                // Same request as for the unread tab; only smsStatus differs.
                messagePredenter.getSmsList(AppConstants.COMPANY_ID, code, timeStamp, smsStatus, AppConstants.PAGE_SIZE, pageindex);
                lvMessage.setAdapter(mAdapter);
                break;
        }
    }

    private void initTxtColor() {
        tvMessageUnread.setTextColor(getResources().getColor(R.color.t333));
        tvMessageUnread.setBackgroundColor(getResources().getColor(R.color.white));
        tvMessageRead.setTextColor(getResources().getColor(R.color.t333));
        tvMessageRead.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void doDelete(int i) {
        //从接口中删除指定消息
        messagePredenter.doSmsDelete(AppConstants.COMPANY_ID, code, timeStamp, mList.get(i).getSmsId());
    }

    @Override
    public void doStartDetail(int i) {
        //查看消息详情
        startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class).putExtra("smsid", mList.get(i).getSmsId()));
    }

    /**
     * Receives presenter results for this activity; initData attaches it.
     */
    MessageView messageView = new MessageView() {
        @Override
        public void onSuccess(Message mMessageLists) {
            Log.e(TAG, "onSuccess: "+mMessageLists.toString());
            // Only a positive status appends rows; otherwise the list stays as it was, which is
            // empty right after a tab switch.
            if (mMessageLists.getStatus()>0){
                mList.addAll(mMessageLists.getList());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {

        }

        @Override
        public void onSuccessNotice(Notice notice) {

        }

        @Override
        public void onSuccessDoSmsDelete(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDoSmsDelete: "+commonResult.toString());
            //删除成功后同步服务器的数据
            if (commonResult.getStatus()>0){
                //加载接口获取消息
                if (mList!=null){
                    mList.clear();
                }
                // The reload reuses the stored smsStatus, so the tab the user is on is refreshed.
                messagePredenter.getSmsList(AppConstants.COMPANY_ID, code, timeStamp, smsStatus, AppConstants.PAGE_SIZE, pageindex);
            }else {
                // On failure, the server's returnMsg is shown and the list is left unchanged.
                Toast.makeText(MessageActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
