/*
 * Serves the cart screen with five DataManager requests: app configuration, the cart's goods,
 * login status, changing a cart line's quantity and deleting cart lines. Each runs on the io
 * scheduler and calls back on the main thread. Each Subscription joins one CompositeSubscription
 * that onStop cancels together. Every request has its own result field, including separate
 * CommonResult fields for quantity updates and deletions. As a result, an update and a delete that
 * answer close together each reach their own view callback with their own result. The view is set
 * only by attachView.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.mvpview.ShopCarView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for ShopCarView (the cart screen (and the main screen's app-state check)). onNext
 * keeps each answer in a field and onCompleted hands it to the view; failures go to the view's
 * onError. Call onCreate before any request.
 */
public class ShopCarPredenter implements Presenter {
    private Context mContext;
    private ShopCarView mShopCarView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * These result fields keep their values between calls. A stream that completes without
     * emitting hands the view the previous call's value, or null the first time.
     */
    private AppConfig mAppConfig;
    private ShopCarGoods mShopCarGoods;
    private LoginStatus mLoginStatus;
    private CommonResult mUpdateShopCarNumResult;
    private CommonResult mDeleteShopCarResult;

    public ShopCarPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        // This is the only place manager and the group are built. Any request before onCreate
        // throws a NullPointerException on manager.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, an RxJava 1 CompositeSubscription cancels each later addition
        // immediately, so requests after onStop need a fresh group from onCreate. An empty group
        // is skipped and stays usable.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for a view that does not implement ShopCarView.
        mShopCarView = (ShopCarView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getAppConfig(String companyid) {
        mCompositeSubscription.add(manager.getAppConfig(companyid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig>() {
                    @Override
                    public void onCompleted() {
                        // With no view attached, the answer is kept in the field but not
                        // delivered.
                        if (mShopCarView != null) {
                            mShopCarView.onSuccessGetAppConfig(mAppConfig);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCarView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AppConfig appConfig) {
                        mAppConfig = appConfig;
                    }
                }));
    }

    /**
     * from is passed along unchanged next to companyid. The goods arrive through the view's plain
     * onSuccess rather than a named callback.
     */
    public void getShopCarGoods(String companyid, String from) {
        mCompositeSubscription.add(manager.getShopCarGoods(companyid, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCarGoods>() {
                    @Override
                    public void onCompleted() {
                        if (mShopCarView != null) {
                            mShopCarView.onSuccess(mShopCarGoods);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCarView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShopCarGoods shopCarGoods) {
                        mShopCarGoods = shopCarGoods;
                    }
                }));
    }

    /**
     * sign and timestamp are passed through unchanged. Nothing here computes them, so the caller
     * must supply both.
     */
    public void getLoginStatus(String companyid, String sign, String timestamp, String from) {
        mCompositeSubscription.add(manager.getLoginStatus(companyid, sign, timestamp, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mShopCarView != null) {
                            mShopCarView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCarView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus = loginStatus;
                    }
                }));
    }

    /**
     * cartId and number are passed as given. Nothing here checks the range of number, so zero or
     * negative values reach DataManager unchanged.
     */
    public void updateShopCarNum(String companyid, int cartId, int number) {
        mCompositeSubscription.add(manager.updateShopCarNum(companyid, cartId, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mShopCarView != null) {
                            mShopCarView.onSuccessUpdateShopCarNum(mUpdateShopCarNumResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCarView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mUpdateShopCarNumResult = commonResult;
                    }
                }));
    }

    /**
     * cartIds is a single String passed through as given. Nothing here splits or checks it, so an
     * empty string also goes on to DataManager.
     */
    public void deleteShopCar(String companyid, String cartIds) {
        mCompositeSubscription.add(manager.deleteShopCar(companyid, cartIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mShopCarView != null) {
                            mShopCarView.onSuccessDeleteShopCar(mDeleteShopCarResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mShopCarView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mDeleteShopCarResult = commonResult;
                    }
                }));
    }
}
