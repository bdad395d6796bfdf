package com.example.a13001.kuolaopicao.presenter;

import android.content.Intent;

import com.example.a13001.kuolaopicao.mvpview.View;

/**
 * What every presenter offers its screen: onCreate before any request, attachView with the screen's
 * view, and the life-cycle hooks.
 */
public interface Presenter {
    void onCreate();

    void onStart();

    void onStop();

    void pause();

    void attachView(View view);

    void attachIncomingIntent(Intent intent);
}
