/*
 * Shows one notice, chosen by the id passed in the "noticeid" extra. onCreate signs a request with
 * a timestamp and the MD5 of safetyCode plus that timestamp. It fetches the detail through
 * DataManager on an IO thread and fills the title, content and time views and the WebView once the
 * stream completes on the main thread. setWebView configures the WebView, loads a bundled HTML
 * page and installs a NoticeDetailWebViewClient given the same company id, code, timestamp and
 * notice id. The request is held in a CompositeSubscription that onStop cancels.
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
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.NoticeDetail;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.NoticeDetailWebViewClient;
import com.example.a13001.kuolaopicao.utils.Utils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InformDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_informdetail_title)
    TextView tvInformdetailTitle;
    @BindView(R.id.tv_informdetail_content)
    TextView tvInformdetailContent;
    @BindView(R.id.tv_informdetail_time)
    TextView tvInformdetailTime;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.web_infordetail)
    WebView webInfordetail;
    private static final String TAG = "InformDetailActivity";
    private String code;
    private String safetyCode, timeStamp;
    private DataManager manager;
    private NoticeDetail mNoticeDetail;
    private int noticeid;
    /**
     * Holds the request subscription so onStop can cancel it and stop its callbacks from touching
     * the views.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("通知详情");
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(safetyCode + timeStamp);
        // With no extra present, the id falls back to 2.
        noticeid = getIntent().getIntExtra("noticeid", 2);
        Log.e(TAG, "onCreate: " + noticeid);
        // The call returns at once. Its callbacks are posted to the main thread, so they cannot
        // run until onCreate, including setWebView below, has finished.
        getNoticeDetail(AppConstants.COMPANY_ID, code, timeStamp, noticeid);
        setWebView();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void getNoticeDetail(String companyId, String code, String timeStamp, int id) {
        mCompositeSubscription.add(manager.getNoticeDetail(companyId, code, timeStamp, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeDetail>() {
                    // onNext only stores the item, and the views are filled here. A stream that
                    // completes without an item never sets mNoticeDetail and leaves the views
                    // untouched.
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: " + mNoticeDetail);
                        if (null != mNoticeDetail) {
                            // A null title, content or time becomes an empty string in the text
                            // views.
                            tvInformdetailTitle.setText(mNoticeDetail.getNoticeTitle() != null ? mNoticeDetail.getNoticeTitle() : "");
                            tvInformdetailContent.setText(mNoticeDetail.getNoticeContent() != null ? mNoticeDetail.getNoticeContent() : "");
                            tvInformdetailTime.setText(mNoticeDetail.getNoticeAddtime() != null ? mNoticeDetail.getNoticeAddtime() : "");
                            // The same content is also rendered as HTML in the WebView with no
                            // base URL, replacing whatever page it was showing.
                            webInfordetail.loadDataWithBaseURL(null, mNoticeDetail.getNoticeContent(), "text/html", "utf-8", null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, and the views keep their layout
                        // defaults.
                        Log.e(TAG, "onError:请求失败 " + e.toString());
                    }

                    @Override
                    public void onNext(NoticeDetail noticeDetail) {
                        mNoticeDetail = noticeDetail;
                    }
                }));
    }

    private void setWebView() {
        WebSettings mAWebViewSetting = webInfordetail.getSettings();
        mAWebViewSetting.setSaveFormData(false);
        //设置WebView属性
        //设置自适应屏幕，两者合用
        //设置是否支持缩放,默认false

        mAWebViewSetting.setJavaScriptEnabled(true);
        // Zoom stays off, while wide viewport plus overview mode scale the page to the screen
        // width.
        mAWebViewSetting.setSupportZoom(false);
        mAWebViewSetting.setBuiltInZoomControls(false);
        mAWebViewSetting.setUseWideViewPort(true);
        mAWebViewSetting.setLoadWithOverviewMode(true);
        mAWebViewSetting.setDomStorageEnabled(true);
        mAWebViewSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        mAWebViewSetting.setDefaultFontSize(46);
        String userAgent = mAWebViewSetting.getUserAgentString();
        // Every occurrence of "Android" in the default user agent becomes "tjtv5android", so pages
        // loaded here see the altered string.
        userAgent = userAgent.replace("Android", "tjtv5android");
        mAWebViewSetting.setUserAgentString(userAgent);

        webInfordetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Loads the bundled asset page. The client set next is given code, timeStamp and noticeid,
        // which onCreate computes before calling this method.
        webInfordetail.loadUrl("file:///android_asset/" + "noticedetail.html");
        Log.e(TAG, "setWebView: code==" + code + "==timeStamp==" + timeStamp + "==noticeid==" + noticeid);
        webInfordetail.setWebViewClient(new NoticeDetailWebViewClient(InformDetailActivity.this,
                AppConstants.COMPANY_ID, code, timeStamp, noticeid, "webview"));

        // setMixedContentMode exists only from API 21, hence the guard. It lets an HTTPS page load
        // HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webInfordetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        MyUtils.getMetaValue(this, "companyJSON");

    }

    /**
     * Removes every cookie from the app-wide CookieManager; cached pages are not cleared.
     */
    public void clearWebViewCache() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    private void imgReset() {
        // Injects a script through a javascript: URL, which needs the JavaScript setting enabled
        // in setWebView. The script caps every img at the page width.
        webInfordetail.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history, and only when there is none left
        // does the activity handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webInfordetail.canGoBack()) {
            webInfordetail.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Keeps link navigation inside this WebView and runs imgReset after each page finishes, so
     * images fit the width.
     */
    private class webViewClient extends WebViewClient {
        /**
         * Returning true after loadUrl tells the WebView that this load was handled here.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 限制图片最大宽度
            imgReset();
        }

    }

}
