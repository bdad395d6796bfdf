/*
 * Shows the user's orders in a list split into five status tabs, with pull-to-refresh and
 * load-more paging. onCreate reads the "type" extra, and initData computes one timestamp and
 * signature, attaches the presenter and simulates a tap on the matching tab. Each tab tap clears
 * the shared mList, resets paging to page 1 and asks OrderListPredenter for orders with that tab's
 * orderStatus. Replies arrive in orderListView, which appends them to mList; refresh and load-more
 * reuse the current orderStatus and pageindex. The adapter calls back doAffirmOrder and
 * doCancelOrder, and a successful reply reloads some tabs by tapping them again.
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
import com.example.a13001.kuolaopicao.adapters.OrderListLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.modle.WuLiu;
import com.example.a13001.kuolaopicao.mvpview.OrderListView;
import com.example.a13001.kuolaopicao.presenter.OrderListPredenter;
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

public class OrderListActivity extends BaseActivity implements OrderListLvAdapter.changeOrderStateInterface {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_orderlist_all)
    TextView tvOrderlistAll;
    @BindView(R.id.tv_orderlist_nopay)
    TextView tvOrderlistNopay;
    @BindView(R.id.tv_orderlist_nogroup)
    TextView tvOrderlistNogroup;
    @BindView(R.id.tv_orderlist_delivergoods)
    TextView tvOrderlistDelivergoods;
    @BindView(R.id.tv_orderlist_takegoods)
    TextView tvOrderlistTakegoods;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.srfl_orderlist)
    SmartRefreshLayout srflOrderlist;
    @BindView(R.id.lv_orderlist)
    ListView lvOrderlist;
    private OrderListLvAdapter mAdapter;
    private List<Order.OrderListBean> mList;
    /**
     * type picks the starting tab; timestamp and code are set once in initData and sent with every
     * request made by this screen.
     */
    private String type,timestamp,code;
    private static final String TAG = "OrderListActivity";
    /**
     * Built during field initialisation, before onCreate; its view callback is attached later, in
     * initData.
     */
    private OrderListPredenter orderListPredenter = new OrderListPredenter(this);
    /**
     * Page numbers start at 1: each tab tap and each pull-to-refresh sets it back to 1, and each
     * load-more adds one.
     */
    private int pageindex = 1;
    /**
     * Remembers the selected tab for the affirm and cancel replies: 1 all, 2 nopay, 3
     * delivergoods, 4 takegoods, 5 nogroup.
     */
    private int orderType;
    /**
     * Status filter sent to the server: "" for the all tab, "1" nopay, "2" delivergoods, "3"
     * takegoods, "4" nogroup.
     */
    private String orderStatus = "";
    private String type1 = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        // The extra must be present, because initData switches on it and a switch on a null String
        // throws NullPointerException.
        type = getIntent().getStringExtra("type");
        tvTitleCenter.setText("我的订单");

        // Called after ButterKnife.bind, since initData clicks bound tab views and sets the
        // adapter on the bound list.
        initData();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        orderListPredenter.onCreate();
        // orderListView is a field initialiser, so it already exists here; it is attached before
        // the tab click below sends the first request, so that request's reply has a view to
        // reach.
        orderListPredenter.attachView(orderListView);
        // the signature must be built from the same timestamp that is sent with the requests
        timestamp = Utils.getTimeStamp();
        // Both values are computed once here, so refreshes, later pages, affirm and cancel all
        // reuse the same timestamp and signature pair.
        code = Utils.md5(MyUtils.getMetaValue(this,"safetyCode")+ timestamp);

        mList = new ArrayList<>();
        // The adapter holds the same mList instance, so the clear and addAll calls elsewhere
        // change what it shows once notifyDataSetChanged or setAdapter runs.
        mAdapter = new OrderListLvAdapter(this, mList);
        lvOrderlist.setAdapter(mAdapter);
        mAdapter.setChangeOrderStateInterface(this);
        Log.e("aaa","-ddddddddddddd->" + type);
        Log.e(TAG, "initData: " + timestamp);
        // performClick runs onViewClicked at once, so the chosen tab is highlighted and its first
        // page requested; the extra's codes differ from orderType, e.g. "4" opens nogroup, whose
        // orderType is 5. Any other value selects no tab and loads nothing.
        switch (type) {
            case "0":
                tvOrderlistAll.performClick();
              break;

            case "1":
                tvOrderlistNopay.performClick();
             break;

            case "2":
                tvOrderlistDelivergoods.performClick();
             break;

            case "3":
                tvOrderlistTakegoods.performClick();
             break;

            case "4":
                tvOrderlistNogroup.performClick();
             break;

        }

        // The refresh and load-more listeners read orderStatus, which the simulated tab click
        // above has already set.
        setRefresh();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_orderlist_all, R.id.tv_orderlist_nopay, R.id.tv_orderlist_nogroup, R.id.tv_orderlist_delivergoods, R.id.tv_orderlist_takegoods})
    public void onViewClicked(View view) {
        // Requests still on their way are dropped, so an earlier tab's late reply is not added to
        // the list of the tab tapped now.
        orderListPredenter.onStop();
        // Restarted right after onStop so the presenter can issue the request this tap makes.
        orderListPredenter.onCreate();
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_orderlist_all:
                // Each tab follows the same steps: reset all tab styles, highlight this one, set
                // its status, empty the list, restart at page 1, request, then set the adapter
                // again so the list redraws from the top with the emptied data.
                initColor();
                tvOrderlistAll.setTextColor(getResources().getColor(R.color.dac583));
                view1.setVisibility(View.VISIBLE);
                orderStatus = "";
                orderType = 1;
                // 获取订单列表
                if (mList != null) {
                    mList.clear();
                }
                pageindex = 1;
                orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                lvOrderlist.setAdapter(mAdapter);

                break;
            // Selecting this tab sets orderType 2 and sends status "1".
            case R.id.tv_orderlist_nopay:
                orderType = 2;
                initColor();
                tvOrderlistNopay.setTextColor(getResources().getColor(R.color.dac583));
                view2.setVisibility(View.VISIBLE);
                // 获取订单列表
                if (mList != null) {
                    mList.clear();
                }
                orderStatus = "1";
                pageindex = 1;
                Log.e(TAG, "onViewClicked: =orderStatus==" + orderStatus );
                orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                lvOrderlist.setAdapter(mAdapter);
                break;
            case R.id.tv_orderlist_nogroup:
                // This tab sits last in the extra's codes but uses orderType 5 and status "4".
                orderType = 5;
                initColor();
                tvOrderlistNogroup.setTextColor(getResources().getColor(R.color.dac583));
                view5.setVisibility(View.VISIBLE);
                // 获取订单列表
                if (mList != null) {
                    mList.clear();
                }
                orderStatus = "4";
                pageindex = 1;
                orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                lvOrderlist.setAdapter(mAdapter);
                break;
            case R.id.tv_orderlist_delivergoods:
                // Selecting this tab sets orderType 3 and sends status "2".
                orderType = 3;
                initColor();
                tvOrderlistDelivergoods.setTextColor(getResources().getColor(R.color.dac583));
                view3.setVisibility(View.VISIBLE);
                // 获取订单列表
                if (mList != null) {
                    mList.clear();
                }
                orderStatus = "2";
                pageindex = 1;
                orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                lvOrderlist.setAdapter(mAdapter);
                break;
            case R.id.tv_orderlist_takegoods:
                // Selecting this tab sets orderType 4 and sends status "3".
                orderType = 4;
                initColor();
                tvOrderlistTakegoods.setTextColor(getResources().getColor(R.color.dac583));
                view4.setVisibility(View.VISIBLE);
                // 获取订单列表
                if (mList != null) {
                    mList.clear();
                }
                orderStatus = "3";
                pageindex = 1;
                orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                lvOrderlist.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * All five tabs go back to the normal text colour and every underline view is hidden, so only
     * the tab highlighted right after this call stands out.
     */
    private void initColor() {
        tvOrderlistAll.setTextColor(getResources().getColor(R.color.t333));
        tvOrderlistNopay.setTextColor(getResources().getColor(R.color.t333));
        tvOrderlistNogroup.setTextColor(getResources().getColor(R.color.t333));
        tvOrderlistDelivergoods.setTextColor(getResources().getColor(R.color.t333));
        tvOrderlistTakegoods.setTextColor(getResources().getColor(R.color.t333));
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
    }


    @Override
    public void doAffirmOrder(int position, String orderNumber) {
        Log.e(TAG, "doAffirmOrder: " + "==timestamp==" + timestamp + "==orderNumber==" + orderNumber);
        // The position argument is not used; the order is identified only by its number, signed
        // with the shared timestamp and code.
        orderListPredenter.affirmOrder(AppConstants.COMPANY_ID,code,timestamp,orderNumber);
    }

    @Override
    public void doCancelOrder(int position, String orderNumber) {
        Log.e(TAG, "doCancelOrder: " + "==timestamp==" + timestamp + "==orderNumber==" + orderNumber);
        // This request uses the same signing pair as the list requests; the reply arrives in
        // onSuccessCancelOrder.
        orderListPredenter.cancelOrder(AppConstants.COMPANY_ID,code,timestamp,orderNumber);
    }

    /**
     * Receives the presenter's replies and updates the list and tabs from them.
     */
    OrderListView orderListView = new OrderListView() {
        @Override
        public void onGetOrderList(Order order) {
            Log.e(TAG, "onGetOrderList: " + order.toString());
            // Only a positive status counts as success; rows are appended, not replaced, so
            // load-more pages pile up, e.g. page 1 then page 2 of PAGE_SIZE rows each. A
            // non-positive status leaves the list unchanged and shows nothing.
            if (order.getStatus() > 0){
                mList.addAll(order.getOrderList());
                mAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onSuccessCancelOrder(CommonResult result) {
            Log.e(TAG, "onSuccessCancelOrder: " + type +result.toString());
                if (result.getStatus() > 0) {
                    // After a cancel, only the all tab (1) and the nopay tab (2) are reloaded by
                    // tapping them again; on any other tab the list stays as it was.
                    switch (orderType) {
                        case 1:
                            tvOrderlistAll.performClick();
                            break;
                        case 2:
                            tvOrderlistNopay.performClick();
                            break;
                    }
                }else {
                    // Concatenating with "" turns a null return message into the text "null"
                    // rather than passing null to the toast.
                    Toast.makeText(OrderListActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
        }

        @Override
        public void onSuccessGetExpress(WuLiu wuLiu) {

        }

        @Override
        public void onSuccessAffirmOrder(CommonResult result) {
            Log.e(TAG, "onSuccessAffirmOrder: " + result.toString());
            if (result.getStatus() > 0) {
                // After an affirm, only the all tab (1) and the takegoods tab (4) reload; other
                // tabs keep their current rows.
                switch (orderType) {
                    case 1:
                        tvOrderlistAll.performClick();
                        break;
                    case 4:
                        tvOrderlistTakegoods.performClick();
                        break;
                }
            }else {
                    Toast.makeText(OrderListActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String s) {
            Log.e(TAG, "onError: " + s.toString());
        }
    };

    private void setRefresh() {
        srflOrderlist.setRefreshHeader(new ClassicsHeader(this));//传入刷新头
        srflOrderlist.setRefreshFooter(new ClassicsFooter(this));
        srflOrderlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                    // Unlike a tab tap, refresh calls notifyDataSetChanged right after the clear,
                    // so the old rows disappear before the reply comes back.
                    pageindex = 1;
                    if (mList != null) {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                    // The refresh animation ends after a fixed 2000 ms delay, whether or not the
                    // request has answered by then.
                    refreshlayout.finishRefresh(2000);
            }
        });
        srflOrderlist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                    // The page number goes up before the request, with the same orderStatus; the
                    // reply's rows are appended after the ones already shown.
                    pageindex++;
                    orderListPredenter.getOrderList(AppConstants.COMPANY_ID,code,timestamp,AppConstants.PAGE_SIZE,pageindex,orderStatus,"","","",type1,"app");
                    // The load-more footer also closes after a fixed 2000 ms delay, whatever the
                    // reply.
                    refreshlayout.finishLoadMore(2000);
            }
        });
    }
}
