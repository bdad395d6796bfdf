/*
 * Drives the profile screen with three DataManager calls: loading the user's profile, saving
 * edited profile fields and uploading a new avatar. Each runs on the io scheduler with callbacks
 * on the main thread. All Subscriptions join one CompositeSubscription that onStop cancels
 * together. Both change calls answer with a CommonResult, but each keeps it in its own field and
 * reports through its own view method. A field edit and an avatar upload in flight together
 * therefore don't mix their results. The view is set only by attachView.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.UserInfoView;
import com.example.a13001.kuolaopicao.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for UserInfoView (the profile screen). onNext keeps each answer in a field and
 * onCompleted hands it to the view; failures go to the view's onError. Call onCreate before any
 * request.
 */
public class UserInfoPredenter implements Presenter {
    private Context mContext;
    private UserInfoView mUserInfoView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * These fields survive between calls. A stream that completes with no item passes the previous
     * value to the view, or null on the first call.
     */
    private UserInfo mUserInfo;
    private CommonResult mModifyUserInfoResult;
    private CommonResult mModifyHeadImgResult;

    public UserInfoPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Both objects are created only here. All three request methods dereference them, so any
        // call before onCreate throws a NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this, an RxJava 1 CompositeSubscription stays unsubscribed and cancels any request
        // added later at once, unless onCreate replaces it. An empty group is skipped.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for a view that does not implement UserInfoView.
        mUserInfoView = (UserInfoView) v;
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
                        // While no view is attached, the profile stays in mUserInfo and is not
                        // delivered.
                        if (mUserInfoView != null) {
                            mUserInfoView.onSuccessUserInfo(mUserInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mUserInfo = userInfo;
                    }
                }));
    }

    /**
     * The info map is handed to DataManager.ModifyUserInfo as the same object, with no keys added
     * or checked here. An empty map is passed on as is.
     */
    public void modifyUserInfo(String companyid, String sign, String timestamp, Map<String, String> info) {
        mCompositeSubscription.add(manager.ModifyUserInfo(companyid, sign, timestamp, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mUserInfoView != null) {
                            mUserInfoView.onSuccessModifyUserInfo(mModifyUserInfoResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mModifyUserInfoResult = commonResult;
                    }
                }));
    }

    /**
     * image is passed unchanged to DataManager.upLoadHeadImg. The answer reaches the view through
     * onSuccessModifyHeadImg, not the profile-edit callback.
     */
    public void modifyHeadImg(String companyid, String sign, String timestamp, String image) {
        mCompositeSubscription.add(manager.upLoadHeadImg(companyid, sign, timestamp, image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mUserInfoView != null) {
                            mUserInfoView.onSuccessModifyHeadImg(mModifyHeadImgResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUserInfoView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mModifyHeadImgResult = commonResult;
                    }
                }));
    }
}
