/*
 * Runs the safety-password screen's two network calls through DataManager: loading the user's
 * profile and submitting a password change. Each request runs on the io scheduler, and every
 * callback is posted to the main thread, so the view is only touched on the UI thread. Each
 * Subscription joins one CompositeSubscription, and onStop cancels them together. The view is set
 * only by attachView. The profile answer and the reset answer live in separate fields, so one
 * never overwrites the other.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.SafeCodeView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for SafeCodeView (the safety password screen). onNext keeps each answer in a field and
 * onCompleted hands it to the view; failures go to the view's onError. Call onCreate before any
 * request.
 */
public class SafeCodePredenter implements Presenter {
    private Context mContext;
    private SafeCodeView mSafeCodeView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * The field keeps its value between calls. A stream that completes without emitting an item
     * therefore hands the view the previous answer, or null on the first call.
     */
    private UserInfo mUserInfo;
    private CommonResult mCommonResult;

    public SafeCodePredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // This is the only place manager and the subscription group are created. Both request
        // methods dereference them, so calling a request before onCreate throws a
        // NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // When nothing was ever added, the group is left subscribed and stays usable. Once
        // unsubscribed, an RxJava 1 CompositeSubscription cancels anything added to it straight
        // away, so later requests die unless onCreate builds a new group.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for any view that does not implement SafeCodeView.
        mSafeCodeView = (SafeCodeView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getUserInfo(String companyid, String sign, String timestamp) {
        mCompositeSubscription.add(manager.getUserInfo(companyid, sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onCompleted() {
                        // While no view is attached, the answer is kept in the field but not
                        // delivered.
                        if (mSafeCodeView != null) {
                            mSafeCodeView.onSuccessGetUserInfo(mUserInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSafeCodeView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mUserInfo = userInfo;
                    }
                }));
    }

    /**
     * oldPwd, pwd and pwds are passed to DataManager.doResetSafePwd in that order and unchanged.
     * This presenter does no checking or comparison of them.
     */
    public void doResetSafePwd(String companyid, String sign, String timestamp, String oldPwd, String pwd,
                               String pwds) {
        mCompositeSubscription.add(manager.doResetSafePwd(companyid, sign, timestamp, oldPwd, pwd, pwds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mSafeCodeView != null) {
                            mSafeCodeView.onSuccessDoResetSafepwd(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSafeCodeView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
}
