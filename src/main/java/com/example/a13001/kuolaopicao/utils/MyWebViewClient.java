/*
 * Builds one DataManager per client and keeps the two ids it is given. After each page load on an
 * asset URL, onPageFinished parses the content id and starts one fetch. The fetch runs on the io
 * scheduler, and its answer comes back on the main thread, where the HTML is passed into the page.
 * A reload therefore starts a new fetch.
 */
package com.example.a13001.kuolaopicao.utils;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.DetailGoods;
import com.google.gson.Gson;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fills the page file:///android_asset/content.html with the HTML content of one goods/article
 * (getGoodsDetail): once the page has finished loading, the content is fetched and handed to the
 * page's JavaScript function show(html).
 */
public class MyWebViewClient extends WebViewClient {
    private static final String TAG = "MyWebViewClient";
    private DataManager manager;
    private String companyId;
    private String contentId;

    /**
     * companyId and contentId are stored as given and only read later, in onPageFinished; the type
     * argument is not kept.
     */
    public MyWebViewClient(Context context, String companyId, String contentId, String type) {
        this.manager = new DataManager(context);
        this.companyId = companyId;
        this.contentId = contentId;
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        // Only the app's own page defines show(); links followed from the content are left alone.
        if (url == null || !url.startsWith("file:///android_asset/")) {
            return;
        }
        int id;
        try {
            // contentId must be decimal digits such as "42". A value like "", null or "4a" makes
            // parseInt throw NumberFormatException, so nothing is fetched and only an error is
            // logged.
            id = Integer.parseInt(contentId);
        } catch (NumberFormatException e) {
            Log.e(TAG, "onPageFinished: no content id " + contentId);
            return;
        }
        // The result is observed on the main thread because evaluateJavascript has to be called on
        // the WebView's thread.
        manager.getGoodsDetail(companyId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailGoods>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(DetailGoods detailGoods) {
                        // Only a positive status with at least one content entry is shown. Only
                        // the first entry's HTML is used, and any other entries are ignored.
                        if (detailGoods.getStatus() > 0 && detailGoods.getContent() != null
                                && !detailGoods.getContent().isEmpty()) {
                            String html = detailGoods.getContent().get(0).getContent();
                            // Gson writes the HTML as a quoted JSON string, escaping quotes,
                            // backslashes and line breaks. A quote in the HTML becomes \", so show
                            // always receives exactly one string argument.
                            view.evaluateJavascript("show(" + new Gson().toJson(html != null ? html : "") + ")", null);
                        }
                    }
                });
    }
}
