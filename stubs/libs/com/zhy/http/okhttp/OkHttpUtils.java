/*
 * Stand-in for zhy okhttputils (com.zhy.http.okhttp): only what the app calls,
 * OkHttpUtils.get().url(..).build().execute(StringCallback). The request goes through OkHttp 3
 * asynchronously and the callback runs on the main thread.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

public class OkHttpUtils {

    /** Starts a GET request. */
    public static GetBuilder get() {
        return new GetBuilder();
    }
}
