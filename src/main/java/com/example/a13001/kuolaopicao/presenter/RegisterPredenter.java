/*
 * Serves RegisterView with four DataManager requests: getPicCode, a phone code request with mobile
 * and txcode, registration from a map of fields, and login with account and pwd. Each runs on
 * RxJava's IO scheduler, calls back on the Android main thread, and is registered in one
 * CompositeSubscription that onStop cancels together. Register and login both answer with a User
 * but keep separate fields, so each callback gets its own request's user.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.mvpview.RegisterView;
import com.example.a13001.kuolaopicao.mvpview.View;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for RegisterView (the register screen). onNext keeps each answer in a field and
 * onCompleted hands it to the view; failures go to the view's onError. Call onCreate before any
 * request.
 */
public class RegisterPredenter implements Presenter {
    /**
     * Used only by onCreate to build the DataManager.
     */
    private Context mContext;
    private RegisterView mRegisterView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private CommonResult mGetPicCodeResult;
    private CommonResult mGetPhoneCodeResult;
    /**
     * Kept apart from mDoLoginResult, so a login finishing during a register never reports its
     * User through onSuccessDoRegister.
     */
    private User mDoRegisterResult;
    private User mDoLoginResult;

    public RegisterPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Until this runs, the DataManager and the composite are null, so any request or onStop
        // throws NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Any request since onCreate makes this true, because RxJava 1 keeps finished
        // subscriptions in the composite. After unsubscribe, the composite cancels later additions
        // at once until onCreate replaces it.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException unless the view is a RegisterView.
        mRegisterView = (RegisterView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getPicCode(String companyid, String sign, String timestamp) {
        mCompositeSubscription.add(manager.getPicCode(companyid, sign, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mRegisterView != null) {
                            mRegisterView.onSuccessGetPicCode(mGetPicCodeResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the fixed prefix plus e.toString(), which is the
                        // exception's class name and message.
                        mRegisterView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mGetPicCodeResult = commonResult;
                    }
                }));
    }

    public void getPhoneCode(String companyid, String sign, String timestamp, String mobile, String txcode,
                             String from) {
        // txcode and from are passed to DataManager unchanged, and the CommonResult goes to
        // onSuccessGetPhoneCode; overlapping calls share mGetPhoneCodeResult.
        mCompositeSubscription.add(manager.getPhoneCode(companyid, sign, timestamp, mobile, txcode, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mRegisterView != null) {
                            mRegisterView.onSuccessGetPhoneCode(mGetPhoneCodeResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRegisterView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mGetPhoneCodeResult = commonResult;
                    }
                }));
    }

    public void doRegister(String companyid, String sign, String timestamp, Map<String, String> info) {
        // The info map goes to DataManager as it is, together with companyid, sign and timestamp;
        // the returned User reaches onSuccessDoRegister.
        mCompositeSubscription.add(manager.doRegister(companyid, sign, timestamp, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        if (mRegisterView != null) {
                            mRegisterView.onSuccessDoRegister(mDoRegisterResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRegisterView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(User user) {
                        mDoRegisterResult = user;
                    }
                }));
    }

    public void doLogin(String companyid, String sign, String timestamp, String account, String pwd,
                        String from) {
        // account and pwd are forwarded unchanged. A stream that completes empty reports the
        // previous mDoLoginResult, or null on the first call.
        mCompositeSubscription.add(manager.doLogin(companyid, sign, timestamp, account, pwd, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        if (mRegisterView != null) {
                            mRegisterView.onSuccessDoLogin(mDoLoginResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRegisterView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(User user) {
                        mDoLoginResult = user;
                    }
                }));
    }
}
