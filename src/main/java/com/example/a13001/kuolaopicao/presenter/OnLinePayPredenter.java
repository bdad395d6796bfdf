/*
 * Presenter that requests payment data for an order from DataManager, with one request for WeChat
 * Pay and one for Alipay, and hands each response to an OnLinePayView. onCreate must run first to
 * build the DataManager and the CompositeSubscription that holds both requests, and onStop cancels
 * whatever is still pending. The request work runs on the IO scheduler while the callbacks run on
 * the main thread. There onNext stores the response and onCompleted forwards it.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Alipay;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.WechatPay;
import com.example.a13001.kuolaopicao.mvpview.OnLinePayView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OnLinePayPredenter implements Presenter{

    private Context mContext;
    private OnLinePayView mOnLinePayView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Latest payment responses. A completion without an emission forwards the previous value, or
     * null if none has arrived.
     */
    private WechatPay mWechatPay;
    private Alipay mAlipay;
    private CommonResult mCommonResult;
    public OnLinePayPredenter(Context context){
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
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so
        // payment requests made after onStop are unsubscribed as soon as they are added.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mOnLinePayView = (OnLinePayView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * ip is passed with the order number to DataManager.wechatPay, and the response reaches
     * onSuccessWechatPay.
     */
    public void wechatPay(String companyid, String sign, String timestamp, String orderNumber, String ip){
        mCompositeSubscription.add(manager.wechatPay(companyid,sign,timestamp,orderNumber,ip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onCompleted() {
                        if(mOnLinePayView!=null){
                            mOnLinePayView.onSuccessWechatPay(mWechatPay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure text is the fixed prefix followed by the exception's
                        // toString.
                        mOnLinePayView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        mWechatPay=wechatPay;
                    }
                }));
    }

    /**
     * Same flow as wechatPay but without an ip argument; the Alipay response reaches
     * onSuccessAliPay.
     */
    public void doAlipay(String companyid, String sign, String timestamp, String orderNumber){
        mCompositeSubscription.add(manager.doAlipay(companyid,sign,timestamp,orderNumber)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Alipay>() {
                    @Override
                    public void onCompleted() {
                        if(mOnLinePayView!=null){
                            mOnLinePayView.onSuccessAliPay(mAlipay);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOnLinePayView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(Alipay alipay) {
                        mAlipay = alipay;
                    }
                }));
    }
}
