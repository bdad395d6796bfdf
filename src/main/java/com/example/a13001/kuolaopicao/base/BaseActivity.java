/*
 * Base screen that the app's other screens extend. onCreate locks portrait, registers the activity
 * with the application object, hands a bundle to initParam (saved state first, otherwise intent
 * extras), applies the full-screen and translucent status bar options, sets resize-on-keyboard
 * mode and inflates a base layout. It also offers a typed view lookup, a short toast and keyboard
 * show/hide helpers. Both option fields are read only inside onCreate, so their setters only take
 * effect when a subclass calls them before super.onCreate.
 */
package com.example.a13001.kuolaopicao.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {
    /** 是否可以全屏 */
    private boolean mAllowFullScreen = false;
    /** 是否设置沉浸式状态栏 */
    private boolean isSetStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ShoppingMallTemplateApplication.getInstance().addActivity(this);
        // 获取传递的数据
        if (savedInstanceState != null) {
            initParam(savedInstanceState);
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            initParam(getIntent().getExtras());
        }
        if (mAllowFullScreen) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // requestWindowFeature must run before any content is set, which is why this block
            // comes before setContentView; calling it later throws an AndroidRuntimeException.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isSetStatusBar)
            steepStatusBar();
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A subclass that calls setContentView again replaces this layout.
        setContentView(R.layout.activity_base);
    }

    private void initParam(Bundle param) {

    }

    /** 使状态栏沉浸在app内容下面 */
    @TargetApi(19)
    private void steepStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices skip it and keep a normal
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置是否需要沉浸式状态栏
     * 
     */
    public void setSteepStatusBar(boolean isSetStatusBar) {
        this.isSetStatusBar = isSetStatusBar;
    }

    public void setAllowFullScreen(boolean allowFullScreen) {
        this.mAllowFullScreen = allowFullScreen;
    }

    // 减少类型强转
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The cast is unchecked here, so asking for the wrong view type fails with a
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    public void toast(String msg) {
        // Appending "" shows a null message as the text "null" rather than passing null to
        // makeText.
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
    }
    /**
     * 隐藏系统键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the focused view's window token; with no focused view, the call is skipped.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * 显示系统键盘
     */
    public void showInputMethod() {
        // showSoftInput targets the focused view, so nothing happens when no view has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getCurrentFocus(), 0);
        }
    }

    private boolean fastClick() {
        long lastClickTime = 0L;
        if(System.currentTimeMillis() - lastClickTime <= 1000){
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }
}
