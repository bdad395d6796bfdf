package com.example.a13001.kuolaopicao.modle;

/**
 * 优惠券个数 (getCouponCount).
 */
public class CouponCount {
}
