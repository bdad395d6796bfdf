package com.example.a13001.kuolaopicao.application;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: keeps the running screens, the way the member logged in, and the state of
 * the stored app configuration (ads and notices).
 */
public class ShoppingMallTemplateApplication extends Application {
    private static ShoppingMallTemplateApplication instance;
    /** "phone", "qq" or "wechat": how the member logged in. */
    public static String loginType;
    private final List<Activity> activities = new ArrayList<>();
    private int status;
    private int adId;

    public static ShoppingMallTemplateApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdId() {
        return adId;
    }
}
