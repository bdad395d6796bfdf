/*
 * Shows a customer-service page in a WebView. It loads a bundled HTML asset and hands page
 * handling to DanYeTuWenWebViewClient with the company id and fixed ids. The hardware back key
 * steps back through WebView history before it leaves the activity.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.utils.DanYeTuWenWebViewClient;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.web_service)
    WebView webService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);

        tvTitleCenter.setText("客服");
        setWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(){
        // 启用支持javascript
        WebSettings webSettings=webService.getSettings();//获取设置
        // Form entries are not stored by the WebView.
        webSettings.setSaveFormData(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不显示缩放按钮
        // A wide viewport with overview mode lays the page out at its declared width and fits that
        // width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        String webSetAgent=webSettings.getUserAgentString();

        // Every occurrence of "Android" in the default user agent is replaced, so requests from
        // this WebView carry a marker that a plain browser's would not.
        webSetAgent= webSetAgent.replace("Android", "tjtv5android");
        webSettings.setUserAgentString(webSetAgent);

        //去掉滚动条
        webService.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webService.loadUrl("file:///android_asset/danyutuwen.html");
        webService.setWebViewClient(new DanYeTuWenWebViewClient(this, AppConstants.COMPANY_ID, "100", "10014", "webview"));

        //允许HTTPS页面加载HTTP内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webService.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @SuppressWarnings("deprecation")
    public void clearWebViewCache(){
        // createInstance is needed on older platforms before CookieManager can be used; only
        // cookies are removed here.
        CookieSyncManager.createInstance(ServiceActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through WebView history and leaves the activity only once
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webService.canGoBack()) {
            webService.goBack(); //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls onBackPressed directly, bypassing the WebView-history check that onKeyDown applies to
     * the hardware key.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
