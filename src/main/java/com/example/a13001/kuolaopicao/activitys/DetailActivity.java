/*
 * Shows a detail page in a WebView. onCreate binds the views, reads the id extra into mContent,
 * and then configures the WebView, loads a local HTML asset and installs a MyWebViewClient built
 * from the company id and that content. initData must run before setWebView because the client is
 * constructed with mContent. The back key walks back through the WebView history before the
 * activity is left.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.utils.MyWebViewClient;

public class DetailActivity extends BaseActivity {

    private static final String TAG = "DetailActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.webview_detail)
    WebView webviewDetail;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        initData();
        setWebView();
    }

    private void initData() {
        // mContent is null when the intent carries no id extra, and it is passed on unchanged to
        // the web view client.
        mContent = getIntent().getStringExtra("id");
        Log.e("bbb", "---id--->" + mContent);

        tvTitleCenter.setText("图文详情");


    }

    private void setWebView() {
        WebSettings webSettings = webviewDetail.getSettings();
        webSettings.setSaveFormData(false);
        //设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);


        webSettings.setDomStorageEnabled(true);

        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置User-Agent属性
        String ua = webSettings.getUserAgentString();
        // Every occurrence of Android in the default user agent is replaced, so pages see
        // tjtv5android in its place; for example, Linux; Android 9 becomes Linux; tjtv5android 9.
        String userAgentString = ua.replace("Android", "tjtv5android");
        webSettings.setUserAgentString(userAgentString);
        //滚动条风格
        webviewDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The page is read from the app's assets folder rather than fetched from the network.
        webviewDetail.loadUrl("file:///android_asset/content.html");

        webviewDetail.setWebViewClient(new MyWebViewClient(this, AppConstants.COMPANY_ID, mContent, "webview"));

        // 设置混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // MIXED_CONTENT_ALWAYS_ALLOW lets a secure page load resources over plain http, and
            // this setting exists only from Lollipop on, hence the version check.
            webviewDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    //清除Cookie
    public void clearWebViewCache() {
        // createInstance is called first because older platforms need it before CookieManager is
        // used. Only cookies are removed; the WebView cache is left alone.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();

    }

    /**
     * 返回键：WebView能后退时先后退，否则交给默认处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewDetail.canGoBack()) {
            webviewDetail.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_title_back) {
            onBackPressed();
        }
    }

}
