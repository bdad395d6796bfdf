/*
 * Shows one message in full. onCreate reads the "smsid" extra, builds the same safetyCode,
 * timeStamp and code credentials as the list screen, and requests the message through DataManager
 * on an io thread. onNext stores the MessageDetail; onCompleted then fills the title, content and
 * time texts on the main thread and loads the content as HTML into the WebView. The subscription
 * is held in mCompositeSubscription and cancelled in onDestroy. Links open inside the same
 * WebView, and the back key steps back through its history before leaving the activity.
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

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.MessageDetail;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MessageDetailActivity extends BaseActivity {

    private static final String TAG = "MessageDetailActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_messagedetail_title)
    TextView tvMessagedetailTitle;
    @BindView(R.id.tv_messagedetail_content)
    TextView tvMessagedetailContent;
    @BindView(R.id.tv_messagedetail_time)
    TextView tvMessagedetailTime;
    @BindView(R.id.web_infordetail)
    WebView webInfordetail;
    /**
     * Message id from the intent; it is 0 when the extra is absent, and that 0 is still sent in
     * the request.
     */
    private int smsid;
    private String timeStamp;
    private String code;
    private String safetyCode;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Set by onNext and read by onCompleted. It stays null when the request fails, and onError
     * only logs, so the views stay empty.
     */
    private MessageDetail mMessageDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("通知详情");
        // Must exist before getNoticeDetail adds its subscription and before onDestroy checks it.
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(safetyCode + timeStamp);
        //获取通知id
        smsid = getIntent().getIntExtra("smsid", 0);
        Log.e(TAG, "onCreate: "+smsid );
        //加载数据
        getNoticeDetail(AppConstants.COMPANY_ID, code, timeStamp, smsid);
        //加载webview
        setWebView();
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webInfordetail, true);
        }
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing cancels a pending request, so its callbacks cannot touch views of a
        // destroyed activity.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void getNoticeDetail(String companyId, String code, String timeStamp, int smsId) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // required because the Observer updates views.
        mCompositeSubscription.add(manager.getSmsContent(companyId, code, timeStamp, smsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageDetail>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: "+mMessageDetail );
                        if (mMessageDetail!= null){
                            // Any getter that returns null is shown as empty text.
                            tvMessagedetailTitle.setText(mMessageDetail.getSmsTitle()!=null?mMessageDetail.getSmsTitle():"");
                            tvMessagedetailContent.setText(mMessageDetail.getSmsContent()!=null?mMessageDetail.getSmsContent():"");
                            tvMessagedetailTime.setText(mMessageDetail.getSmsAddtime()!=null?mMessageDetail.getSmsAddtime():"");
                            // The same content is shown as plain text above and rendered here as
                            // UTF-8 HTML, with no base or history URL.
                            webInfordetail.loadDataWithBaseURL(null, mMessageDetail.getSmsContent(), "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError:请求失败 " + e.toString());
                    }

                    @Override
                    public void onNext(MessageDetail messageDetail) {
                        mMessageDetail=messageDetail;
                    }
                }));
    }

    private void setWebView() {
        WebSettings webSettings = webInfordetail.getSettings();
        webSettings.setSaveFormData(false);
        // Enabled so that imgReset's injected script can run in the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//是否支持缩放
        webSettings.setBuiltInZoomControls(false); //隐藏缩放控件
        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
        // 设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);//开启dom存储API功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置字体大小
        webSettings.setDefaultFontSize(46);
        // 设置WebViewClient，用于处理html中的超链接

        webInfordetail.setWebViewClient(new webViewClient());
        // 设置WebView的滚动条覆盖在内容上
        webInfordetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets a secure page load insecure resources; the constant
            // exists only from API 21.
            webInfordetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    //清除WebView的Cookie
    public void clearWebViewCache() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    //限制页面中图片的最大宽度
    private void imgReset() {
        // Injects a script that caps every img at its container's width, so wide images do not
        // force horizontal scrolling.
        webInfordetail.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++) "
                + " {"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%';   "
                + "}" + "})()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回按钮的时候判断有没有上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && webInfordetail.canGoBack()) {
            // 设置WebView可以返回
            webInfordetail.goBack();
            // Returning true consumes the key, so the activity stays open while the WebView still
            // has history.
            return true;
        }
        // With no WebView history, the back key falls through to the normal handling.
        return super.onKeyDown(keyCode, event);
    }

    // WebViewClient的实现，用于处理URI请求
    private class webViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each page finishes loading, so images on pages reached through links are
            // capped too.
            imgReset();
        }

        // 重写shouldOverrideUrlLoading方法，使点击链接后不使用手机自带或第三方浏览器打开
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading in the same view and returning true keeps navigation in this WebView instead
            // of handing the URL to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
