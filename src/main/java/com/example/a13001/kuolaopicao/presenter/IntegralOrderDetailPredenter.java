/*
 * Loads the detail of an integral order by order number and confirms an order, reporting both
 * outcomes to an IntegralOrderDetailView. Each request runs its DataManager call on an IO thread
 * and stores the emitted item in a presenter field from onNext. It then passes that field to the
 * view from onCompleted, on the main thread. onCreate must run first to create the
 * CompositeSubscription and the DataManager. onStop cancels every request added to the composite.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.mvpview.IntegralOrderDetailView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public  class IntegralOrderDetailPredenter implements Presenter {
    private Context mContext;
    private IntegralOrderDetailView mIntegralOrderDetailView;
    /**
     * Written by the onNext of getIntegralOrderDetail and read in its onCompleted; kept between
     * calls.
     */
    private OrderDetail  mOrderDetail;
    /**
     * Result of affirmOrder, passed from its onNext to its onCompleted in the same way.
     */
    private CommonResult mCommonResult;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public IntegralOrderDetailPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Neither object depends on the other, so their order here does not matter.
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
        // The cast throws ClassCastException unless the view implements IntegralOrderDetailView.
        mIntegralOrderDetailView = (IntegralOrderDetailView) view;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }
    /**
     * orderNumber and from go to DataManager unchanged. The view receives whatever mOrderDetail
     * holds when the stream completes, including a value left by an earlier call if nothing new
     * was emitted.
     */
    public void getIntegralOrderDetail(String companyid, String sign, String timestamp,String orderNumber,String from) {
        mCompositeSubscription.add(manager.getIntegralOrderDetail(companyid,sign,timestamp,orderNumber,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetail>() {
                    public void onCompleted() {
                        if (mIntegralOrderDetailView != null) {
                            mIntegralOrderDetailView.onSuccessGetIntegralOrderDetail(mOrderDetail);
                        }
                    }

                    public void onError(Throwable e) {

                        // Appends the Throwable's toString to the fixed prefix. A
                        // SocketTimeoutException with message timeout becomes the prefix followed
                        // by java.net.SocketTimeoutException: timeout.
                        mIntegralOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(OrderDetail orderDetail) {

                        mOrderDetail = orderDetail;
                    }
                }));


    }


    /**
     * Sends the confirmation through doSureIntegralOrder; the resulting CommonResult reaches
     * onSuccessAffirmOrder.
     */
    public void affirmOrder(String companyid, String sign, String timestamp,String orderNumber) {
        mCompositeSubscription.add(manager.doSureIntegralOrder(companyid,sign,timestamp,orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    public void onCompleted() {
                        if (mIntegralOrderDetailView != null) {
                            mIntegralOrderDetailView.onSuccessAffirmOrder(mCommonResult);
                        }
                    }

                    public void onError(Throwable e) {
                        mIntegralOrderDetailView.onError("请求失败"+e.toString());

                    }

                    @Override
                    public void onNext(CommonResult result) {

                        mCommonResult = result;
                    }
                }));

    }
}
