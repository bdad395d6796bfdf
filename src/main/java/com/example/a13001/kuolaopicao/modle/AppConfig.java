/*
 * Read-only app configuration. The version and the statistics setting arrive as strings, so any
 * comparison with the running version has to be parsed by the caller.
 */
package com.example.a13001.kuolaopicao.modle;

/**
 * APP配置 (getAppConfig): service state, latest version and statistics switch.
 */
public class AppConfig {
    private int status;
    private String returnMsg;
    /**
     * An int code; unset, it reads 0.
     */
    private int appStatus;
    private String appVersion;
    private String appAndroidApk;
    private String appTongji;

    public int getStatus() {
        return status;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppAndroidApk() {
        return appAndroidApk;
    }

    public String getAppTongji() {
        return appTongji;
    }
}
