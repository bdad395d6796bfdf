package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Classify;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.Special;
import com.example.a13001.kuolaopicao.mvpview.ClassifyView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 分类 Presenter层
 */

public class ClassifyPredenter implements Presenter {

    private ClassifyView mClassifyView;
    private Context mContext;
    private DataManager manager;
    private Classify mClassify;
    private GoodsList mGoodsList;
    private Special mSpecial;
    private CompositeSubscription mCompositeSubscription;

    public ClassifyPredenter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        this.mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        if (this.mCompositeSubscription.hasSubscriptions()){
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        mClassifyView = (ClassifyView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getClassifyList(String accessToken, String shopId){

       Subscription subscription = manager.getClassifyList(accessToken,shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Classify>() {
                @Override
                public void onCompleted() {
                    if (mClassifyView!=null){
                        mClassifyView.onSuccess(mClassify);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mClassifyView.onError("请求失败");
                }

                @Override
                public void onNext(Classify classify) {
                    mClassify = classify;
                }
            });
       mCompositeSubscription.add(subscription);
    }

   public void getGoodList(String accessToken,String shopId,String keyword,String brandId,
                           String orderByPrice,String categoryId,int pageNumber,int pageSize){

       Subscription subscription = manager.getGoodsList(accessToken,shopId,keyword
               ,brandId,"",orderByPrice,"",categoryId,"","","",
                       "","",pageNumber,pageSize)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<GoodsList>() {
                   @Override
                   public void onCompleted() {
                       if (mClassifyView!=null){
                           mClassifyView.onSuccessGoodsList(mGoodsList);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       mClassifyView.onError("请求失败");
                   }

                   @Override
                   public void onNext(GoodsList goodsList) {
                       mGoodsList = goodsList;
                   }
               });

       mCompositeSubscription.add(subscription);
   }

   public void getSpecialList(String accessToken,String shopId,String specialId,
                              String PageType,int pageNum,int PageSize){

       Subscription subscription = manager.getSpecialList(accessToken,shopId,specialId,
               PageType,pageNum,PageSize)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<Special>() {
                   @Override
                   public void onCompleted() {
                       if (mClassifyView!=null){
                           mClassifyView.onSuccessGetSpecialList(mSpecial);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                        mClassifyView.onError("请求失败");
                   }

                   @Override
                   public void onNext(Special special) {
                       mSpecial = special;
                   }
               });

       mCompositeSubscription.add(subscription);
   }

}
