/*
 * Shows a list of site notices. On creation it attaches a MessageView callback to the presenter
 * and requests the first page, signed with a timestamp and an MD5 of the safetyCode meta value
 * joined with it. The callback appends each successful page to the list the adapter reads, and a
 * tap opens InformDetailActivity with that notice's id. The unread and read labels only change
 * their highlight colours.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.InformLvAdapter;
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

public class InformActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_inform_unread)
    TextView tvInformUnread;
    @BindView(R.id.tv_inform_read)
    TextView tvInformRead;
    @BindView(R.id.lv_inform)
    ListView lvInform;
    private static final String TAG = "InformActivity";
    private String safetyCode, timeStamp;
    private String code;
    private InformLvAdapter mAdapter;
    /**
     * Backing list shared by reference with mAdapter and the item-click handler, so appending here
     * and notifying is what updates the screen and keeps positions aligned.
     */
    private List<Notice.ListBean> mList;
    /**
     * Built during construction with the activity as argument; onCreate and attachView must still
     * be called on it before any request.
     */
    MessagePredenter messagePredenter = new MessagePredenter(this);
    /**
     * One-based page number sent with the request, so the first call asks for page 1.
     */
    private int pageindex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The presenter is started and given messageView before getNoticeList, so the reply has a
        // view to reach. messageView is a field set at construction, so it is already non-null
        // here.
        messagePredenter.onCreate();
        messagePredenter.attachView(messageView);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timeStamp = Utils.getTimeStamp();
        // The digest covers the same timeStamp that is passed alongside it, so both values must
        // come from this one call.
        code = Utils.md5(safetyCode + timeStamp);
        tvTitleCenter.setText("站内通知");
        mList = new ArrayList<>();
        mAdapter = new InformLvAdapter(this, mList);
        messagePredenter.getNoticeList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex);
        lvInform.setAdapter(mAdapter);
        lvInform.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly, which holds because the adapter was built on
                // this same list.
                Log.e(TAG, "onCreate: " + mList.get(position).getNoticeId());
                startActivity(new Intent(InformActivity.this, InformDetailActivity.class)
                        .putExtra("noticeid", mList.get(position).getNoticeId()));
            }
        });
    }

    /**
     * Only onSuccessNotice acts; the other callbacks of the MessageView interface are left empty
     * in this screen.
     */
    MessageView messageView = new MessageView() {
        @Override
        public void onSuccess(Message msg) {

        }

        @Override
        public void onSuccessNotice(Notice notice) {
            Log.e(TAG, "onSuccessNotice: " + notice.toString());
            // A status of zero or below leaves the list unchanged. A positive one appends the
            // page's items after those already shown rather than replacing them.
            if (notice.getStatus() > 0) {
                mList.addAll(notice.getList());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessDoSmsDelete(CommonResult callBackInfo) {

        }

        @Override
        public void onError(String msg) {

        }
    };


    @OnClick({R.id.iv_title_back, R.id.tv_inform_unread, R.id.tv_inform_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            // initTxtColor first resets both labels to dark text on white, then the tapped one
            // turns white on the ffb422 colour, so only one label stays highlighted.
            case R.id.tv_inform_unread:
                initTxtColor();
                tvInformUnread.setTextColor(getResources().getColor(R.color.white));
                tvInformUnread.setBackgroundColor(getResources().getColor(R.color.ffb422));
                break;
            case R.id.tv_inform_read:
                initTxtColor();
                tvInformRead.setTextColor(getResources().getColor(R.color.white));
                tvInformRead.setBackgroundColor(getResources().getColor(R.color.ffb422));
                break;
        }
    }

    private void initTxtColor() {
        tvInformUnread.setTextColor(getResources().getColor(R.color.t333));
        tvInformUnread.setBackgroundColor(getResources().getColor(R.color.white));
        tvInformRead.setTextColor(getResources().getColor(R.color.t333));
        tvInformRead.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
