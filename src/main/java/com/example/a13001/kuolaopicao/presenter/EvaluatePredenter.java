/*
 * Loads the evaluation list for a goods item and its evaluation counts, then passes each result to
 * the attached EvaluateView. Each request method subscribes to a DataManager Observable on the io
 * scheduler and observes on the main thread. onNext keeps the emitted item in a field, and
 * onCompleted hands that field to the view. onCreate must run before any request, and onStop
 * cancels every request tracked in the shared CompositeSubscription.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.EvaluateList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.mvpview.EvaluateView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 评价 Presenter层
 */

public class EvaluatePredenter implements Presenter {

    private EvaluateView mEvaluateView;
    private Context mContext;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Each field holds the last item from its request's onNext until onCompleted passes it on.
     */
    private EvaluateList mEvaluateList;
    private GoodsParameters mGoodsParameters;

    public EvaluatePredenter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Both objects must exist before getEvaluateList or getEvaluateNum runs; the constructor
        // only stores the Context.
        this.mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this unsubscribe, the composite cancels any subscription added later until
        // onCreate replaces it.
        if (this.mCompositeSubscription.hasSubscriptions()){
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The view must implement EvaluateView, otherwise the cast throws.
        this.mEvaluateView = (EvaluateView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    public void getEvaluateList(String companyid, int goodsId, String level,
                                String keyword, int pageSize, int pageIndex,String from){

        // Arguments pass straight through in the same order, so the pageSize, pageIndex order must
        // match DataManager.getEvaluateList.
        Subscription subscription = manager.getEvaluateList(companyid,goodsId,level,keyword,
                pageSize,pageIndex,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateList>() {
                    @Override
                    public void onCompleted() {
                        if (mEvaluateView!=null){
                            mEvaluateView.onSuccessGetEvaluate(mEvaluateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The failure text carries the Throwable's toString; getEvaluateNum below
                        // sends only the fixed text.
                        mEvaluateView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(EvaluateList evaluateList) {
                        // Keeps only the latest list; onCompleted delivers whatever this field
                        // holds, which can be null if nothing was emitted.
                        mEvaluateList = evaluateList;
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    public void getEvaluateNum(String companyid,int goodsId){

        // The evaluation counts come from the goods-parameters request, so the view receives a
        // GoodsParameters object in onSuccessGetEvaluateNum.
        Subscription subscription = manager.getGoodsParemters(companyid,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsParameters>() {
                    @Override
                    public void onCompleted() {
                        if (mEvaluateView!=null){
                            mEvaluateView.onSuccessGetEvaluateNum(mGoodsParameters);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mEvaluateView.onError("请求失败");
                    }

                    @Override
                    public void onNext(GoodsParameters goodsParameters) {
                        mGoodsParameters = goodsParameters;
                    }
                });

        mCompositeSubscription.add(subscription);
    }
}
