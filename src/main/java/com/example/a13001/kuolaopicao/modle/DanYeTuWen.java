package com.example.a13001.kuolaopicao.modle;

/**
 * 单页图文 (getDanYeTuWen).
 */
public class DanYeTuWen {
}
