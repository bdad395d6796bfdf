package com.example.a13001.kuolaopicao.modle;

/**
 * 积分明细 (getIntegrationList).
 */
public class IntegrationList {
}
