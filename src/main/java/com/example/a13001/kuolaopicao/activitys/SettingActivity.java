/*
 * Shows the account settings screen. It binds its rows, opens other account screens on tap, clears
 * caches or logs out after a confirmation dialog, and checks the server's app version. onCreate
 * binds the views, attaches the anonymous SettingView to the SettingPredenter and requests the
 * config used for the version label. Later taps go through onViewClicked, and results come back
 * through the SettingView callbacks. One selfDialog field holds whichever confirmation dialog was
 * built last, backgroundAlpha dims the window while it is open, and leaving by back or by a
 * successful logout sets result code 22 for the caller.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.SelfDialog;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.SettingView;
import com.example.a13001.kuolaopicao.presenter.SettingPredenter;
import com.example.a13001.kuolaopicao.utils.CleanMessageUtil;
import com.example.a13001.kuolaopicao.utils.SPUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.io.IOException;

import util.UpdateAppUtils;

public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate; reading them before that call finds
     * null.
     */
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_setting_modifypwd)
    LinearLayout llSettingModifypwd;
    @BindView(R.id.ll_setting_changephone)
    LinearLayout llSettingChangephone;
    @BindView(R.id.ll_setting_clearcache)
    LinearLayout llSettingClearcache;
    @BindView(R.id.ll_setting_aboutus)
    LinearLayout llSettingAboutus;
    @BindView(R.id.ll_setting_versionup)
    LinearLayout llSettingVersionup;
    @BindView(R.id.ll_setting_exitlogin)
    LinearLayout llSettingExitlogin;
    @BindView(R.id.tv_setting_cache)
    TextView tvSettingCache;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_setting_modifyusername)
    LinearLayout llSettingModifyusername;
    @BindView(R.id.ll_setting_modifysafepwd)
    LinearLayout llSettingModifysafepwd;
    @BindView(R.id.ll_setting_bindphone)
    LinearLayout llSettingBindphone;
    @BindView(R.id.tv_setting_new)
    TextView tvSettingNew;
    @BindView(R.id.iv_setting_redpoint)
    ImageView ivSettingRedpoint;
    /**
     * Shared by the clear-cache and logout dialogs; the button listeners dismiss through this
     * field, so they act on the dialog created most recently.
     */
    private SelfDialog selfDialog;
    private static final String TAG = "SettingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // Must follow setContentView, since binding looks the views up in the content that was
        // just inflated.
        ButterKnife.bind(this);

        tvTitleCenter.setText("设置");

        // The view is attached before the first request is sent. That request (getAppConfig1) only
        // fills the version label; the update prompt comes from getAppConfig when the version row
        // is tapped.
        settingPredenter.onCreate();
        settingPredenter.attachView(settingView);
        settingPredenter.getAppConfig1(AppConstants.COMPANY_ID);
    }

    /**
     * Each id listed here must exist in the layout, because the binding class looks it up as a
     * required view and fails at bind time if it is absent.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_setting_changephone, R.id.ll_setting_modifysafepwd, R.id.ll_setting_clearcache, R.id.ll_setting_versionup, R.id.ll_setting_exitlogin, R.id.ll_setting_modifyusername, R.id.ll_setting_bindphone, R.id.ll_setting_modifypwd})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id; rows not in the OnClick list, such as the about-us
        // row, never reach this switch.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_setting_changephone:// 更改绑定手机
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.ll_setting_clearcache:// 清理缓存
                selfDialog = new SelfDialog(this);
                selfDialog.setTitle("是否清除缓存");
                //确定的点击事件
                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        // Dismissing fires the dismiss listener set below, which restores full
                        // window opacity.
                        selfDialog.dismiss();
                        CleanMessageUtil.clearAllCache(SettingActivity.this);
                        // A failure while clearing the video cache directory is only printed; the
                        // label is still reset to 0.0KB afterwards.
                        try {
                            Utils.cleanVideoCacheDir(SettingActivity.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        tvSettingCache.setText("0.0KB");
                    }
                });
                //取消的点击事件
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {

                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                // Runs for either button, and for any other dismissal, so the dimming applied just
                // before show is undone.
                selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        backgroundAlpha(1f);
                    }
                });
                // Dims the activity window to 60% opacity while the dialog is shown.
                backgroundAlpha(0.6f);
                selfDialog.show();
                break;
            case R.id.ll_setting_versionup:// 版本升级
                // Requests the config again; the answer arrives in onSuccessGetAppConfig, which
                // starts the update flow.
                settingPredenter.getAppConfig(AppConstants.COMPANY_ID);
                break;
            case R.id.ll_setting_exitlogin:// 退出登录
                selfDialog = new SelfDialog(this);
                selfDialog.setTitle("是否退出登录");
                //确定的点击事件
                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        // Logout is requested only after confirmation; the outcome arrives in
                        // onSuccessDoLoginOut.
                        settingPredenter.doLoginOut(AppConstants.COMPANY_ID);
                    }
                });
                //取消的点击事件
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {

                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.6f);
                selfDialog.show();
                break;
            case R.id.ll_setting_modifypwd://修改登录密码
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_setting_modifyusername://修改用户名
                startActivity(new Intent(this, ModifyUserNameActivity.class));
                break;
            case R.id.ll_setting_modifysafepwd:// 修改取款密码
                startActivity(new Intent(this, SafePwdActivity.class));
                break;
            case R.id.ll_setting_bindphone:// 绑定手机号
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
        }
    }

    /**
     * Changes the alpha of this activity's whole window, from 0.0 (invisible) to 1.0 (opaque);
     * this class only passes 0.6 and 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Result code 22 is set before finishing, so the caller receives it on every back press,
        // the same code a successful logout sets.
        SettingActivity.this.setResult(22);
        super.onBackPressed();
    }

    /**
     * Created as a field initializer, so it already exists when onCreate calls into it; it
     * receives this activity as its context.
     */
    SettingPredenter settingPredenter = new SettingPredenter(this);
    SettingView settingView = new SettingView() {
        @Override
        public void onSuccessDoLoginOut(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDoLoginOut: " + commonResult.toString());
            // A positive status counts as success. Otherwise the screen stays open and the saved
            // login values are kept.
            if (commonResult.getStatus() > 0) {
                // Removes the saved user name, password and login type, so the stored login no
                // longer exists after logout.
                SPUtils.remove(SettingActivity.this, "user_name");
                SPUtils.remove(SettingActivity.this, "user_pwd");
                SPUtils.remove(SettingActivity.this, "logintype");
                SettingActivity.this.setResult(22);
                finish();
            }
        }

        @Override
        public void onSuccessGetAppConfig(AppConfig config) {
            Log.e(TAG, "onSuccessGetAppConfig: " + config);
            if (config.getStatus() > 0) {
                String version = config.getAppVersion();
                String url = config.getAppAndroidApk();

                UpdateAppUtils
                        .from(SettingActivity.this)
                        .checkBy(1002)
                        .serverVersionCode(Integer.parseInt(version))
                        .apkPath("https:" + url)
                        .showNotification(true)
                        .downloadBy(1003)
                        .isForce(false)
                        .update();
            }
        }

        @Override
        public void onSuccessGetAppConfig1(AppConfig config) {
            if (config.getStatus() > 0) {
                String version = config.getAppVersion();
                config.getAppAndroidApk();
                // Compares the installed version code with the server's. For a server value of
                // "12" and an installed code of 11, the label reads 有新版本 (new version). A server
                // value of 11 or lower reads 已是最新版本 (already latest).
                int packageCode = Utils.packageCode(SettingActivity.this);
                int serverVersionCode = Integer.valueOf(version);
                if (serverVersionCode > packageCode) {
                    tvSettingNew.setText("有新版本");
                } else {
                    tvSettingNew.setText("已是最新版本");
                }
            }
        }

        @Override
        public void onError(String error) {
            Log.e(TAG, "onSuccessDoLoginOut: " + error);
        }
    };
}
