/*
 * Loads pages of integral orders and confirms an order, reporting both outcomes to an
 * IntegralOrderListView. Each DataManager call runs on an IO thread and keeps its emitted item in
 * a presenter field. That field goes to the view from onCompleted on the main thread, or an error
 * text goes from onError. onCreate must run before any request to create the CompositeSubscription
 * and the DataManager. onStop cancels every request added to the composite.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.mvpview.IntegralOrderListView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public  class IntegralOrderListPredenter implements Presenter {
    private Context mContext;
    private IntegralOrderListView mIntegralOrderListView;
    /**
     * Last page from getOrderList, kept between calls, so an empty stream re-sends the previous
     * page.
     */
    private Order  mOrder;
    /**
     * Result of affirmOrder, passed from its onNext to its onCompleted and kept between calls.
     */
    private CommonResult mCommonResult;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    public IntegralOrderListPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException unless the view implements IntegralOrderListView.
        mIntegralOrderListView = (IntegralOrderListView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Passes pageSize, pageIndex and the status, goodsId, orderType, startDate and from filters to
     * getIntegralOrderList unchanged; a call with 20 and 1 asks for page 1 of size 20.
     */
    public void getOrderList(String companyid, String sign, String timestamp, int pageSize, int pageIndex,
                             String status, String goodsId, String orderType, String startDate,
                             String from) {
        mCompositeSubscription.add(manager.getIntegralOrderList(companyid,sign,timestamp,pageSize,pageIndex,
                status,goodsId,orderType,startDate,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Order>() {
                    public void onCompleted() {
                        if (mIntegralOrderListView != null) {
                            mIntegralOrderListView.onSuccessGetIntegralOrderList(mOrder);
                        }
                    }

                    public void onError(Throwable e) {

                        // The Throwable's toString is appended to the fixed prefix, so the view
                        // sees the exception class and message after it.
                        mIntegralOrderListView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(Order order) {

                        mOrder = order;
                    }
                }));

    }


    /**
     * Same confirmation call as in IntegralOrderDetailPredenter, reported to onSuccessAffirmOrder
     * of the list view.
     */
    public void affirmOrder(String companyid, String sign, String timestamp, String orderNumber) {
        mCompositeSubscription.add(manager.doSureIntegralOrder(companyid,sign,timestamp,orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    public void onCompleted() {
                        if (mIntegralOrderListView != null) {
                            mIntegralOrderListView.onSuccessAffirmOrder(mCommonResult);
                        }
                    }

                    public void onError(Throwable e) {
                        // Error text is built the same way as in getOrderList: fixed prefix plus
                        // the exception's toString.
                        mIntegralOrderListView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(CommonResult result) {

                        mCommonResult = result;
                    }
                }));

    }
}
