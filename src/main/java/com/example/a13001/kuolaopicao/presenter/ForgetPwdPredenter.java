/*
 * Drives the reset-password flow: it requests a picture code, then a phone code, then submits the
 * reset, and reports each result to the attached ForgetPwdView. Each method subscribes to a
 * DataManager Observable on the io scheduler and handles callbacks on the Android main thread. All
 * three requests write their emitted CommonResult into one shared field, and onCompleted passes
 * that field to a different view callback for each request. onCreate must run before any request,
 * and onStop cancels every pending request at once through the CompositeSubscription.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.ForgetPwdView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 忘记密码 Presenter层
 */

public class ForgetPwdPredenter implements Presenter {

   private ForgetPwdView mForgetPwdView;
   private Context mContext;
   private DataManager manager;
   private CompositeSubscription mCompositeSubscription;
   /**
    * Shared by all three requests, so each onCompleted delivers whichever CommonResult was stored
    * last; if a picture-code and a phone-code request overlap, one callback can receive the
    * other's result.
    */
   private CommonResult mCommonResult;

    public ForgetPwdPredenter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    public void onCreate() {
        // The constructor only stores the Context, so the request methods depend on this step
        // having run first.
        this.mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Once unsubscribed, the composite cancels any subscription added afterward, so a request
        // made after onStop never reaches the view unless onCreate runs again.
        if (this.mCompositeSubscription.hasSubscriptions()){
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The view must implement ForgetPwdView, or this cast throws ClassCastException.
        this.mForgetPwdView = (ForgetPwdView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void doResetPwd(String companyid,String sign,String timestamp,String code,String pwd,String pwds){

        // The sign, timestamp and both password values pass through unchanged; this method does
        // not compare pwd with pwds.
        Subscription subscription = manager.doResetPwd(companyid,sign,timestamp,code,
                pwd,pwds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mForgetPwdView!=null){
                            mForgetPwdView.onSuccessDoResetPwd(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the fixed failure text followed by the Throwable's
                        // toString.
                        mForgetPwdView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // Overwrites the shared result field that getPicCode and getPhoneCode also
                        // write.
                        mCommonResult = commonResult;
                    }
                });


        mCompositeSubscription.add(subscription);

    }

    public void getPicCode(String companyid,String sign,String timestamp){
        // Only companyid, sign and timestamp are sent; the returned CommonResult goes to
        // onSuccessGetPicCode.
        Subscription subscription = manager.getPicCode(companyid,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mForgetPwdView!=null){
                            mForgetPwdView.onSuccessGetPicCode(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mForgetPwdView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                });


        mCompositeSubscription.add(subscription);

    }

    public void getPhoneCode(String companyid,String sign,String timestamp,String mobile,String txcode){
        // txcode is passed to DataManager with the mobile number, so getPicCode normally runs
        // before this request.
        Subscription subscription = manager.getForgetPwdPhoneCode(companyid,sign,timestamp,mobile,txcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                        // Like the other callbacks, this reads the shared field at completion
                        // time, not the value this request emitted.
                        if (mForgetPwdView!=null){
                            mForgetPwdView.onSuccessGetPhoneCode(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mForgetPwdView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                });


        mCompositeSubscription.add(subscription);

    }


}
