/*
 * Stand-in for zhy okhttputils (com.zhy.http.okhttp): the callback of a request whose answer is
 * read as text. Both methods run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /** The request failed: no connection, a non-2xx status or an unreadable body. */
    public abstract void onError(Call call, Exception e, int id);

    /** The response body, as text. */
    public abstract void onResponse(String response, int id);
}
