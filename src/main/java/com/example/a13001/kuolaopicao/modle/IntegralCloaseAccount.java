package com.example.a13001.kuolaopicao.modle;

/**
 * 积分结算.
 */
public class IntegralCloaseAccount {
}
