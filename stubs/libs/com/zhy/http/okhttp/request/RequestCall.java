/*
 * Stand-in for zhy okhttputils (com.zhy.http.okhttp): a built GET request. execute() sends it
 * through one shared OkHttp 3 client on OkHttp's own threads and hands the answer (or the failure)
 * to the callback on the main thread. A response that is not 2xx counts as a failure.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The id handed to the callbacks; the app never sets one. */
    private static final int ID = 0;

    private final String url;

    public RequestCall(String url) {
        this.url = url;
    }

    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(call, e, callback);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final String body = response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, ID);
                        }
                    });
                } catch (IOException e) {
                    postError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final Call call, final Exception e, final StringCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
