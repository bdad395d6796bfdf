/*
 * Backs the settings screen with three DataManager requests: two fetches of the app configuration
 * and a logout. Each runs on the io scheduler, with callbacks posted to the main thread, and each
 * Subscription joins one CompositeSubscription that onStop cancels together. getAppConfig1 and
 * getAppConfig make the same DataManager.getAppConfig call. They store the answer in different
 * fields and report through different view methods, so the screen can tell which of its two
 * fetches answered. The view is set only by attachView.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.SettingView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for SettingView (the settings screen). onNext keeps each answer in a field and
 * onCompleted hands it to the view; failures go to the view's onError. Call onCreate before any
 * request.
 */
public class SettingPredenter implements Presenter {
    private Context mContext;
    private SettingView mSettingView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Holds the result of getAppConfig1 only. Keeping it apart from mGetAppConfigResult means both
     * fetches can be in flight together without one answer reaching the other's callback.
     */
    private AppConfig mGetAppConfig1Result;
    private AppConfig mGetAppConfigResult;
    /**
     * The last logout result. It survives between calls, so a stream that completes with no item
     * passes the previous value on, or null before the first answer.
     */
    private CommonResult mCommonResult;

    public SettingPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Requests dereference manager and the group, so calls made before onCreate throw a
        // NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // An RxJava 1 CompositeSubscription stays unsubscribed after this. Any request added later
        // is cancelled at once unless onCreate replaces the group. An empty group is skipped and
        // stays usable.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view does not implement SettingView.
        mSettingView = (SettingView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Makes the same network request as getAppConfig. Only the storage field and the view
     * callback, onSuccessGetAppConfig1, differ.
     */
    public void getAppConfig1(String companyid) {
        mCompositeSubscription.add(manager.getAppConfig(companyid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig>() {
                    @Override
                    public void onCompleted() {
                        // With no view attached, the result stays in the field and is not
                        // delivered.
                        if (mSettingView != null) {
                            mSettingView.onSuccessGetAppConfig1(mGetAppConfig1Result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSettingView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AppConfig appConfig) {
                        mGetAppConfig1Result = appConfig;
                    }
                }));
    }

    public void getAppConfig(String companyid) {
        mCompositeSubscription.add(manager.getAppConfig(companyid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig>() {
                    @Override
                    public void onCompleted() {
                        if (mSettingView != null) {
                            mSettingView.onSuccessGetAppConfig(mGetAppConfigResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSettingView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AppConfig appConfig) {
                        mGetAppConfigResult = appConfig;
                    }
                }));
    }

    /**
     * companyid is the only argument passed to DataManager.doLoginOut. The CommonResult reaches
     * the view through onSuccessDoLoginOut.
     */
    public void doLoginOut(String companyid) {
        mCompositeSubscription.add(manager.doLoginOut(companyid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mSettingView != null) {
                            mSettingView.onSuccessDoLoginOut(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSettingView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
}
