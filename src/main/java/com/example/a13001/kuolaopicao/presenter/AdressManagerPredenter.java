/*
 * Runs three address requests for the address manager screen: list, delete and set default. Each
 * request comes from DataManager, runs on the io scheduler, is observed on the Android main thread
 * and is added to one CompositeSubscription that onStop can cancel. Each request kind keeps its
 * onNext value in its own field until onCompleted passes it to that kind's view callback.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.AdressManagerView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for AdressManagerView (the address manager screen). onNext keeps each answer in a
 * field and onCompleted hands it to the view; failures go to the view's onError. Call onCreate
 * before any request.
 */
public class AdressManagerPredenter implements Presenter {
    private Context mContext;
    private AdressManagerView mAdressManagerView;
    /**
     * This holds every request's subscription. In RxJava 1, once a CompositeSubscription is
     * unsubscribed it unsubscribes anything added later at once, so requests made after onStop are
     * dropped until onCreate builds a new one.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * These keep the last answer of each request kind between calls, so a stream that completes
     * without onNext hands the view the previous answer, or null the first time.
     */
    private Address mAddress;
    private CommonResult mDeleteAddressResult;
    private CommonResult mSetDefaultAddressResult;

    public AdressManagerPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // This unsubscribes only when something was added; if nothing was added, the composite
        // stays open and accepts later requests.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mAdressManagerView = (AdressManagerView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getAdressList(String companyid, String sign, String timestamp, int pageSize, int pageIndex,
                              int isDefault, String keyword) {
        mCompositeSubscription.add(manager.getAddressList(companyid, sign, timestamp, pageSize, pageIndex,
                isDefault, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onCompleted() {
                        // Delivery is skipped when no view is attached, and the answer stays in
                        // mAddress.
                        if (mAdressManagerView != null) {
                            mAdressManagerView.onSuccess(mAddress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is 请求失败 followed by the exception's toString.
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Address address) {
                        // This only stores the answer and delivery waits for onCompleted, so a
                        // stream that emits and then fails reaches the view only through onError.
                        mAddress = address;
                    }
                }));
    }

    /**
     * This follows the same flow as getAdressList but has its own result field and view callback,
     * so a delete and a list load in flight together do not overwrite each other's answer.
     */
    public void deleteAddress(String companyid, String sign, String timestamp, String addressId) {
        mCompositeSubscription.add(manager.deleteAddress(companyid, sign, timestamp, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAdressManagerView != null) {
                            mAdressManagerView.onSuccessDeleteAddress(mDeleteAddressResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mDeleteAddressResult = commonResult;
                    }
                }));
    }

    /**
     * Two setDefaultAddress calls in flight share mSetDefaultAddressResult, so the first to
     * complete may hand over the other call's answer.
     */
    public void setDefaultAddress(String companyid, String sign, String timestamp, String addressId) {
        mCompositeSubscription.add(manager.setDefaultAddress(companyid, sign, timestamp, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAdressManagerView != null) {
                            mAdressManagerView.onSuccessSetDefaultAddress(mSetDefaultAddressResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAdressManagerView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mSetDefaultAddressResult = commonResult;
                    }
                }));
    }
}
