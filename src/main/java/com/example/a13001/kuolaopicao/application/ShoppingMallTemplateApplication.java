package com.example.a13001.kuolaopicao.application;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;

import com.example.a13001.kuolaopicao.utils.db.MyDateBaseHelpr;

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
    /** 1 once a zfy_config row is stored, else 0. */
    private int status;

    public static ShoppingMallTemplateApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        status = readAdId() == null ? 0 : 1;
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

    /** The id of the notice in the stored zfy_config row (0 if none). */
    public int getAdId() {
        Integer adId = readAdId();
        return adId == null ? 0 : adId;
    }

    /** The stored zfy_config row's adid, or null when no row is stored. */
    private Integer readAdId() {
        MyDateBaseHelpr helpr = new MyDateBaseHelpr(this);
        Cursor cursor = helpr.getReadableDatabase().query(MyDateBaseHelpr.TABLE_CONFIG, new String[]{"adid"},
                null, null, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
            helpr.close();
        }
    }
}
