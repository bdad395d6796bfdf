/*
 * Backs GoodsDetailView with seven DataManager requests: login status, goods detail, goods
 * parameters, ifCollect, setCollect, addShopCar and the cart contents. Each runs on RxJava's IO
 * scheduler, reports on the Android main thread, and is registered in one CompositeSubscription,
 * so onStop cancels all pending ones together. Every request has its own result field, so several
 * can run at once without one answer reaching another request's callback. Overlapping calls of the
 * same method still share that method's field. onCreate, then attachView, must come before any
 * request.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.DetailGoods;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.mvpview.GoodsDetailView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for GoodsDetailView (the goods detail screens). onNext keeps each answer in a field
 * and onCompleted hands it to the view; failures go to the view's onError. Call onCreate before
 * any request.
 */
public class GoodsDetailPredenter implements Presenter {
    /**
     * Kept only so onCreate can construct the DataManager from it.
     */
    private Context mContext;
    private GoodsDetailView mGoodsDetailView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Each result field here belongs to exactly one request method: its onNext writes the field
     * and its onCompleted reads it. A stream that completes with no item therefore reports the
     * field's earlier value, or null.
     */
    private LoginStatus mLoginStatus;
    private DetailGoods mDetailGoods;
    private GoodsParameters mGoodsParameters;
    /**
     * Kept separate from mSetCollectResult, so an ifCollect answer is never reported through
     * onSuccessSetCollect, and the reverse.
     */
    private CommonResult mIfCollectResult;
    private CommonResult mSetCollectResult;
    private Result mResult;
    private ShopCarGoods mShopCarGoods;

    public GoodsDetailPredenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Must run before any request or onStop, because both fields are null until then.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // A finished request's subscription stays in the RxJava 1 composite, so this is true after
        // any request. After unsubscribe, the composite cancels each later add at once, until
        // onCreate creates a fresh one.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException if the view passed in is not a GoodsDetailView.
        mGoodsDetailView = (GoodsDetailView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getLoginStatus(String companyid, String sign, String timestamp, String from) {
        // The call runs on the IO scheduler and the callbacks on the main thread, so the view can
        // update widgets directly.
        mCompositeSubscription.add(manager.getLoginStatus(companyid, sign, timestamp, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the fixed prefix plus the exception's class name and
                        // message from toString.
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus = loginStatus;
                    }
                }));
    }

    public void getGoodDetail(String companyid, int goodsId) {
        // Takes only companyid and goodsId, with no sign or timestamp, unlike getLoginStatus; it
        // delegates to manager.getGoodsDetail.
        mCompositeSubscription.add(manager.getGoodsDetail(companyid, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailGoods>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessGoodsDetail(mDetailGoods);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(DetailGoods detailGoods) {
                        mDetailGoods = detailGoods;
                    }
                }));
    }

    public void getGoodsParameters(String companyid, int goodsId) {
        // Delegates to manager.getGoodsParemters and reports through the view's generic onSuccess,
        // not a request-specific callback.
        mCompositeSubscription.add(manager.getGoodsParemters(companyid, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsParameters>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccess(mGoodsParameters);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(GoodsParameters goodsParameters) {
                        mGoodsParameters = goodsParameters;
                    }
                }));
    }

    public void ifCollect(String companyid, int goodsId) {
        // ifCollect and setCollect can overlap safely with each other, because each writes only
        // its own field and calls only its own view callback.
        mCompositeSubscription.add(manager.ifCollect(companyid, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessIfCollect(mIfCollectResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mIfCollectResult = commonResult;
                    }
                }));
    }

    public void setCollect(String companyid, int goodsId) {
        // This method does not re-run ifCollect afterwards; the view receives only the
        // CommonResult of this request in onSuccessSetCollect.
        mCompositeSubscription.add(manager.setCollect(companyid, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessSetCollect(mSetCollectResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mSetCollectResult = commonResult;
                    }
                }));
    }

    public void addShopCar(String companyid, int goodsId, String sku, int number, int mode, int reserve,
                           String from) {
        // Forwards sku, number, mode and reserve unchanged along with the goods id, and passes the
        // Result to onSuccessAddShopCar. It does not refresh the cart; getShopCarGoods is a
        // separate request.
        mCompositeSubscription.add(manager.addShopCar(companyid, goodsId, sku, number, mode, reserve, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessAddShopCar(mResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(Result result) {
                        mResult = result;
                    }
                }));
    }

    public void getShopCarGoods(String companyid, String from) {
        // The cart contents come back as one ShopCarGoods. Overlapping calls share mShopCarGoods,
        // so each completion reports the latest answer received.
        mCompositeSubscription.add(manager.getShopCarGoods(companyid, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCarGoods>() {
                    @Override
                    public void onCompleted() {
                        if (mGoodsDetailView != null) {
                            mGoodsDetailView.onSuccessGetShopCarGoods(mShopCarGoods);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mGoodsDetailView.onError("请求失败" + e.toString());
                    }

                    @Override
                    public void onNext(ShopCarGoods shopCarGoods) {
                        mShopCarGoods = shopCarGoods;
                    }
                }));
    }
}
