/*
 * Loads the home page data. Each public request method gets an Observable from DataManager, runs
 * it on an IO thread and reports to the attached NewsView on the Android main thread. onCreate
 * must run before any request, because it creates the DataManager and the CompositeSubscription;
 * attachView supplies the view that every callback reports to. Every request's subscription goes
 * into that one composite, which onStop cancels as a whole. News, coupon and category results pass
 * through presenter fields, while each banner and goods-list observer holds its own result.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsDetail;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.modle.ShopCouponList;
import com.example.a13001.kuolaopicao.modle.ShouYeGoodsList;
import com.example.a13001.kuolaopicao.mvpview.NewsView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the home page. Each request keeps the last item from onNext in a field and hands
 * that field to the NewsView only when the stream completes, so the view gets one result per
 * request or an error, never both. The banner and goods-list requests, several of which run at
 * once, keep it in a field of their own observer, so each slot gets its own answer.
 */
public  class HomepagePredenter implements com.example.a13001.kuolaopicao.presenter.Presenter {
    /**
     * Kept only so onCreate can build the DataManager from it.
     */
    private Context mContext;
    /**
     * Null until attachView runs; every success and error callback in this presenter reports here.
     */
    private NewsView mNewsView;
    /**
     * Written by the onNext of getShouYeFenLei and read by its onCompleted; as a presenter field
     * it keeps its value from one call to the next.
     */
    private ShouYeGoodsList mShouYeGoodsList;
    /**
     * Holds the last page emitted to getSearchNews and stays set after that request ends, so the
     * non-null check in onCompleted also sees pages from earlier calls.
     */
    private News mNews;
    /**
     * Result of obTainCoupon, passed from its onNext to its onCompleted and kept between calls.
     */
    private CommonResult mCommonResult;
    /**
     * Page of coupons from getCouponList, passed from its onNext to its onCompleted and kept
     * between calls.
     */
    private ShopCouponList mShopCouponList;
    /**
     * Created in onCreate; each request method builds its Observable from it, so a request made
     * before onCreate hits a null reference.
     */
    private DataManager manager;
    private GoodsDetail mGoodsDetail;
    /**
     * Collects the subscription of every request started here so onStop can cancel all of them
     * with one call.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Only stores the context; no DataManager or composite exists until onCreate.
     */
    public HomepagePredenter(Context context) {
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
        // When nothing was ever added, the composite is left untouched.
        if (mCompositeSubscription.hasSubscriptions()) {
            // An RxJava 1 CompositeSubscription that has been unsubscribed unsubscribes anything
            // added later straight away. Requests made after onStop therefore need onCreate to run
            // again and supply a new composite.
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {

        // The cast throws ClassCastException unless the view implements NewsView.
        mNewsView = (NewsView) view;

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }


    /**
     * Fetches one page of news for a channel and keyword; pageSize and pageIndex pass through
     * unchanged, so a call with 10 and 2 asks DataManager for exactly page 2 of size 10.
     */
    public void getSearchNews(String companyid, String channelId, String keyword, int pageSize, int pageIndex) {
        // subscribeOn moves the DataManager call onto the IO scheduler, and observeOn brings
        // onNext, onCompleted and onError back to the main thread, where the view may update its
        // widgets. Every request in this class uses the same pair.
        mCompositeSubscription.add(manager.getNewsList(companyid, channelId, keyword, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<News>() {
                    public void onCompleted() {
                        // This checks the result, not the view: while no page is held, the view
                        // hears nothing at all, neither success nor error.
                        if (mNews != null) {
                            mNewsView.onSuccess(mNews);
                        }
                    }

                    public void onError(Throwable e) {
                        // Every error path in this class sends the same fixed text and drops the
                        // Throwable, so the view cannot tell one failure from another.
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(News news) {
                        // If the stream emits page A and then page B, B overwrites A and only B
                        // reaches onSuccess.
                        mNews = news;
                    }
                }));
    }

    /**
     * Calls the same endpoint as getBannerXinPin, getBannerAll and getBannerCuxiao. They differ
     * only in which view callback gets the result, so the method picks the slot and the label
     * picks the content.
     */
    public void getBannerList(String companyid, String label) {
        mCompositeSubscription.add(manager.getBannerList(companyid, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    // Starts null and stays null when the stream completes without an item; the
                    // view is then handed null.
                    private Banner mBanner;

                    public void onCompleted() {
                        // With no view attached, the banner is dropped.
                        if (mNewsView != null) {
                            mNewsView.onSuccessBanner(mBanner);
                        }
                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(Banner banner) {

                        mBanner = banner;
                    }
                }));
    }

    public void getBannerXinPin(String companyid, String label) {
        mCompositeSubscription.add(manager.getBannerList(companyid, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    // Same per-observer result as in getBannerList, delivered to
                    // onSuccessBannerXinPin instead.
                    private Banner mBanner;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessBannerXinPin(mBanner);
                        }
                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(Banner banner) {

                        mBanner = banner;
                    }
                }));
    }

    public void getBannerAll(String companyid, String label) {
        mCompositeSubscription.add(manager.getBannerList(companyid, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    // Same per-observer result as in getBannerList, delivered to
                    // onSuccessBannerAll instead.
                    private Banner mBanner;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessBannerAll(mBanner);
                        }
                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(Banner banner) {

                        mBanner = banner;
                    }
                }));
    }

    public void getBannerCuxiao(String companyid, String label) {
        mCompositeSubscription.add(manager.getBannerList(companyid, label)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Banner>() {
                    // Same per-observer result as in getBannerList, delivered to
                    // onSuccessBannerCuxiao instead.
                    private Banner mBanner;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessBannerCuxiao(mBanner);
                        }
                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(Banner banner) {

                        mBanner = banner;
                    }
                }));
    }

    /**
     * Obtains the coupon couponId for the member. The result is reported through
     * onSuccessObtainCoupon and may be null if nothing was emitted.
     */
    public void obTainCoupon(String companyid, String sign, String timestamp, int couponId) {
        // Holding the subscription in a local before adding it has the same effect as adding it
        // inline, as the other methods do.
        Subscription subscription = manager.obtainCoupon(companyid, sign, timestamp, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    public void onCompleted() {
                        if (mNewsView != null) {
                            // Passes the presenter field. If this stream completes without an
                            // item, the view receives whatever an earlier obTainCoupon call left
                            // there, which is null only when no call has stored a result.
                            mNewsView.onSuccessObtainCoupon(mCommonResult);
                        }
                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {

                        mCommonResult = commonResult;
                    }
                });
        mCompositeSubscription.add(subscription);

    }

    /**
     * Loads one page of coupons. pageSize and pageIndex are passed to the DataManager as given.
     */
    public void getCouponList(String companyid, String sign, String timestamp, int pageSize, int pageIndex) {
        // Built the same way as obTainCoupon: local subscription first, then added to the
        // composite.
        Subscription subscription = manager.getCouponList(companyid, sign, timestamp, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCouponList>() {
                    public void onCompleted() {
                        if (mNewsView != null) {
                            // As with the coupon result, an empty stream hands over the list left
                            // by an earlier call, or null if there is none.
                            mNewsView.onSuccessGetCouponList(mShopCouponList);
                        }
                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(ShopCouponList shopCouponList) {

                        mShopCouponList = shopCouponList;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Passes all fifteen arguments to getGoodsList in the same order. getGoodListAll,
     * getGoodListCuXiao and getGoodListShiPin send the identical request and differ only in the
     * NewsView callback. The arguments decide what is listed, and the method decides which slot
     * shows it.
     */
    public void getGoodList(String companyid, String channelId, String classId, String elite,
                            String hot, String xinpin, String cuxiao, String order,
                            String keyword, String specialId,
                            String excludeId, String minPrice, String maxPrice, int pageSize, int pageIndex) {
        mCompositeSubscription.add(manager.getGoodsList(companyid, channelId, classId, elite,
                hot, xinpin, cuxiao, order,
                keyword, specialId,
                excludeId, minPrice, maxPrice, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    // Null until onNext runs, so an empty stream passes null to
                    // onSuccessGetGoodsList.
                    private GoodsList mGoodsList;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessGetGoodsList(mGoodsList);
                        }

                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {

                        mGoodsList = goodsList;
                    }
                }));
    }

    /**
     * Same request and per-observer result as getGoodList, reported to onSuccessGetGoodsListAll.
     */
    public void getGoodListAll(String companyid, String channelId, String classId, String elite,
                               String hot, String xinpin, String cuxiao, String order,
                               String keyword, String specialId,
                               String excludeId, String minPrice, String maxPrice, int pageSize, int pageIndex) {
        mCompositeSubscription.add(manager.getGoodsList(companyid, channelId, classId, elite,
                hot, xinpin, cuxiao, order,
                keyword, specialId,
                excludeId, minPrice, maxPrice, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    private GoodsList mGoodsList;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessGetGoodsListAll(mGoodsList);
                        }

                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {

                        mGoodsList = goodsList;
                    }
                }));
    }

    /**
     * Same request and per-observer result as getGoodList, reported to
     * onSuccessGetGoodsListCuxiao.
     */
    public void getGoodListCuXiao(String companyid, String channelId, String classId, String elite,
                                  String hot, String xinpin, String cuxiao, String order,
                                  String keyword, String specialId,
                                  String excludeId, String minPrice, String maxPrice, int pageSize, int pageIndex) {
        mCompositeSubscription.add(manager.getGoodsList(companyid, channelId, classId, elite,
                hot, xinpin, cuxiao, order,
                keyword, specialId,
                excludeId, minPrice, maxPrice, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    private GoodsList mGoodsList;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessGetGoodsListCuxiao(mGoodsList);
                        }

                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {

                        mGoodsList = goodsList;
                    }
                }));
    }

    /**
     * Same request and per-observer result as getGoodList, reported to
     * onSuccessGetGoodsListShiPin.
     */
    public void getGoodListShiPin(String companyid, String channelId, String classId, String elite,
                                  String hot, String xinpin, String cuxiao, String order,
                                  String keyword, String specialId,
                                  String excludeId, String minPrice, String maxPrice, int pageSize, int pageIndex) {
        mCompositeSubscription.add(manager.getGoodsList(companyid, channelId, classId, elite,
                hot, xinpin, cuxiao, order,
                keyword, specialId,
                excludeId, minPrice, maxPrice, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    private GoodsList mGoodsList;

                    public void onCompleted() {
                        if (mNewsView != null) {
                            mNewsView.onSuccessGetGoodsListShiPin(mGoodsList);
                        }

                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {

                        mGoodsList = goodsList;
                    }
                }));
    }

    /**
     * Loads the category goods under the given parentId and delivers them to
     * onSuccessGetGoodsListFenLei. The list passed on may be null if nothing was emitted.
     */
    public void getShouYeFenLei(String companyid, String channelId, String parentId) {
        mCompositeSubscription.add(manager.getShouYeFenLei(companyid, channelId, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouYeGoodsList>() {
                    public void onCompleted() {
                        if (mNewsView != null) {
                            // Passes the presenter field, so an empty stream delivers the list
                            // stored by an earlier getShouYeFenLei call rather than a fresh null.
                            mNewsView.onSuccessGetGoodsListFenLei(mShouYeGoodsList);
                        }

                    }

                    public void onError(Throwable e) {
                        mNewsView.onError("请求失败");
                    }

                    @Override
                    public void onNext(ShouYeGoodsList shouYeGoodsList) {

                        // With a single emission, the view receives exactly this list when the
                        // stream completes.
                        mShouYeGoodsList = shouYeGoodsList;
                    }
                }));
    }


}
