/*
 * Read-only answer of the account request: a status code, a message text, and the member's
 * picture, names, level, points, two money amounts, sign-in, birthday, sex, address and a
 * buy-password setting.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * 账户信息 (getUserInfo): the logged-in member's profile, wallet and points.
 */
public class UserInfo {
    private int status;
    private String returnMsg;
    private String memberImg;
    private String memberName;
    private String nickName;
    private String memberZsname;
    private String level;
    /**
     * integration, ZMoney, YMoney and signIn come as strings, not numbers, so a caller doing
     * arithmetic must parse them and handle text that is not numeric.
     */
    private String integration;
    private String ZMoney;
    private String YMoney;
    private String signIn;
    private String birthday;
    private String sex;
    private String address;
    /**
     * This is the only int among the profile fields, and this class gives its values no meaning.
     */
    private int buyPassSet;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberZsname() {
        return memberZsname;
    }

    public String getLevel() {
        return level;
    }

    public String getIntegration() {
        return integration;
    }

    public String getZMoney() {
        return ZMoney;
    }

    public String getYMoney() {
        return YMoney;
    }

    public String getSignIn() {
        return signIn;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public int getBuyPassSet() {
        return buyPassSet;
    }
}
