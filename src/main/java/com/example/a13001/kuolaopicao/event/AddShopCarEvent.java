/*
 * Carries one message string, set in the constructor and read back unchanged through getMsg.
 */
package com.example.a13001.kuolaopicao.event;

public class AddShopCarEvent {
    private String mMsg;
    public  AddShopCarEvent(String msg){
        mMsg=msg;
    }
    public String  getMsg(){
        return mMsg;
    }
}
