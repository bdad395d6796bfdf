/*
 * Callbacks for an order confirmation screen: the commit outcome, checkout totals, address,
 * freight refresh and coupon list each arrive in their own typed result, while any failure comes
 * as one string.
 */
package com.example.a13001.kuolaopicao.mvpview;

import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.modle.RefreshYunFei;

public interface AffirmOrderView extends View{

    void onSuccessDoCommitOrder(CommonResult result);

    void onSuccessDoCloaseAccount(CloaseAccount result);

    void onError(String result);

    void onSuccessGetAddress(Address result);

    void onSuccessRefreshYunFei(RefreshYunFei result);

    void onSuccessGetMyCouponList(MyCouponList result);
}
