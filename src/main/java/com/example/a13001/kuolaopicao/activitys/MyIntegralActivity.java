/*
 * Loads the member's points records page by page into a ListView through DataManager, on a
 * CompositeSubscription that is released in onDestroy. initData computes a signed code from the
 * safetyCode meta value and a timestamp, then requests page 1. Pull-to-refresh clears the list and
 * asks for page 1 again. Load-more advances pageindex and appends the next page. Each response is
 * held in mIntegrationList by onNext and applied in onCompleted.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.MyIntegralLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.IntegrationList;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 积分明细: the member's points records, 20 a page, with pull-to-refresh and load-more.
 */
public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.lv_myintegral)
    ListView lvMyintegral;
    @BindView(R.id.srfl_myintegral)
    SmartRefreshLayout srflMyintegral;

    private static final String TAG = "MyIntegralActivity";
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Backing list shared with mAdapter. Pages are appended to it in place, so the adapter only
     * needs notifyDataSetChanged.
     */
    private List<IntegrationList.MemberIntegrationListBean> mList;
    private MyIntegralLvAdapter mAdapter;
    /**
     * Holds the latest response between onNext and onCompleted.
     */
    private IntegrationList mIntegrationList;
    /**
     * 1-based page number, reset by refresh and advanced by load-more.
     */
    private int pageindex = 1;
    private String code;   //安全码
    private String timeStamp;    //时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        manager = new DataManager(this);
        mCompositeSubscription = new CompositeSubscription();
        tvTitleCenter.setText("积分明细");
        // The timestamp and code are computed once here and reused by every later refresh and
        // load-more request.
        timeStamp = Utils.getTimeStamp();
        // The code is the MD5 of the safetyCode manifest meta value joined with the timestamp. For
        // a value S and timestamp T it is md5(S + T).
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        mList = new ArrayList<>();
        mAdapter = new MyIntegralLvAdapter(this, mList);
        lvMyintegral.setAdapter(mAdapter);
        //获取积分明细
        getIntegraTionList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
        setRefresh();
    }

    /**
     * Only the back arrow is bound here.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    //从服务器上取得积分记录
    public void getIntegraTionList(String companyId, String code, String timestamp, int pagesize,
                                   int pageindex, String keyword, String type) {
        // The network call runs on the io scheduler and results come back on the main thread,
        // because the handlers touch the adapter. Adding it to mCompositeSubscription lets
        // onDestroy cancel it.
        mCompositeSubscription.add(manager.getIntegrationList(companyId, code, timestamp, pagesize,
                pageindex, keyword, type).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<IntegrationList>() {
                    @Override
                    public void onCompleted() {
                        // Reads the response that onNext stored, so it depends on onNext having
                        // arrived before completion. A status above zero means success, and
                        // anything else shows the server's returnMsg.
                        if (mIntegrationList.getStatus() > 0) {
                            // A successful response with a null list adds nothing but still
                            // refreshes the adapter.
                            if (mIntegrationList.getMemberIntegrationList() != null) {
                                mList.addAll(mIntegrationList.getMemberIntegrationList());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            toast(mIntegrationList.getReturnMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the list keeps its current rows.
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(IntegrationList integrationList) {
                        mIntegrationList = integrationList;
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending responses from reaching the adapter after the screen is
        // gone.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    //上下拉刷新
    private void setRefresh() {
        srflMyintegral.setRefreshHeader(new ClassicsHeader(this));
        srflMyintegral.setRefreshFooter(new ClassicsFooter(this));
        srflMyintegral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 and clearing the list before the request makes the reply
                // replace the rows instead of adding to them.
                pageindex = 1;
                mList.clear();
                getIntegraTionList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
                // The header closes after a fixed 2000 ms, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        srflMyintegral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageindex is advanced before the call. From page 2 the request asks for page 3,
                // and its rows are appended after the existing ones.
                pageindex += 1;
                getIntegraTionList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
                // The footer likewise closes after 2000 ms, independent of the request.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
}
