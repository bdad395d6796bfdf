/*
 * Presenter that loads the message list, deletes a message and loads the notice list for a
 * MessageView, each through a DataManager request observed with RxJava. onCreate builds the
 * DataManager and the CompositeSubscription that every request method adds to, so it has to run
 * before any request, and attachView supplies the view that the callbacks report to. Each request
 * runs on the IO scheduler and its callbacks run on the main thread. There onNext stores the
 * response in a field and onCompleted hands that field to the view. onStop cancels whatever is
 * still in flight.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Message;
import com.example.a13001.kuolaopicao.modle.Notice;
import com.example.a13001.kuolaopicao.mvpview.MessageView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MessagePredenter implements Presenter{

    private Context mContext;
    private MessageView mMessageView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Last response received by each request; onCompleted reads it, so a stream that completes
     * without emitting reports the previous value, or null before the first response.
     */
    private Message mMessage;
    private CommonResult mCommonResult;
    private Notice mNotice;
    public MessagePredenter(Context context){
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
        // In RxJava 1, unsubscribing a CompositeSubscription is final: subscriptions added
        // afterwards are unsubscribed at once, so requests made after onStop are cancelled unless
        // onCreate builds a new one.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not a MessageView.
        mMessageView=(MessageView)v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * status, pageSize and pageIndex are passed unchanged to DataManager.getSmsList.
     */
    public void getSmsList(String companyid, String sign, String timestamp, String status, int pageSize, int pageIndex){
        // Adding to the composite ties the request to onStop. subscribeOn moves the network work
        // onto the IO pool and observeOn brings every callback back to the main thread, so the
        // view and the result fields are touched only there.
        mCompositeSubscription.add(manager.getSmsList(companyid,sign,timestamp,status,pageSize,pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    @Override
                    public void onCompleted() {
                        if(mMessageView!=null){
                            mMessageView.onSuccess(mMessage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives a fixed prefix joined with the exception's toString,
                        // which carries the exception class and message.
                        mMessageView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(Message message) {
                        mMessage=message;
                    }
                }));
    }

    public void doSmsDelete(String companyid,String sign,String timestamp,int smsId){
        mCompositeSubscription.add(manager.doSmsDelete(companyid,sign,timestamp,smsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mMessageView!=null){
                            mMessageView.onSuccessDoSmsDelete(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMessageView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult=commonResult;
                    }
                }));
    }

    public void getNoticeList(String companyid,String sign,String timestamp,int pageSize,int pageIndex){
        mCompositeSubscription.add(manager.getNoticeList(companyid,sign,timestamp,pageSize,pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Notice>() {
                    @Override
                    public void onCompleted() {
                        if(mMessageView!=null){
                            mMessageView.onSuccessNotice(mNotice);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMessageView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(Notice notice) {
                        mNotice=notice;
                    }
                }));
    }
}
