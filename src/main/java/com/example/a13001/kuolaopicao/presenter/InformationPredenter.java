/*
 * Fetches news pages and banners for an InformationView. Each DataManager call runs on an IO
 * thread, and the view is told the outcome on the main thread. onCreate must run before either
 * request, since it creates the DataManager and the CompositeSubscription, and attachView must
 * supply the view. Both results pass through presenter fields written in onNext and read in
 * onCompleted. onStop cancels every request still held in the composite.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.mvpview.InformationView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public  class InformationPredenter implements Presenter {
    private Context mContext;
    private InformationView mInformationView;
    /**
     * Last news page from getSearchNews, kept between calls.
     */
    private News mNews;
    /**
     * One presenter field serves every getBannerList call. Two banner requests running together
     * write the same field, and each completion reports whatever was stored last.
     */
    private Banner mBanner;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    public InformationPredenter(Context context) {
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
        // Cancelling here means requests still running when the page stops send no further
        // callbacks to the view.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {

        // The cast throws ClassCastException unless the view implements InformationView.
        mInformationView = (InformationView) view;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    //获取资讯列表
    public void getSearchNews(String companyid, String channelId, String keyword, int pageSize, int pageIndex) {
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back onto it.
        mCompositeSubscription.add(manager.getNewsList(companyid, channelId, keyword, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    public void onCompleted() {
                        // While no news page is held, nothing reaches the view, not even an error.
                        if (mNews != null) {
                            mInformationView.onSuccess(mNews);
                        }
                    }

                    public void onError(Throwable e) {
                        mInformationView.onError("请求失败");
                    }

                    @Override
                    public void onNext(News news) {
                        mNews = news;
                    }
                }));
    }

    //获取轮播图
    public void getBannerList(String companyid, String label) {
        mCompositeSubscription.add(manager.getBannerList(companyid, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    public void onCompleted() {
                        // Unlike getSearchNews, this checks the view rather than the result, so a
                        // null banner can be passed on.
                        if (mInformationView != null) {
                            mInformationView.onSuccessBanner(mBanner);
                        }
                    }

                    public void onError(Throwable e) {
                        mInformationView.onError("请求失败");
                    }

                    @Override
                    public void onNext(Banner banner) {

                        mBanner = banner;
                    }
                }));
    }

}
