package com.example.a13001.kuolaopicao.utils;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.DanYeTuWen;
import com.google.gson.Gson;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fills the page file:///android_asset/danyutuwen.html with a single content page (getDanYeTuWen,
 * e.g. channel "100" class "10014" = contact us): once the page has finished loading, the page is
 * fetched and its content handed to the page's JavaScript function show(html).
 */
public class DanYeTuWenWebViewClient extends WebViewClient {
    private static final String TAG = "DanYeTuWenWebViewClient";
    private DataManager manager;
    private String companyId;
    private String channelId;
    private String classId;

    public DanYeTuWenWebViewClient(Activity activity, String companyId, String channelId, String classId,
                                   String type) {
        this.manager = new DataManager(activity);
        this.companyId = companyId;
        this.channelId = channelId;
        this.classId = classId;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the app's own page defines show(); links followed from the content are left alone.
        if (url == null || !url.startsWith("file:///android_asset/")) {
            return;
        }
        manager.getDanYeTuWen(companyId, channelId, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DanYeTuWen>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(DanYeTuWen danYeTuWen) {
                        if (danYeTuWen.getStatus() > 0) {
                            String html = danYeTuWen.getContent();
                            view.evaluateJavascript("show(" + new Gson().toJson(html != null ? html : "") + ")", null);
                        }
                    }
                });
    }
}
