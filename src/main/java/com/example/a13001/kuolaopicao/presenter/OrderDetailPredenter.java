/*
 * Presenter that drives an OrderDetailView through five DataManager requests: order detail,
 * cancelOrder, affirmOrder, ShouHouDetail and GoodsEvaluateDetail. onCreate builds the DataManager
 * and the CompositeSubscription that each request is added to, so it must run before any request,
 * and attachView sets the view that receives results. Requests execute on the IO scheduler and
 * call back on the main thread. There onNext stores the response in a field and onCompleted passes
 * it to the view method for that request. onStop cancels requests still pending.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.mvpview.OrderDetailView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderDetailPredenter implements Presenter{

    private Context mContext;
    private OrderDetailView mOrderDetailView;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Latest response per request type, null until one arrives. A stream that completes without
     * emitting forwards the previous value.
     */
    private OrderDetail mOrderDetail;
    /**
     * Shared by cancelOrder and affirmOrder. If both are in flight, each onCompleted reports
     * whichever CommonResult arrived last, which may belong to the other request.
     */
    private CommonResult mCommonResult;
    private ShouHouDetail mShouHouDetail;
    private GoodsEvaluateDetail mGoodsEvaluateDetail;
    public OrderDetailPredenter(Context context){
        mContext = context;
    }



    @Override
    public void onCreate() {
        // These are created here, not in the constructor. Request methods and onStop dereference
        // them, so they fail with NullPointerException before onCreate.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Unsubscribing the composite is permanent: requests added after onStop are unsubscribed
        // at once until onCreate replaces it.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not an OrderDetailView.
        mOrderDetailView=(OrderDetailView)v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * orderNumber and from go unchanged to DataManager.getOrderDetail, and the result arrives at
     * onSuccessGetOrderDetail.
     */
    public void getOrderDetail(String companyid,String sign,String timestamp,String orderNumber,String from ){
        mCompositeSubscription.add(manager.getOrderDetail(companyid,sign,timestamp,orderNumber,from)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderDetail>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderDetailView!=null){
                            mOrderDetailView.onSuccessGetOrderDetail(mOrderDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure text is the fixed prefix plus the exception's toString. It
                        // goes to the same onError whichever request failed.
                        mOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        mOrderDetail=orderDetail;
                    }
                }));
    }
    /**
     * The CommonResult is passed to onSuccessCancelOrder without being inspected here, so a
     * response reporting failure still takes the success path.
     */
    public void cancelOrder(String companyid,String sign,String timestamp,String orderNumber){
        mCompositeSubscription.add(manager.cancelOrder(companyid,sign,timestamp,orderNumber)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderDetailView!=null){
                            mOrderDetailView.onSuccessCancelOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult=commonResult;
                    }
                }));
    }

    /**
     * Same flow as cancelOrder but against DataManager.affirmOrder. It reports through
     * onSuccessAffirmOrder and writes the same shared mCommonResult field.
     */
    public void affirmOrder(String companyid,String sign,String timestamp,String orderNumber){
        mCompositeSubscription.add(manager.affirmOrder(companyid,sign,timestamp,orderNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderDetailView!=null){
                            mOrderDetailView.onSuccessAffirmOrder(mCommonResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult=commonResult;
                    }
                }));

    }

    /**
     * cartId, goodsId and from are passed unchanged to DataManager.getShouHouDetail, and the
     * result goes to onSuccessGetShouHouDetail.
     */
    public void getShouHouDetail(String companyid,String sign,String timestamp,String cartId,String goodsId,String from){
        mCompositeSubscription.add(manager.getShouHouDetail(companyid,sign,timestamp,cartId,goodsId,from)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouHouDetail>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderDetailView!=null){
                            mOrderDetailView.onSuccessGetShouHouDetail(mShouHouDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(ShouHouDetail shouHouDetail) {
                        mShouHouDetail=shouHouDetail;
                    }
                }));
    }

    /**
     * Unlike getShouHouDetail, this request takes cartId without a goodsId. The result goes to
     * onSuccessGetGoodsEvaluateDetail.
     */
    public void getGoodsEvaluateDetail(String companyid,String sign,String timestamp,String cartId,String from){
        mCompositeSubscription.add(manager.getGoodsEvaluateDetail(companyid,sign,timestamp,cartId,from)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsEvaluateDetail>() {
                    @Override
                    public void onCompleted() {
                        if(mOrderDetailView!=null){
                            mOrderDetailView.onSuccessGetGoodsEvaluateDetail(mGoodsEvaluateDetail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mOrderDetailView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(GoodsEvaluateDetail goodsEvaluateDetail) {
                        mGoodsEvaluateDetail=goodsEvaluateDetail;
                    }
                }));




    }


}
