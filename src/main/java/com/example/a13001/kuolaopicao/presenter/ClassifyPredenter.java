/*
 * Loads category data, goods lists and special lists for a category screen, and hands each result
 * to the attached ClassifyView. Each request method gets an Observable from DataManager, runs it
 * on the io scheduler and delivers callbacks on the Android main thread. onNext stores the emitted
 * item in a field, and onCompleted passes that field to the view. onCreate must run before any
 * request, because it builds the DataManager and the CompositeSubscription. attachView must run
 * before results can reach the view. Every request's subscription is added to one composite, so
 * onStop cancels all pending requests together.
 */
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

    /**
     * Stays null until attachView runs, so the onCompleted callbacks check it before use.
     */
    private ClassifyView mClassifyView;
    private Context mContext;
    private DataManager manager;
    /**
     * This field and the next two hold the most recent item from each request's onNext until
     * onCompleted hands it to the view; each field is overwritten on every emission.
     */
    private Classify mClassify;
    private GoodsList mGoodsList;
    private Special mSpecial;
    /**
     * Collects every request's subscription so that onStop can cancel all of them with one call.
     */
    private CompositeSubscription mCompositeSubscription;

    public ClassifyPredenter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Both objects are created here and not in the constructor, so a request method called
        // before onCreate would hit a null manager.
        manager = new DataManager(mContext);
        this.mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // In RxJava 1 an unsubscribed CompositeSubscription also unsubscribes anything added
        // later, so requests made after onStop are cancelled at once unless onCreate runs again.
        if (this.mCompositeSubscription.hasSubscriptions()){
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view passed in does not implement
        // ClassifyView.
        mClassifyView = (ClassifyView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void getClassifyList(String companyid, String channelId){

       // The request runs on the io scheduler and the observer runs on the main thread, so the
       // view is only touched from the UI thread.
       Subscription subscription = manager.getClassifyList(companyid,channelId)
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
                    // The view gets fixed text here, and the Throwable is dropped.
                    mClassifyView.onError("请求失败");
                }

                @Override
                public void onNext(Classify classify) {
                    // Only the last emitted item survives: if two Classify objects arrive, only
                    // the second reaches the view in onCompleted.
                    mClassify = classify;
                }
            });
       mCompositeSubscription.add(subscription);
    }

   public void getGoodList(String companyid,String channelId,String classId,String elite,
                           String xinpin,String order,int pageSize,int pageIndex){

       // DataManager.getGoodsList is positional, so the empty strings keep the remaining caller
       // values in their slots; pageSize comes before pageIndex here.
       Subscription subscription = manager.getGoodsList(companyid,channelId,classId
               ,elite,"",xinpin,"",order,"","","",
                       "","",pageSize,pageIndex)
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

   public void getSpecialList(String companyid,String channelId,String specialId,
                              String type,int pageIndex,int pageSize){

       // This call takes pageIndex before pageSize, the opposite of getGoodList, so swapping
       // arguments here would silently change paging.
       Subscription subscription = manager.getSpecialList(companyid,channelId,specialId,
               type,pageIndex,pageSize)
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
