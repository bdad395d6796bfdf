/*
 * Callbacks for a home screen that receive several banner sets, news, categorised and plain goods
 * lists, available coupons and the coupon claim outcome, or an error string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.Banner;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.News;
import com.example.a13001.kuolaopicao.modle.ShopCouponList;
import com.example.a13001.kuolaopicao.modle.ShouYeGoodsList;

public interface NewsView extends View{

    /**
     * Four banner callbacks share Banner and four goods-list callbacks share GoodsList, so the
     * method called, not the result type, tells the implementer which section the data is for.
     */
    void onSuccessBanner(Banner result);

    void onSuccessBannerXinPin(Banner result);

    void onSuccessBannerCuxiao(Banner result);

    void onSuccessBannerAll(Banner result);

    void onSuccess(News result);

    void onError(String result);

    void onSuccessGetGoodsListFenLei(ShouYeGoodsList result);

    void onSuccessGetGoodsList(GoodsList result);


    void onSuccessGetGoodsListShiPin(GoodsList result);

    void onSuccessGetGoodsListCuxiao(GoodsList result);

    void onSuccessGetGoodsListAll(GoodsList result);
    /**
     * 获取可用优惠券
     */
    void onSuccessGetCouponList(ShopCouponList result);

    /**
     * 领取优惠券成功
     */
    void onSuccessObtainCoupon(CommonResult result);

}
