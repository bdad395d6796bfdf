/*
 * Runs seven requests behind the order confirmation screens: settlement (normal and points),
 * address list, order submit (normal and points), coupon list and freight refresh. Each goes
 * through DataManager on the io scheduler, is observed on the Android main thread and is held in
 * one CompositeSubscription that onStop can cancel. Each request keeps its onNext answer in its
 * own field until onCompleted passes it on, but the two settlement requests share one view
 * callback, and so do the two submit requests.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.modle.RefreshYunFei;
import com.example.a13001.kuolaopicao.mvpview.AffirmOrderView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for AffirmOrderView (the order and points order confirmation screens). onNext keeps
 * each answer in a field and onCompleted hands it to the view; failures go to the view's onError.
 * Call onCreate before any request.
 */
public class AffirmOrderPredenter implements Presenter {
    private Context mContext;
    private AffirmOrderView mAffirmOrderView;
    private CompositeSubscription mCompositeSubscription;
    /**
     * This is null until onCreate, like mCompositeSubscription, so a request made before then
     * throws NullPointerException.
     */
    private DataManager manager;
    /**
     * The two settlement answers live in separate fields, so a normal and a points settlement in
     * flight together keep their own answers even though both reach onSuccessDoCloaseAccount.
     */
    private CloaseAccount mDoCloaseAccountResult;
    private CloaseAccount mDoCloaseAccountIntegralResult;
    private Address mAddress;
    /**
     * The two submit answers are kept apart the same way, and both arrive at
     * onSuccessDoCommitOrder.
     */
    private CommonResult mDoCommitOrderResult;
    private CommonResult mDoCommitIntegralOrderResult;
    private MyCouponList mMyCouponList;
    /**
     * Each field outlives its request, so a stream that completes without onNext delivers the
     * previous answer, or null on first use.
     */
    private RefreshYunFei mRefreshYunFei;

    public AffirmOrderPredenter(Context context) {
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
        // In RxJava 1, an unsubscribed CompositeSubscription unsubscribes anything added later at
        // once, so requests made after onStop stay silent unless onCreate runs again; with nothing
        // added, it is left open.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast is unchecked, so attaching any other View type throws ClassCastException here.
        mAffirmOrderView = (AffirmOrderView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * cartIds is one string as the caller built it, and from is passed to
     * DataManager.doCloaseAccount unchanged.
     */
    public void doCloaseAccount(String companyid, String sign, String timestamp, String cartIds,
                                String from) {
        mCompositeSubscription.add(manager.doCloaseAccount(companyid, sign, timestamp, cartIds, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloaseAccount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            // The callback carries no sign of which settlement this is, so the
                            // view must track which of the two it started.
                            mAffirmOrderView.onSuccessDoCloaseAccount(mDoCloaseAccountResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is 请求失败 followed by the exception's toString.
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CloaseAccount cloaseAccount) {
                        mDoCloaseAccountResult = cloaseAccount;
                    }
                }));
    }

    /**
     * Points settlement takes the same arguments as doCloaseAccount but sends them through
     * doCloaseIntegralAccount and keeps its answer in mDoCloaseAccountIntegralResult.
     */
    public void doCloaseAccountIntegral(String companyid, String sign, String timestamp, String cartIds,
                                        String from) {
        mCompositeSubscription.add(manager.doCloaseIntegralAccount(companyid, sign, timestamp, cartIds, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloaseAccount>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            // This reuses onSuccessDoCloaseAccount, so the screen handles both
                            // settlement kinds in one callback.
                            mAffirmOrderView.onSuccessDoCloaseAccount(mDoCloaseAccountIntegralResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CloaseAccount cloaseAccount) {
                        mDoCloaseAccountIntegralResult = cloaseAccount;
                    }
                }));
    }

    /**
     * This is the same address request as in AdressManagerPredenter, answered through
     * onSuccessGetAddress, with isDefault and keyword passed to DataManager unchanged.
     */
    public void getAdressList(String companyid, String sign, String timestamp, int pageSize, int pageIndex,
                              int isDefault, String keyword) {
        mCompositeSubscription.add(manager.getAddressList(companyid, sign, timestamp, pageSize, pageIndex,
                isDefault, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessGetAddress(mAddress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Address address) {
                        mAddress = address;
                    }
                }));
    }

    /**
     * All twelve arguments go in order to DataManager.doCommitOrder; addressId is an int here but
     * a String in refreshYunFei, so callers convert between the two.
     */
    public void doCommitOrder(String companyid, String sign, String timestamp, String cartIds, int addressId,
                              String payment, String express, int invoice, String invoiceTitle, String coupon,
                              String remark, String from) {
        mCompositeSubscription.add(manager.doCommitOrder(companyid, sign, timestamp, cartIds, addressId,
                payment, express, invoice, invoiceTitle, coupon, remark, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCommitOrder(mDoCommitOrderResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // The answer is only stored and the view sees it after onCompleted, so an
                        // emit followed by an error reaches the view only as onError.
                        mDoCommitOrderResult = commonResult;
                    }
                }));
    }

    /**
     * The points order submit takes no payment, express, invoice or coupon, and its answer reaches
     * the view through onSuccessDoCommitOrder like a normal order.
     */
    public void doCommitIntegralOrder(String companyid, String sign, String timestamp, String cartIds,
                                      int addressId, String remark, String from) {
        mCompositeSubscription.add(manager.doCommitIntegralOrder(companyid, sign, timestamp, cartIds,
                addressId, remark, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            mAffirmOrderView.onSuccessDoCommitOrder(mDoCommitIntegralOrderResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mDoCommitIntegralOrderResult = commonResult;
                    }
                }));
    }

    /**
     * money is a String, not a number, and goes to DataManager unchanged with goodsIds and
     * couponStatus; paging asks for pageSize entries of page pageIndex.
     */
    public void getMyCouponList(String companyid, String sign, String timestamp, String goodsIds,
                                String money, String couponStatus, int pageSize, int pageIndex) {
        mCompositeSubscription.add(manager.getMyCouponList(companyid, sign, timestamp, goodsIds, money,
                couponStatus, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponList>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            // This hands over the whole MyCouponList, status included, so checking
                            // the status is left to the view.
                            mAffirmOrderView.onSuccessGetMyCouponList(mMyCouponList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(MyCouponList myCouponList) {
                        mMyCouponList = myCouponList;
                    }
                }));
    }

    /**
     * addressId is a String here; the answer holds the freight of each courier for that address
     * and replaces any earlier mRefreshYunFei.
     */
    public void refreshYunFei(String companyid, String sign, String timestamp, String cartIds,
                              String addressId) {
        mCompositeSubscription.add(manager.refreshYunFei(companyid, sign, timestamp, cartIds, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefreshYunFei>() {
                    @Override
                    public void onCompleted() {
                        if (mAffirmOrderView != null) {
                            // Two refreshes in flight share mRefreshYunFei, so the first to
                            // complete may deliver the later answer, and the view then receives
                            // that same answer twice.
                            mAffirmOrderView.onSuccessRefreshYunFei(mRefreshYunFei);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mAffirmOrderView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(RefreshYunFei refreshYunFei) {
                        // This overwrites the previous freight answer without merging.
                        mRefreshYunFei = refreshYunFei;
                    }
                }));
    }
}
