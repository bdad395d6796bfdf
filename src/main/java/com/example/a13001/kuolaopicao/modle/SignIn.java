/*
 * Read-only answer of the sign-in request: only a status code and a message text.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 签到 (doSignIn).
 */
public class SignIn {
    private int status;
    private String returnMsg;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
