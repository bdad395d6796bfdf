/*
 * Shows the member's recharge history as a paged list with pull-to-refresh and load-more. initData
 * builds the request signature and the adapter over mList, fetches page 1 and wires up the refresh
 * layout. Every page goes through getRechargeList, which loads on an IO thread and appends results
 * to mList on the main thread. pageindex is the shared cursor: refresh resets it to 1 and clears
 * the list, load-more advances it, and a failed request steps it back. All subscriptions are
 * collected in mCompositeSubscription, so refresh and onDestroy can cancel requests in flight.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.RechargeSheetLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Recharge;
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
 * 充值明细活动
 **/

public class RechargeSheetActivity extends BaseActivity {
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
     * Backing list shared with mAdapter; it is changed only on the main thread, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<Recharge.MemberRechargeListBean> mList;
    private RechargeSheetLvAdapter mAdapter;
    /**
     * Holds the last response from onNext, which onCompleted then reads.
     */
    private Recharge mRecharge;
    /**
     * 1-based page number of the most recent request.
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
        manager = new DataManager(this);//管理者模式管理response
        mCompositeSubscription = new CompositeSubscription();
        tvTitleCenter.setText("充值明细");
        //得到时间
        timeStamp = Utils.getTimeStamp();
        //得到安全码
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        // The timeStamp and code above are fixed for the activity's life: every later refresh and
        // load-more sends this same pair instead of signing anew.
        mList = new ArrayList<>();
        mAdapter = new RechargeSheetLvAdapter(this, mList);
        //获取充值明细
        getRechargeList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
        // Setting the adapter after the request is issued works because results are delivered on
        // the main thread only after this method returns.
        lvMyintegral.setAdapter(mAdapter);
        setRefresh();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back icon is bound to this handler.
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    //从服务器上取得充值记录
    public void getRechargeList(String companyId, String code, String Timestamp, int pagesize,
                                int pageindex, String startTime, String endTime) {
        // Work runs on Schedulers.io and the callbacks run on the main thread, so mList and the
        // adapter are touched only from the UI thread.
        mCompositeSubscription.add(manager.getRechargeList(companyId, code, Timestamp, pagesize,
                pageindex, startTime, endTime).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Recharge>() {
                    @Override
                    public void onCompleted() {

                        // Only a status above zero counts as success; otherwise nothing is
                        // appended and pageindex keeps its advanced value.
                        if (mRecharge.getStatus() > 0) {
                            // Appends rather than replaces, so pages accumulate: page 2's rows
                            // land after page 1's in the same list.
                            mList.addAll(mRecharge.getMemberRechargeList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error nothing is appended and the list stays as it was; the next
                        // load-more asks this page again.
                        Log.e(TAG, "onError: " + e.toString());
                        // This uses the pageindex parameter, which shadows the field, so a failed
                        // page 3 sets the field to 2.
                        RechargeSheetActivity.this.pageindex = pageindex - 1;
                        Toast.makeText(RechargeSheetActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Recharge recharge) {
                        mRecharge = recharge;
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unsubscribe, unlike clear, leaves the composite unusable, which is acceptable only
        // because the activity is being destroyed.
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
                pageindex = 1;
                // clear cancels any page still in flight but keeps the composite usable for the
                // new request below; without it, a late page could append onto the freshly cleared
                // list.
                mCompositeSubscription.clear();
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getRechargeList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
                // Ends the header animation after a fixed 2000 ms delay, regardless of when the
                // request actually finishes.
                refreshlayout.finishRefresh(2000);
            }
        });
        srflMyintegral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more does not cancel earlier requests, so two quick pulls can have
                // consecutive pages in flight at the same time.
                pageindex += 1;
                getRechargeList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
                // Uses the same fixed 2000 ms delay as refresh, independent of the response.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }
}
