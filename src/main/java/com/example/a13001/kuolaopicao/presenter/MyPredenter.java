/*
 * Presenter for a MyView that issues five DataManager requests: sign-in, user info, head image
 * upload, login status and order count. onCreate creates the DataManager and the
 * CompositeSubscription that each request is added to, so it must come before any request, and
 * attachView sets the view that receives results. Every request runs on the IO scheduler with its
 * callbacks on the main thread. onNext keeps the response in a per-request field and onCompleted
 * passes it to the matching view method. onStop unsubscribes the composite, cancelling pending
 * requests.
 */
package com.example.a13001.kuolaopicao.presenter;

import android.content.Context;
import android.content.Intent;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.OrderNum;
import com.example.a13001.kuolaopicao.modle.SignIn;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.MyView;
import com.example.a13001.kuolaopicao.mvpview.View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyPredenter implements Presenter{
    private Context mContext;
    private MyView mMyView;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Each of these fields holds the latest response of one request type, written by onNext and
     * read by onCompleted. Before any response it is null, and that null is what the view receives
     * if a stream completes without emitting.
     */
    private SignIn mSignIn;
    private UserInfo mUser;
    private CommonResult mCommonResult;
    private LoginStatus mLoginStatus;
    private DataManager manager;
    private OrderNum mOrderNum;
    public MyPredenter(Context context){
        mContext=context;
    }


    @Override
    public void onCreate() {
        // Both objects are created here rather than in the constructor, so calling a request
        // method or onStop before onCreate dereferences null.
        manager=new DataManager(mContext);
        mCompositeSubscription=new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After unsubscribe the composite stays closed: later add calls unsubscribe their
        // subscription immediately, so requests issued after onStop do nothing until onCreate runs
        // again.
        if (mCompositeSubscription.hasSubscriptions())
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast throws ClassCastException if the view is not a MyView.
        mMyView=(MyView)v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    /**
     * Sign-in differs from the other requests. Completion is gated on having received a SignIn
     * rather than on an attached view, and failures report the fixed prefix alone, without the
     * exception text.
     */
    public void doSignIn(String companyid,String sign,String timestamp){
        mCompositeSubscription.add(manager.doSignIn(companyid,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignIn>() {
                    @Override
                    public void onCompleted() {
                        // A completion with no emitted SignIn calls nothing on the view. After one
                        // earlier success mSignIn stays set, so a later completion without an
                        // emission reports that old value.
                        if(mSignIn!=null){
                            mMyView.onSuccessDoSignIn(mSignIn);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyView.onError("请求失败");
                    }

                    @Override
                    public void onNext(SignIn signIn) {
                        mSignIn=signIn;
                    }
                }));
    }
    public void getUserInfo(String companyid,String sign,String timestamp){
        mCompositeSubscription.add(manager.getUserInfo(companyid,sign,timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onCompleted() {
                        if(mMyView!=null){
                            mMyView.onSuccessUserInfo(mUser);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is the fixed prefix plus the exception's toString, so the
                        // view sees the exception class and message.
                        mMyView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        mUser=userInfo;
                    }
                }));
    }

    /**
     * The image string is forwarded unchanged to DataManager.upLoadHeadImg, and the upload's
     * outcome arrives as a CommonResult in onSuccessModifyHeadImg.
     */
    public void modifyHeadImg(String companyid,String sign,String timestamp,String image){
        mCompositeSubscription.add(manager.upLoadHeadImg(companyid,sign,timestamp,image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if(mMyView!=null){
                            mMyView.onSuccessModifyHeadImg(mCommonResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult=commonResult;
                    }
                }));
    }

    /**
     * from is passed through unchanged to DataManager.getLoginStatus.
     */
    public void getLoginStatus(String companyid,String sign,String timestamp,String from){
        mCompositeSubscription.add(manager.getLoginStatus(companyid,sign,timestamp,from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginStatus>() {
                    @Override
                    public void onCompleted() {
                        if(mMyView!=null){
                            mMyView.onSuccessLoginStatus(mLoginStatus);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(LoginStatus loginStatus) {
                        mLoginStatus=loginStatus;
                    }
                }));
    }

    /**
     * status and type are forwarded as given to DataManager.getOrderNum, and the response reaches
     * the view through onSuccessGetOrderNum.
     */
    public void getOrderNum(String companyid,String sign,String timestamp,String status,String type){
        mCompositeSubscription.add(manager.getOrderNum(companyid,sign,timestamp,status,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderNum>() {
                    @Override
                    public void onCompleted() {
                        if(mMyView!=null){
                            mMyView.onSuccessGetOrderNum(mOrderNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mMyView.onError("请求失败"+e.toString());
                    }

                    @Override
                    public void onNext(OrderNum orderNum) {
                        mOrderNum=orderNum;
                    }
                }));
    }

}
