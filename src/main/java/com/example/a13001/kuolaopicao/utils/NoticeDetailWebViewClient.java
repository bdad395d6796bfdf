package com.example.a13001.kuolaopicao.utils;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.NoticeDetail;
import com.google.gson.Gson;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fills the page file:///android_asset/noticedetail.html with one notice's HTML content
 * (getNoticeDetail): once the page has finished loading, the notice is fetched and its content
 * handed to the page's JavaScript function show(html).
 */
public class NoticeDetailWebViewClient extends WebViewClient {
    private static final String TAG = "NoticeDetailWebViewClie";
    private DataManager manager;
    private String companyId;
    private String code;
    private String timeStamp;
    private int noticeId;

    public NoticeDetailWebViewClient(Activity activity, String companyId, String code, String timeStamp,
                                     int noticeId, String type) {
        this.manager = new DataManager(activity);
        this.companyId = companyId;
        this.code = code;
        this.timeStamp = timeStamp;
        this.noticeId = noticeId;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the app's own page defines show(); links followed from the notice are left alone.
        if (url == null || !url.startsWith("file:///android_asset/")) {
            return;
        }
        manager.getNoticeDetail(companyId, code, timeStamp, noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(NoticeDetail noticeDetail) {
                        String html = noticeDetail.getNoticeContent();
                        view.evaluateJavascript("show(" + new Gson().toJson(html != null ? html : "") + ")", null);
                    }
                });
    }
}
