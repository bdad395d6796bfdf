/*
 * Shows a paged list of integral orders split over three status tabs, fetched through
 * IntegralOrderListPredenter and shown by IntegralOrderListLvAdapter over the shared mList. A tab
 * click, pull-to-refresh, return to the screen or successful order confirmation each clears mList,
 * resets pageindex to 1 and requests the current status again, while load-more raises pageindex
 * and appends. Replies arrive in the anonymous IntegralOrderListView, which appends on a positive
 * status or toasts the server message. The adapter calls back into doAffirmOrder to confirm an
 * order, and tapping a row opens IntegralOrderDetailActivity with that order's number.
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
import com.example.a13001.kuolaopicao.adapters.IntegralOrderListLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.mvpview.IntegralOrderListView;
import com.example.a13001.kuolaopicao.presenter.IntegralOrderListPredenter;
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

/**
 * Implements the adapter's changeOrderStateInterface so rows can ask this screen to confirm an
 * order; the state shared by all load paths is mList, pageindex and status.
 */
public class IntegralOrderListActivity extends BaseActivity implements IntegralOrderListLvAdapter.changeOrderStateInterface {
    private static final String TAG = "IntegralOrderListActivi";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_integralorderlist_weifahuo)
    TextView tvIntegralorderlistWeifahuo;
    @BindView(R.id.tv_integralorderlist_yifahuo)
    TextView tvIntegralorderlistYifahuo;
    @BindView(R.id.tv_integralorderlist_yiqianshou)
    TextView tvIntegralorderlistYiqianshou;
    @BindView(R.id.lv_integralorderlist)
    ListView lvIntegralorderlist;
    @BindView(R.id.srfl_integralorderlist)
    SmartRefreshLayout srflIntegralorderlist;
    /**
     * Built at field init with the activity as argument; initData calls onCreate and attachView on
     * it before the first getOrderList is sent.
     */
    IntegralOrderListPredenter integralOrderListPredenter =new IntegralOrderListPredenter(this);
    /**
     * code and timestamp are computed once in initData and sent with every list and confirm
     * request this screen makes.
     */
    private String code;
    private String timestamp;
    private IntegralOrderListLvAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so it is cleared and appended in place and is not
     * reassigned after initData.
     */
    private List<Order.OrderListBean> mList;
    /**
     * 1-based page number sent with each list request; reset to 1 whenever the list is cleared and
     * raised only by load-more.
     */
    private int pageindex = 1;
    /**
     * Status code of the selected tab, set to "2", "3" or "4" by onViewClicked; the initial "2"
     * matches the tab clicked in initData, and every reload reuses it.
     */
    private String status = "2";
    IntegralOrderListView integralOrderListView=new IntegralOrderListView() {
        @Override
        public void onSuccessGetIntegralOrderList(Order resultMessage) {
            Log.e(TAG, "onSuccessGetIntegralOrderList: "+resultMessage.toString());
            // A status above zero means success; the page is appended to what is already loaded,
            // so page 2 lands after page 1's rows. Otherwise the server's message is toasted and
            // the list is left as it is.
            if (resultMessage.getStatus() > 0) {
                mList.addAll(resultMessage.getOrderList());
                mAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(IntegralOrderListActivity.this, "" + resultMessage.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessAffirmOrder(CommonResult resultMessage) {
            Log.e(TAG, "onSuccessAffirmOrder: "+resultMessage.toString());
            // After a successful confirm, the current tab is cleared and requested again from
            // page 1, so the confirmed order's new state shows.
            if (resultMessage.getStatus() > 0) {
                if (null!=mList){
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                pageindex = 1;
                Log.e(TAG, "onSuccessAffirmOrder: "+status);
                integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
            } else {
                Toast.makeText(IntegralOrderListActivity.this, "" + resultMessage.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String msg) {
            // Failures are only logged, so the list keeps whatever it held before.
            Log.e(TAG, "onError: "+msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_list);
        ButterKnife.bind(this);
        // initData uses the bound views, so it has to run after ButterKnife.bind.
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("积分兑换订单");
        integralOrderListPredenter.onCreate();
        integralOrderListPredenter.attachView(integralOrderListView);
        timestamp = Utils.getTimeStamp();
        // The request code is the Utils.md5 hash of the value MyUtils.getMetaValue returns for
        // "safetyCode" followed by the timestamp; both stay fixed for the life of the activity.
        code = Utils.md5(MyUtils.getMetaValue(IntegralOrderListActivity.this, "safetyCode") + timestamp);
        mList = new ArrayList<>();
        mAdapter = new IntegralOrderListLvAdapter(IntegralOrderListActivity.this, mList);
        mAdapter.setChangeOrderStateInterface(IntegralOrderListActivity.this);
        // Simulating a tab click selects the first tab and sends the page 1 request; it must come
        // after code, timestamp, mList and mAdapter are set because the click handler uses all of
        // them.
        tvIntegralorderlistWeifahuo.performClick();
        lvIntegralorderlist.setAdapter(mAdapter);
        lvIntegralorderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to the ListView, so position indexes mList directly.
                startActivity(new Intent(IntegralOrderListActivity.this, IntegralOrderDetailActivity.class).putExtra("ordernumber", mList.get(position).getOrdersNumber()));
            }
        });
        setRefresh();
    }

    /**
     * Runs whenever the screen comes back to the foreground (not on the first start, where
     * initData's tab click has already asked for page 1). It clears the list and reloads page 1 of
     * the current tab.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (null!=mList){
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        pageindex=1;
        integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,status,"","","","app");
    }

    /**
     * Pull-down restarts the current status from page 1, and pull-up fetches the next page of the
     * same status.
     */
    private void setRefresh() {
        srflIntegralorderlist.setRefreshHeader(new ClassicsHeader(this));
        srflIntegralorderlist.setRefreshFooter(new ClassicsFooter(this));
        srflIntegralorderlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                if (null != mList) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                // The header closes after a fixed 2000 ms delay rather than when the reply
                // arrives; the footer below works the same way.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflIntegralorderlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after page 1 the first load-more asks for page 2
                // and onSuccessGetIntegralOrderList appends the reply.
                pageindex++;
                integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Each tab branch resets all tab colours, highlights itself, clears mList, sets status,
     * restarts at page 1 and requests. Setting the adapter again makes the ListView redraw the
     * now-empty list, since these branches clear mList without notifyDataSetChanged.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_integralorderlist_weifahuo, R.id.tv_integralorderlist_yifahuo, R.id.tv_integralorderlist_yiqianshou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_integralorderlist_weifahuo:
                initColor();
                tvIntegralorderlistWeifahuo.setBackgroundColor(getResources().getColor(R.color.ffb422));
                tvIntegralorderlistWeifahuo.setTextColor(getResources().getColor(R.color.white));
                if (null != mList) {
                    mList.clear();
                }
                this.status = "2";
                pageindex=1;
                integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvIntegralorderlist.setAdapter(mAdapter);
                break;
            case R.id.tv_integralorderlist_yifahuo:
                initColor();
                tvIntegralorderlistYifahuo.setBackgroundColor(getResources().getColor(R.color.ffb422));
                tvIntegralorderlistYifahuo.setTextColor(getResources().getColor(R.color.white));
                if (null != mList) {
                    mList.clear();
                }
                this.status = "3";
                pageindex=1;
                integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvIntegralorderlist.setAdapter(mAdapter);
                break;
            case R.id.tv_integralorderlist_yiqianshou:
                initColor();
                tvIntegralorderlistYiqianshou.setBackgroundColor(getResources().getColor(R.color.ffb422));
                tvIntegralorderlistYiqianshou.setTextColor(getResources().getColor(R.color.white));
                if (null != mList) {
                    mList.clear();
                }
                this.status = "4";
                pageindex=1;
                integralOrderListPredenter.getOrderList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvIntegralorderlist.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * Returns all three tabs to a white background and t666 text so that only the tab highlighted
     * afterwards stands out.
     */
    private void initColor() {
        tvIntegralorderlistWeifahuo.setBackgroundColor(getResources().getColor(R.color.white));
        tvIntegralorderlistYifahuo.setBackgroundColor(getResources().getColor(R.color.white));
        tvIntegralorderlistYiqianshou.setBackgroundColor(getResources().getColor(R.color.white));
        tvIntegralorderlistWeifahuo.setTextColor(getResources().getColor(R.color.t666));
        tvIntegralorderlistYifahuo.setTextColor(getResources().getColor(R.color.t666));
        tvIntegralorderlistYiqianshou.setTextColor(getResources().getColor(R.color.t666));
    }

    @Override
    public void doAffirmOrder(int postion,String orderNo) {
        integralOrderListPredenter.affirmOrder(AppConstants.COMPANY_ID, code, timestamp, orderNo);
    }
}
