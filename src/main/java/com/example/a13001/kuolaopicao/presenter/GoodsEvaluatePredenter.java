/*
 * Loads a paged list of goods evaluations and the detail of a single evaluation, and reports each
 * result to the attached GoodsEvaluateView. Both request methods subscribe to a DataManager
 * Observable on the io scheduler and observe on the Android main thread. onNext saves the emitted
 * item in a field, and onCompleted hands it to the view. onCreate must run before either request,
 * attachView must run for results to be shown, and onStop cancels all pending requests held in the
 * CompositeSubscription.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateList;
import com.example.a13001.kuolaopicao.mvpview.GoodsEvaluateView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 评价列表 Predenter层
 */

public class GoodsEvaluatePredenter implements Presenter {

    private Context mContext;
    private GoodsEvaluateView mGoodsEvaluateView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * These two fields carry each request's last emitted item from onNext to onCompleted; each
     * request writes only its own field.
     */
    private GoodsEvaluateList mGoodsEvaluateList;
    private GoodsEvaluateDetail mGoodsEvaluateDetail;

    public GoodsEvaluatePredenter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Creates the composite and DataManager that both request methods depend on; calling a
        // request before this step fails on a null manager.
        this.mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // An unsubscribed composite cancels anything added later, so requests after onStop need a
        // fresh onCreate.
        if (this.mCompositeSubscription.hasSubscriptions()){
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast fails with ClassCastException if the view does not implement GoodsEvaluateView.
        this.mGoodsEvaluateView = (GoodsEvaluateView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getGoodsEvaluateList(String companyid,String sign,String timestamp,int pageSize,int pageIndex,String status,String from){

        // pageSize, pageIndex, status and from are passed in this order, which must match
        // DataManager.getGoodsEvaluateList.
        Subscription subscription = manager.getGoodsEvaluateList(companyid,sign,timestamp,pageSize,pageIndex,status,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsEvaluateList>() {
                    @Override
                    public void onCompleted() {
                        // Skips delivery when no view is attached; the list stays stored in
                        // mGoodsEvaluateList.
                        if (mGoodsEvaluateView!=null){
                            mGoodsEvaluateView.onSuccessGetGoodsEvaluateList(mGoodsEvaluateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the fixed failure text followed by the Throwable's
                        // toString.
                        mGoodsEvaluateView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(GoodsEvaluateList goodsEvaluateList) {
                        // Keeps only the latest list; with no emission, onCompleted passes the
                        // previous value or null.
                        mGoodsEvaluateList = goodsEvaluateList;
                    }
                });

        mCompositeSubscription.add(subscription);


    }

    /**
     * 查询商品评价详细信息
     * @param companyid
     * @param sign
     * @param timestamp
     * @param cartId
     * @param from
     */
    public void getGoodsEvaluateDetail(String companyid,String sign,
                                       String timestamp,String cartId,String from){

        // cartId identifies which evaluation detail is fetched, and the result goes to
        // onSuccessGetGoodsEvaluateDetail.
        Subscription subscription =
                manager.getGoodsEvaluateDetail(companyid,
                        sign,timestamp,cartId,from)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GoodsEvaluateDetail>() {
                            @Override
                            public void onCompleted() {
                                // Checks for a view before delivery, as the list request does.
                                if (mGoodsEvaluateView!=null){
                                    mGoodsEvaluateView.onSuccessGetGoodsEvaluateDetail(mGoodsEvaluateDetail);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mGoodsEvaluateView.onError("请求失败"+e.toString());
                            }

                            @Override
                            public void onNext(GoodsEvaluateDetail goodsEvaluateDetail) {
                                // Stored only in mGoodsEvaluateDetail, so it cannot overwrite the
                                // list result.
                                mGoodsEvaluateDetail = goodsEvaluateDetail;
                            }
                        });


        // Adding the subscription lets onStop cancel this request along with any pending list
        // request.
        mCompositeSubscription.add(subscription);
    }
}
