/*
 * Lists coupons under three tabs, and each tab sends its own couponStatus value ("1", "2" or "3")
 * with paged requests through DataManager. onCreate binds the views, builds the adapter over the
 * shared mList in initData, then wires pull-to-refresh and load-more in setRefresh. A tab tap
 * resets the tab styling, empties the list, sets couponStatus and page 1, and reloads. Refresh and
 * load-more reuse whichever couponStatus was chosen last. getMyCouponList runs each request off
 * the main thread and appends a successful page to mList.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.MyCouponListRvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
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

public class MyCouponListActivity extends BaseActivity {

    private static final String TAG = "MyCouponListActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_mycouponlist_unuse)
    TextView tvMycouponlistUnuse;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_mycouponlist_haveuse)
    TextView tvMycouponlistHaveuse;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_mycouponlist_yishixiao)
    TextView tvMycouponlistYishixiao;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rv_mycouponlist)
    RecyclerView rvMycouponlist;
    @BindView(R.id.srfl_mycouponlist)
    SmartRefreshLayout srflMycouponlist;


    /**
     * Holds the running coupon requests, so a new first page can drop them and onDestroy can
     * cancel them.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private String code;
    private String timeStamp;
    /**
     * Set by onNext and read by onCompleted to decide whether to append the page.
     */
    private MyCouponList mMyCouponList;
    /**
     * Backing list shared with mAdapter. It is cleared and appended to but never replaced, so the
     * adapter always sees the same list object.
     */
    private List<MyCouponList.ListBean> mList;
    private MyCouponListRvAdapter mAdapter;
    /**
     * The page to ask for next, starting at 1. Refresh and tab taps reset it to 1, load-more
     * raises it, and a failed request lowers it again.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon_list);
        ButterKnife.bind(this);
        // Created before initData, because the tab click performed there sends a request straight
        // away.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        initData();
        setRefresh();
    }

    private void initData() {
        tvTitleCenter.setText("优惠券");
        timeStamp = Utils.getTimeStamp();
        // Same derivation as on the password screen: Utils.md5 of the "safetyCode" meta value
        // followed by this timestamp, computed once for every request on this screen.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMycouponlist.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The adapter wraps mList but is attached to the RecyclerView only when a tab is chosen.
        mAdapter = new MyCouponListRvAdapter(this, mList);
        // Simulates a tap on the first tab so its coupons load when the screen opens (page 1).
        tvMycouponlistUnuse.performClick();
    }

    /**
     * 刷新和加载更多
     */
    private void setRefresh() {
        srflMycouponlist.setRefreshHeader(new ClassicsHeader(this));
        srflMycouponlist.setRefreshFooter(new ClassicsFooter(this));
        srflMycouponlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 for the current couponStatus. Clearing and notifying
                // first empties the screen while the request runs.
                pageindex = 1;
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getMyCouponList(AppConstants.COMPANY_ID, code, timeStamp, "", "", couponStatus, AppConstants.PAGE_SIZE, pageindex);
                // The refresh animation ends 2000 ms after this call, whether or not the request
                // has returned.
                refreshlayout.finishRefresh(2000);
            }
        });
        srflMycouponlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 shown, pageindex is 2, so it becomes 3 here and page
                // 3 is asked for with the same couponStatus.
                pageindex++;
                getMyCouponList(AppConstants.COMPANY_ID, code, timeStamp, "", "", couponStatus, AppConstants.PAGE_SIZE, pageindex);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right, R.id.tv_mycouponlist_unuse, R.id.tv_mycouponlist_haveuse, R.id.tv_mycouponlist_yishixiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_title_right:

                break;
            case R.id.tv_mycouponlist_unuse:
                initColor();
                // initColor has just reset all three tabs, so only the chosen tab ends up with the
                // dac583 colour and a visible underline.
                tvMycouponlistUnuse.setTextColor(getResources().getColor(R.color.dac583));
                view1.setVisibility(View.VISIBLE);
                // The list is emptied without a notify call; setting the adapter below makes the
                // RecyclerView lay out the empty list again.
                if (mList != null) {
                    mList.clear();
                }
                // couponStatus is set before the request, so later refresh and load-more calls
                // also ask for this tab.
                couponStatus = "1";
                pageindex = 1;
                getMyCouponList(AppConstants.COMPANY_ID, code, timeStamp, "", "", couponStatus, AppConstants.PAGE_SIZE, pageindex);
                rvMycouponlist.setAdapter(mAdapter);
                break;
            // Same steps as the first tab, with couponStatus "2"; the last tab uses "3".
            case R.id.tv_mycouponlist_haveuse:
                initColor();
                tvMycouponlistHaveuse.setTextColor(getResources().getColor(R.color.dac583));
                view2.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                couponStatus = "2";
                pageindex = 1;
                getMyCouponList(AppConstants.COMPANY_ID, code, timeStamp, "", "", couponStatus, AppConstants.PAGE_SIZE, pageindex);
                rvMycouponlist.setAdapter(mAdapter);
                break;
            case R.id.tv_mycouponlist_yishixiao:
                initColor();
                tvMycouponlistYishixiao.setTextColor(getResources().getColor(R.color.dac583));
                view3.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                couponStatus = "3";
                pageindex = 1;
                getMyCouponList(AppConstants.COMPANY_ID, code, timeStamp, "", "", couponStatus, AppConstants.PAGE_SIZE, pageindex);
                rvMycouponlist.setAdapter(mAdapter);
                break;
        }
    }

    //点击事件之前的初始化隐藏
    private void initColor() {
        // Resets every tab to the t333 colour and hides all three underlines, so the tab chosen
        // next is the only one marked.
        tvMycouponlistUnuse.setTextColor(getResources().getColor(R.color.t333));
        tvMycouponlistHaveuse.setTextColor(getResources().getColor(R.color.t333));
        tvMycouponlistYishixiao.setTextColor(getResources().getColor(R.color.t333));
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty until the tab click in initData sets it to "1".
     */
    private String couponStatus = "";

    /**
     * 获取优惠券的列表
     */
    public void getMyCouponList(String companyId, String code, String timeStamp, String filter1, String filter2, String couponStatus, int pageSize, int pageIndex) {
        // A first page starts the list again: what is still on its way for the list before (another
        // tab, or an earlier page) is dropped, so it can't be added to this one.
        if (pageIndex == 1) {
            mCompositeSubscription.clear();
        }
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // the list and the adapter may be touched.
        mCompositeSubscription.add(manager.getMyCouponList(companyId, code, timeStamp, filter1, filter2, couponStatus, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponList>() {
                    @Override
                    public void onCompleted() {
                        // A null response or a status of zero or below leaves the list unchanged.
                        // On success, the page's rows are added after the rows already shown.
                        if (mMyCouponList != null && mMyCouponList.getStatus() > 0) {
                            mList.addAll(mMyCouponList.getList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list keeps its current rows; the next load-more asks this page again.
                        Log.e(TAG, "onError: " + e.toString());
                        // Example: if page 3 fails, pageindex becomes 2 and the next load-more
                        // asks for 3 again. A failed page 1 leaves 0, so the next load-more asks
                        // for page 1.
                        MyCouponListActivity.this.pageindex = pageIndex - 1;
                        Toast.makeText(MyCouponListActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(MyCouponList myCouponList) {
                        mMyCouponList = myCouponList;
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the clear used in getMyCouponList, unsubscribe also stops the composite itself,
        // so anything added later would be cancelled at once.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @OnClick(R.id.tv_mycouponlist_yishixiao)
    public void onViewClicked() {
    }
}
