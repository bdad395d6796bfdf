/*
 * Turns four after-sale server calls made through DataManager into callbacks on the attached
 * ApplyAfterSaleView: listing after-sale records, fetching the AddressOrderId for an order,
 * uploading one multipart file part, and submitting an after-sale request. Each public method
 * builds an Observable from DataManager, runs it on RxJava's IO scheduler, and delivers its events
 * on the Android main thread. Every subscription goes into one shared CompositeSubscription, so
 * onStop can cancel them together. Each request type has its own result field, so the four can run
 * at once without overwriting each other, but two overlapping calls of the same method share one
 * field.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.AddressOrderId;
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UpFile;
import com.example.a13001.kuolaopicao.mvpview.ApplyAfterSaleView;
import com.example.a13001.kuolaopicao.mvpview.View;

import okhttp3.MultipartBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for ApplyAfterSaleView (the after-sale list and application screens). onNext keeps
 * each answer in a field and onCompleted hands it to the view; failures go to the view's onError.
 * Call onCreate before any request.
 */
public class ApplyAfterSalePredenter implements Presenter {
    /**
     * Used only by onCreate to build the DataManager.
     */
    private Context mContext;
    private ApplyAfterSaleView mApplyAfterSaleView;
    /**
     * Created in onCreate; it holds every request's subscription so that onStop can unsubscribe
     * them in one call.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Holds the last after-sale list answer from onNext, which onCompleted passes on; a stream
     * that completes with no item reports the previous answer, or null if none has arrived yet.
     */
    private AfterSale mAfterSale;
    private AddressOrderId mAddressOrderId;
    private UpFile mUpFile;
    private CommonResult mCommonResult;

    public ApplyAfterSalePredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // manager and mCompositeSubscription stay null until this runs, so a request or onStop
        // called before it throws NullPointerException.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // RxJava 1 keeps a finished subscription in the composite, so any request made since
        // onCreate makes this true. Once the composite is unsubscribed, it cancels anything added
        // to it at once, so later requests are dropped until onCreate builds a new composite.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException for a view that is not an ApplyAfterSaleView; all
        // later callbacks go to the view attached last.
        mApplyAfterSaleView = (ApplyAfterSaleView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getAfterSaleList(String companyid, String sign, String timestamp, int pageSize, int pageIndex,
                                 int status, String goodsId, String orderType, String keyword, String from) {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn brings onNext,
        // onCompleted and onError back to the main thread, so the view may update its widgets
        // inside them.
        mCompositeSubscription.add(manager.getAfterSaleList(companyid, sign, timestamp, pageSize, pageIndex,
                status, goodsId, orderType, keyword, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AfterSale>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessGetAfterSaleList(mAfterSale);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is the fixed prefix followed by Throwable.toString, which gives
                        // the class name, a colon and the message, for example the prefix plus
                        // "java.io.IOException: " and the message.
                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AfterSale afterSale) {
                        mAfterSale = afterSale;
                    }
                }));
    }

    public void getAddressOrderId(String companyid, String sign, String timestamp, String orderId) {
        mCompositeSubscription.add(manager.getAddressOrderId(companyid, sign, timestamp, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressOrderId>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessGetAddressOrderId(mAddressOrderId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(AddressOrderId addressOrderId) {
                        mAddressOrderId = addressOrderId;
                    }
                }));
    }

    /**
     * Sends exactly one multipart part per call; several files need several calls, and overlapping
     * uploads share mUpFile, so each completion reports the latest answer received.
     */
    public void upFile(String companyid, String sign, String timestamp, MultipartBody.Part file) {
        mCompositeSubscription.add(manager.upFile(companyid, sign, timestamp, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpFile>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccessUpFile(mUpFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(UpFile upFile) {
                        mUpFile = upFile;
                    }
                }));
    }

    /**
     * Passes all fifteen arguments to DataManager in the same order. The CommonResult goes to the
     * view's generic onSuccess, not to a request-specific callback like the other three methods
     * use.
     */
    public void commitShouHou(String companyid, String sign, String timestamp, int cartId, int goodsId,
                              String orderId, int type, int number, String proof, String content,
                              String images, String name, String phone, String address, String zipcode) {
        mCompositeSubscription.add(manager.commitShouHou(companyid, sign, timestamp, cartId, goodsId, orderId,
                type, number, proof, content, images, name, phone, address, zipcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mApplyAfterSaleView != null) {
                            mApplyAfterSaleView.onSuccess(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mApplyAfterSaleView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }
}
