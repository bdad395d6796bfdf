/*
 * Shows the reviews of one product with four filter tabs (all, good, medium and bad), a count for
 * each tab, and a list that supports pull-to-refresh and load-more. A presenter makes the requests
 * and reports back through the evaluateView callback object. Counts fill the number labels, and
 * each list page is appended to mList, which the adapter displays. A tab click or a pull-down
 * resets the page to 1 and empties mList before asking for the filtered list, while load-more
 * moves to the next page and keeps what is already shown. The level field carries the current
 * filter into every list request.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.EvaluateLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.EvaluateList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.mvpview.EvaluateView;
import com.example.a13001.kuolaopicao.presenter.EvaluatePredenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {

    private static final String TAG = "EvaluateActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.tv_evaluate_numall)
    TextView tvEvaluateNumall;
    @BindView(R.id.tv_evaluate_good)
    TextView tvEvaluateGood;
    @BindView(R.id.tv_evaluate_numgood)
    TextView tvEvaluateNumgood;
    @BindView(R.id.tv_evaluate_medium)
    TextView tvEvaluateMedium;
    @BindView(R.id.tv_evaluate_nummedium)
    TextView tvEvaluateNummedium;
    @BindView(R.id.tv_evaluate_bad)
    TextView tvEvaluateBad;
    @BindView(R.id.tv_evaluate_numbad)
    TextView tvEvaluateNumbad;
    @BindView(R.id.ll_evaluate_all)
    LinearLayout llEvaluateAll;
    @BindView(R.id.ll_evaluate_good)
    LinearLayout llEvaluateGood;
    @BindView(R.id.ll_evaluate_medium)
    LinearLayout llEvaluateMedium;
    @BindView(R.id.ll_evaluate_bad)
    LinearLayout llEvaluateBad;
    @BindView(R.id.lv_evaluate)
    ListView lvEvaluate;
    @BindView(R.id.srfl_evaluate)
    SmartRefreshLayout srflEvaluate;

    //评价等级    空 所有      3差评      2中评      1好评
    private String level = "";
    /**
     * The same list instance is given to the adapter, so callbacks append to it and notify the
     * adapter instead of replacing it.
     */
    private List<EvaluateList.ListBean> mList;
    /**
     * This is the 1-based page number sent with each list request. Tabs and pull-down reset it to
     * 1 and load-more adds 1; for example, two load-mores after a tab click ask for page 3.
     */
    private int pageindex = 1;
    private EvaluateLvAdapter mAdapter;
    /**
     * Read from the goodid extra, defaulting to 0 when absent, and sent with every count and list
     * request.
     */
    private int mGoodId;
    /**
     * Built when the field is initialized; initData calls its onCreate and then attaches
     * evaluateView before any request is made.
     */
    private EvaluatePredenter evaluatePredenter = new EvaluatePredenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);


        initData();
    }

    /**
     * Receives the presenter's results. Both success paths act only when the returned status is
     * above 0, and onError only logs, so a failed request leaves the screen as it was.
     */
    EvaluateView evaluateView = new EvaluateView() {
        //查询商品评论数量
        @Override
        public void onSuccessGetEvaluateNum(GoodsParameters goodsParameters) {
            Log.e(TAG, "onSuccessGetEvaluateNum: " + goodsParameters.toString());
            if (goodsParameters.getStatus() > 0) {
                // Prefixing with an empty string turns each count into text.
                tvEvaluateNumall.setText("" + goodsParameters.getEvaluate());
                tvEvaluateNumgood.setText("" + goodsParameters.getEvaluate_good());
                tvEvaluateNummedium.setText("" + goodsParameters.getEvaluate_ordinary());
                tvEvaluateNumbad.setText("" + goodsParameters.getEvaluate_bad());

            }
        }

        //查询商品评论列表

        @Override
        public void onSuccessGetEvaluate(EvaluateList evaluateList) {
            Log.e(TAG, "onSuccessGetEvaluateNum: " + evaluateList.toString());
            if (evaluateList.getStatus() > 0) {
                // Rows are appended rather than replaced, so load-more pages pile up below earlier
                // ones; emptying the list is left to the tab and refresh handlers.
                mList.addAll(evaluateList.getList());
                mAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void onError(String str) {
            Log.e(TAG, "onError: " + str.toString());
        }
    };

    /**
     * The callback is attached before any request so that results have somewhere to go. The count
     * request depends only on the company and product ids, so it is made once and is not repeated
     * on tab changes.
     */
    private void initData() {

        evaluatePredenter.onCreate();
        evaluatePredenter.attachView(evaluateView);
        tvTitleCenter.setText("商品评价");


        mGoodId = getIntent().getIntExtra("goodid", 0);
        evaluatePredenter.getEvaluateNum(AppConstants.COMPANY_ID, mGoodId);
        // This click runs before mList and mAdapter are assigned, which is why the tab handlers
        // test mList for null. It asks for the first page, which arrives after both are set.
        llEvaluateAll.performClick();
        // From here on mList is non-null, so later tab clicks and refreshes clear it before
        // requesting.
        mList = new ArrayList<>();

        mAdapter = new EvaluateLvAdapter(this, mList);
        // This replaces the null adapter set by the first tab click; later tab clicks set this
        // same adapter again.
        lvEvaluate.setAdapter(mAdapter);


        // Refresh listeners are installed last, once mList and mAdapter exist, because both
        // handlers use them.
        setRefresh();

    }

    /**
     * Each tab case follows the same steps: it resets all label colors, highlights its own label
     * and count, empties mList, goes back to page 1, sets level and requests the list.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_evaluate_all, R.id.ll_evaluate_good, R.id.ll_evaluate_medium, R.id.ll_evaluate_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_evaluate_all:
                initTxtColor();

                tvEvaluateAll.setTextColor(getResources().getColor(R.color.dac583));
                tvEvaluateNumall.setTextColor(getResources().getColor(R.color.dac583));


                if (mList != null) {
                    mList.clear();
                }
                pageindex = 1;
                level = "";
                // The empty string and app are fixed arguments passed to the presenter unchanged;
                // only level and pageindex vary between calls.
                evaluatePredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, level, "", AppConstants.PAGE_SIZE, pageindex, "app");
                lvEvaluate.setAdapter(mAdapter);
                break;
            case R.id.ll_evaluate_good:
                initTxtColor();

                tvEvaluateGood.setTextColor(getResources().getColor(R.color.dac583));
                tvEvaluateNumgood.setTextColor(getResources().getColor(R.color.dac583));


                if (mList != null) {
                    mList.clear();
                }
                pageindex = 1;
                level = "1";
                evaluatePredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, level, "", AppConstants.PAGE_SIZE, pageindex, "app");
                lvEvaluate.setAdapter(mAdapter);
                break;
            case R.id.ll_evaluate_medium:
                initTxtColor();

                tvEvaluateMedium.setTextColor(getResources().getColor(R.color.dac583));
                tvEvaluateNummedium.setTextColor(getResources().getColor(R.color.dac583));


                if (mList != null) {
                    mList.clear();
                }
                pageindex = 1;
                level = "2";
                evaluatePredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, level, "", AppConstants.PAGE_SIZE, pageindex, "app");
                lvEvaluate.setAdapter(mAdapter);
                break;
            case R.id.ll_evaluate_bad:
                initTxtColor();

                tvEvaluateBad.setTextColor(getResources().getColor(R.color.dac583));
                tvEvaluateNumbad.setTextColor(getResources().getColor(R.color.dac583));


                if (mList != null) {
                    mList.clear();
                }
                pageindex = 1;
                level = "3";
                evaluatePredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, level, "", AppConstants.PAGE_SIZE, pageindex, "app");
                lvEvaluate.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * Puts all eight tab labels back to t333 text so the caller can highlight just one pair.
     */
    private void initTxtColor() {
        tvEvaluateAll.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateNumall.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateGood.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateNumgood.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateMedium.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateNummedium.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateBad.setTextColor(getResources().getColor(R.color.t333));
        tvEvaluateNumbad.setTextColor(getResources().getColor(R.color.t333));


    }

    private void setRefresh() {
        srflEvaluate.setRefreshHeader(new ClassicsHeader(this));
        srflEvaluate.setRefreshFooter(new ClassicsFooter(this));

        //下拉刷新设置结束事件
        srflEvaluate.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting the page and emptying the list before the request makes the refreshed
                // first page replace what was shown instead of being appended.
                pageindex = 1;
                if (mList != null) {
                    mList.clear();
                    // The adapter is told at once so the emptied list is drawn before the new page
                    // arrives.
                    mAdapter.notifyDataSetChanged();
                }

                //查询商品评论列表
                evaluatePredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, level, "", AppConstants.PAGE_SIZE, pageindex, "app");

                // The refresh animation ends after a fixed 2000 ms delay, independent of when the
                // request finishes.
                refreshLayout.finishRefresh(2000);
            }
        });

        //上拉加载更多
        srflEvaluate.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page is advanced before the request, for example from 1 to 2, and level
                // keeps the current tab's filter; the new rows are appended by
                // onSuccessGetEvaluate.
                pageindex++;

                //查询商品评论列表
                evaluatePredenter.getEvaluateList(AppConstants.COMPANY_ID, mGoodId, level, "", AppConstants.PAGE_SIZE, pageindex, "app");

                // As with refresh, the footer closes after 2000 ms whatever the request's outcome.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
}
