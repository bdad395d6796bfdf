/*
 * Shows the user's unused coupons that fit an order amount passed in by the caller, and returns
 * the coupon that is tapped. onCreate reads the amount and hands off to initData. initData builds
 * the signing code, sets up the list and makes one request through getMyCouponList. That request's
 * observer fills the shared mList on the main thread and refreshes the adapter. A tap on a row
 * puts that coupon's snph and qmoney into the result with code 55 and closes the screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.GoodsListRvAdapter;
import com.example.a13001.kuolaopicao.adapters.MyCouponListRvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 选择可用优惠券
 */
public class CanUseCouponActivity extends BaseActivity {

    private static final String TAG = "CanUseCouponActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_canusecoupon)
    RecyclerView rvCanusecoupon;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Last response handed over by onNext; onCompleted reads it, so it stays null if the request
     * emits nothing.
     */
    private MyCouponList mMyCouponList;
    /**
     * Backing list shared with mAdapter by reference: rows appear only after items are added here
     * and notifyDataSetChanged runs.
     */
    private List<MyCouponList.ListBean> mList;
    private MyCouponListRvAdapter mAdapter;
    private ZProgressHUD zProgressHUD;
    private String code;
    private String timeStamp;
    /**
     * Sent as couponStatus; per the request doc below, 1 asks for coupons not yet used.
     */
    private String couponStatus = "1";
    private String money = "";
    /**
     * Left at the int default of 0 and passed unchanged as the page index.
     */
    private int pageindex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_use_coupon);
        ButterKnife.bind(this);
        // The amount arrives as a double and is sent as text: 128.5 becomes "128.5", and a missing
        // extra becomes "0.0".
        money = String.valueOf(getIntent().getDoubleExtra("money", 0.0));
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        tvTitleCenter.setText("可用优惠券");
        // The code is the md5 of the "safetyCode" meta value followed by timeStamp, and it is
        // sent with that timeStamp.
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCanusecoupon.setLayoutManager(mLayoutManager);
        mList = new ArrayList<MyCouponList.ListBean>();
        mAdapter = new MyCouponListRvAdapter(this, mList);
        zProgressHUD = new ZProgressHUD(this);
        // The progress overlay stays up until the observer dismisses it on completion or on error.
        zProgressHUD.show();
        // Goods ids are sent empty, so only the amount and the status narrow the list.
        getMyCouponList(AppConstants.COMPANY_ID, code, timeStamp, "", money, couponStatus, AppConstants.PAGE_SIZE, pageindex);
        rvCanusecoupon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GoodsListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // position indexes mList directly, which matches the adapter's rows because both
                // use the same list.
                intent.putExtra("snph", mList.get(position).getSnPh());
                intent.putExtra("qmoney", mList.get(position).getQmoney());
                // Result code 55 is what the caller tests for; leaving with the back icon sets no
                // data.
                setResult(55, intent);
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        // Only the back icon has a case; a tap on the right title reaches this switch and matches
        // nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }


    /**
     * mineCompanyId|公司id	ecode|身份验证码	timestamp|时间戳	goodsIds|多个商品id，用，号分隔	money|使用优惠券所需的订单金额	couponStatus|优惠券的状态1未用2已用3已过期	pageSize	Number	否|每页记录条数	pageIndex
     */
    public void getMyCouponList(String mineCompanyId, String ecode, String timestamp, String goodsIds, String money, String couponStatus, int pageSize, int pageIndex) {
        // Network work runs on the io scheduler and callbacks come back on the main thread, so the
        // observer can touch views. The subscription is kept in the composite so onDestroy can
        // cancel it.
        mCompositeSubscription.add(manager.getMyCouponList(mineCompanyId, ecode, timestamp, goodsIds, money, couponStatus, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponList>() {
                    @Override
                    public void onCompleted() {
                        zProgressHUD.dismiss();
                        if (mMyCouponList != null) {
                            Log.e(TAG, "onCompleted: " + mMyCouponList.toString());
                            // A status above zero counts as success; any other value leaves the
                            // list unchanged with no message. Items are appended, not replaced, so
                            // a second call would add to the rows already shown.
                            if (mMyCouponList.getStatus()>0){
                                mList.addAll(mMyCouponList.getList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // Marks the overlay as failed and leaves the list untouched.
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onNext(MyCouponList myCouponList) {
                        mMyCouponList = myCouponList;
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so no callback touches views after the screen is gone.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
