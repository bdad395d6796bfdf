/*
 * Carries an int status plus GoUrl, error message and CartId strings, each set and read on its own
 * and printed together by toString.
 */
package com.example.a13001.kuolaopicao.modle;

//公共结果类
public class Result {

    @Override
    public String toString() {
        return "Result{" +
                "status=" + status +
                ", GoUrl='" + GoUrl + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", CartId='" + CartId + '\'' +
                '}';
    }

    private int status;
    private String GoUrl;
    private String errMsg;
    private String CartId;

    public String getCartId() {
        return CartId;
    }

    /**
     * CartId = cartId reaches the field only because Java names are case-sensitive; a parameter
     * named CartId would shadow it.
     */
    public void setCartId(String cartId) {
        CartId = cartId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoUrl() {
        return GoUrl;
    }

    public void setGoUrl(String goUrl) {
        GoUrl = goUrl;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast or toString to use it as
     * text.
     */
    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
