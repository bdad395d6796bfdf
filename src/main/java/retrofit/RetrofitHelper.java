package retrofit;

import android.content.Context;

import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.example.a13001.kuolaopicao.utils.MyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client: base URL from the manifest's companyURL setting, Gson for the
 * answers, RxJava 1 Observables, and a cookie jar that keeps the server's session cookie in memory
 * (the server knows the member by that session).
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private final RetrofitService mService;

    private RetrofitHelper(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new SessionCookieJar())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MyUtils.getMetaValue(context, "companyURL") + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mService = retrofit.create(RetrofitService.class);
    }

    /**
     * The context may be null (fragments build their presenters before they are attached); the
     * application is used then.
     */
    public static synchronized RetrofitHelper getIntance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper(context != null ? context
                    : ShoppingMallTemplateApplication.getInstance());
        }
        return instance;
    }

    public RetrofitService getService() {
        return mService;
    }

    /** Keeps the cookies the server sets, in memory, and sends them back to it. */
    private static class SessionCookieJar implements CookieJar {
        private final List<Cookie> mCookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                Iterator<Cookie> it = mCookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                mCookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            Iterator<Cookie> it = mCookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < now) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
