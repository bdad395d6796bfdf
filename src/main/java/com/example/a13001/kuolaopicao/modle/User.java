/*
 * Read-only answer shared by login, register and third-party login: just a status code and a
 * message text.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 登录/注册 (doLogin, doRegister, doThirdLogin).
 */
public class User {
    private int status;
    private String returnMsg;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
