package com.example.a13001.kuolaopicao.modle;

/**
 * 登录状态 (getLoginStatus): status > 0 when the session is logged in.
 */
public class LoginStatus {
    private int status;

    public int getStatus() {
        return status;
    }
}
