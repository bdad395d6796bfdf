/*
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework): a platform's stored account. Nobody
 * is ever signed in here, so every value is empty.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getToken() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    public String getUserName() {
        return "";
    }

    public String getUserIcon() {
        return "";
    }

    public String getUserGender() {
        return "";
    }
}
