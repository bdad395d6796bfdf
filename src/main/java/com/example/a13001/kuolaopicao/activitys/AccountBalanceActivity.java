/*
 * Shows the account's transaction list in a paged ListView. Pages are fetched through DataManager
 * on an IO thread and applied on the main thread. initData builds a timestamp and a signature
 * once, from Utils.md5 of the "safetyCode" meta value followed by that timestamp, and every
 * request reuses both. Pull-to-refresh goes back to page 1, cancels pending requests and empties
 * the list; load-more asks for the next page and appends it. The title bar and two buttons open
 * other screens.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.AccountBalanceLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Account;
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
 * 账户余额
 */

public class AccountBalanceActivity extends BaseActivity {
    private static final String TAG = "AccountBalanceActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_accountbalance_zhye)
    TextView tvAccountbalanceZhye;
    @BindView(R.id.tv_accountbalance_xfze)
    TextView tvAccountbalanceXfze;
    @BindView(R.id.tv_accountbalance_lijicz)
    TextView tvAccountbalanceLijicz;
    @BindView(R.id.tv_accountbalance_deposit)
    TextView tvAccountbalanceDeposit;
    @BindView(R.id.lv_accountbalance)
    ListView lvAccountbalance;
    @BindView(R.id.srfl_account)
    SmartRefreshLayout srflAccount;
    /**
     * Holds every page request so a refresh can cancel all pending ones at once with clear().
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * The same list object is handed to mAdapter, so the adapter shows changes to it only after
     * notifyDataSetChanged.
     */
    private List<Account.MemberTransactionListBean> mList;
    private AccountBalanceLvAdapter mAdapter;
    /**
     * Latest response from onNext, read in onCompleted; each new response replaces it.
     */
    private Account mAccount;
    /**
     * Page number of the latest request, starting at 1; load-more raises it, refresh resets it and
     * onError rolls it back.
     */
    private int pageindex = 1;
    private String code;
    /**
     * Set once in initData and sent with every request together with code, which was computed from
     * this exact value, so the two must stay paired.
     */
    private String timeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance);
        ButterKnife.bind(this);
        // initData reads the bound views, so it must run after ButterKnife.bind.
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("账户余额");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("充值明细");
        manager = new DataManager(this);
        mCompositeSubscription = new CompositeSubscription();
        timeStamp = Utils.getTimeStamp();
        // Computed once here rather than per request, so refresh and load-more all send this
        // signature and timeStamp.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        mList = new ArrayList<>();
        // The adapter wraps mList itself, so later addAll and clear calls reach it without a new
        // adapter.
        mAdapter = new AccountBalanceLvAdapter(this, mList);
        // Loads page 1; the reply arrives later on the main thread.
        getTransactionList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
        lvAccountbalance.setAdapter(mAdapter);
        setRefresh();
    }

    /**
     * One handler for all four clickable views; the view id picks the screen to open.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_title_right, R.id.tv_accountbalance_lijicz, R.id.tv_accountbalance_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(this, RechargeSheetActivity.class));
                break;
            case R.id.tv_accountbalance_lijicz:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.tv_accountbalance_deposit:
                startActivity(new Intent(this, DepositActivity.class));
                break;
        }
    }

    /**
     * Requests one page of pageSize items at 1-based index pageIndex and appends it to mList. The response is
     * kept by onNext and only applied in onCompleted, so an error leaves the list unchanged.
     */
    public void getTransactionList(String companyId, String sign, String timestamp, int pageSize, int pageIndex, String startDate, String endDate) {
        mCompositeSubscription.add(manager.getTransactionList(companyId, sign, timestamp, pageSize, pageIndex, startDate, endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Account>() {
                    @Override
                    public void onCompleted() {
                        // Only a positive status appends the page; any other status drops it and
                        // leaves the list as it was.
                        if (mAccount.getStatus() > 0) {
                            // Pages are appended, not replaced, so the list grows in the order
                            // replies complete.
                            mList.addAll(mAccount.getMemberTransactionList());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // The next load-more asks this page again.
                        pageindex = pageIndex - 1;
                        Toast.makeText(AccountBalanceActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Account account) {
                        // Only stored here, so the list changes once per request, in onCompleted.
                        mAccount = account;
                    }
                })
        );
    }

    private void setRefresh() {
        srflAccount.setRefreshHeader(new ClassicsHeader(this));
        srflAccount.setRefreshFooter(new ClassicsFooter(this));
        srflAccount.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                // Unsubscribes pending page requests so a late reply for an older page cannot
                // append to the list that is about to be emptied.
                mCompositeSubscription.clear();
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // Asks for page 1 again, with the same timeStamp and code as before.
                getTransactionList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
                // The header closes 2000 ms after the pull whether or not the request has
                // finished; it does not wait for the reply.
                refreshlayout.finishRefresh(2000);
            }
        });
        srflAccount.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 has loaded this asks for page 3; if that fails, onError
                // sets pageindex back to 2, so the next pull asks for page 3 again.
                pageindex++;
                getTransactionList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, "", "");
                // Like refresh, the footer closes after 2000 ms regardless of the reply.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

}
