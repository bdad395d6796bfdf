/*
 * Drives OrderListView with four DataManager requests: a paged, filtered order list, affirmOrder,
 * cancelOrder, and a WuLiu lookup. The last three are keyed by an order number string. Each runs
 * on RxJava's IO scheduler, calls back on the Android main thread, and is added to one
 * CompositeSubscription that onStop cancels as a group. Each request keeps its answer in its own
 * field, so affirm and cancel can be in flight together without crossing answers.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.modle.WuLiu;
import com.example.a13001.kuolaopicao.mvpview.OrderListView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for OrderListView (the order list and logistics screens). onNext keeps each answer in
 * a field and onCompleted hands it to the view; failures go to the view's onError. Call onCreate
 * before any request.
 */
public class OrderListPredenter implements Presenter {
    /**
     * Used only by onCreate to create the DataManager.
     */
    private Context mContext;
    private OrderListView mOrderListView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private Order mOrder;
    /**
     * Affirm and cancel answers are kept apart, so onSuccessAffirmOrder and onSuccessCancelOrder
     * each get the answer of their own request.
     */
    private CommonResult mAffirmOrderResult;
    private CommonResult mCancelOrderResult;
    private WuLiu mWuLiu;

    public OrderListPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // manager and mCompositeSubscription stay null until this runs, so a request or onStop
        // before it throws NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // True once any request has been added, since RxJava 1 keeps finished subscriptions in the
        // composite. After unsubscribe, later adds are cancelled immediately until onCreate makes
        // a new composite.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements OrderListView.
        mOrderListView = (OrderListView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getOrderList(String companyid, String sign, String timestamp, int pageSize, int pageIndex,
                             String status, String goodsId, String orderType, String startDate, String type,
                             String from) {
        // Paging values and filters pass through unchanged; only pageSize and pageIndex are ints,
        // and every filter is a string. Each answer replaces mOrder rather than adding to it, so
        // loading page 2 after page 1 reports only page 2's Order to onGetOrderList.
        mCompositeSubscription.add(manager.getOrderList(companyid, sign, timestamp, pageSize, pageIndex,
                status, goodsId, orderType, startDate, type, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    @Override
                    public void onCompleted() {
                        if (mOrderListView != null) {
                            mOrderListView.onGetOrderList(mOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the fixed prefix plus e.toString(), which is the
                        // exception's class name and message.
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Order order) {
                        mOrder = order;
                    }
                }));
    }

    public void affirmOrder(String companyid, String sign, String timestamp, String orderNumber) {
        mCompositeSubscription.add(manager.affirmOrder(companyid, sign, timestamp, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mOrderListView != null) {
                            mOrderListView.onSuccessAffirmOrder(mAffirmOrderResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mAffirmOrderResult = commonResult;
                    }
                }));
    }

    public void cancelOrder(String companyid, String sign, String timestamp, String orderNumber) {
        mCompositeSubscription.add(manager.cancelOrder(companyid, sign, timestamp, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mOrderListView != null) {
                            mOrderListView.onSuccessCancelOrder(mCancelOrderResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCancelOrderResult = commonResult;
                    }
                }));
    }

    public void getExpress(String companyid, String sign, String timestamp, String orderNumber) {
        // Reports the WuLiu answer through onSuccessGetExpress. Overlapping calls for two order
        // numbers share mWuLiu, so both completions may report the later answer.
        mCompositeSubscription.add(manager.getExpress(companyid, sign, timestamp, orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WuLiu>() {
                    @Override
                    public void onCompleted() {
                        if (mOrderListView != null) {
                            mOrderListView.onSuccessGetExpress(mWuLiu);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderListView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(WuLiu wuLiu) {
                        mWuLiu = wuLiu;
                    }
                }));
    }
}
