/*
 * Sends two requests through DataManager and reports each to BindPhoneView through its own
 * callback. One request sends mobile and safePwd and reports to onSuccessGetCode; the other also
 * sends code and reports to onSuccessBindPhone. Each runs on RxJava's IO scheduler, calls back on
 * the Android main thread, and is kept in one CompositeSubscription that onStop cancels. The two
 * answers live in separate fields, so a pending code request does not change what a bind request
 * reports.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.BindPhoneView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for BindPhoneView (the bind phone screen). onNext keeps each answer in a field and
 * onCompleted hands it to the view; failures go to the view's onError. Call onCreate before any
 * request.
 */
public class BindPhonePredenter implements Presenter {
    private Context mContext;
    private BindPhoneView mBindPhoneView;
    /**
     * Built in onCreate. After onStop unsubscribes it, RxJava 1 cancels anything added to it at
     * once, until onCreate replaces it.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Written only by bindPhone's onNext and read by its onCompleted; if the stream completes
     * empty, the previous answer, or null, goes to the view.
     */
    private CommonResult mBindPhoneResult;
    private CommonResult mBindPhoneSendCodeResult;

    public BindPhonePredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Until this runs, manager and mCompositeSubscription are null, and any request or onStop
        // throws NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view implements BindPhoneView.
        mBindPhoneView = (BindPhoneView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void bindPhone(String companyid, String sign, String timestamp, String mobile, String code,
                          String safePwd) {
        mCompositeSubscription.add(manager.bindPhone(companyid, sign, timestamp, mobile, code, safePwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mBindPhoneView != null) {
                            mBindPhoneView.onSuccessBindPhone(mBindPhoneResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the fixed prefix plus e.toString(), which is the
                        // exception's class name and message.
                        mBindPhoneView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mBindPhoneResult = commonResult;
                    }
                }));
    }

    public void bindPhoneSendCode(String companyid, String sign, String timestamp, String mobile,
                                  String safePwd) {
        // Calling again while a request is pending starts a second request; both share
        // mBindPhoneSendCodeResult, so each completion reports whichever answer arrived last.
        mCompositeSubscription.add(manager.bindPhoneSendCode(companyid, sign, timestamp, mobile, safePwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mBindPhoneView != null) {
                            mBindPhoneView.onSuccessGetCode(mBindPhoneSendCodeResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBindPhoneView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mBindPhoneSendCodeResult = commonResult;
                    }
                }));
    }
}
