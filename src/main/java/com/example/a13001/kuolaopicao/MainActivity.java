/*
 * Hosts the shop's main screen: a bottom radio group switches between fragments kept in one array,
 * with only the visible one shown and the others hidden rather than removed. On creation the
 * activity wires a presenter to an anonymous view callback, asks the server for the app
 * configuration and later refreshes the cart count on every resume. The configuration reply either
 * blocks the app with a dialog that kills the process or hands the server version to an update
 * checker. A handler persists announcement data into a local config table, inserting the first row
 * or updating it afterwards, and can start a download of the announcement image. EventBus events
 * can switch tabs from elsewhere, so registration in onCreate and unregistration in onDestroy must
 * stay paired.
 */
package com.example.a13001.kuolaopicao;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.a13001.kuolaopicao.View.BadgeView;
import com.example.a13001.kuolaopicao.View.SelfDialog1;
import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.event.AddShopCarEvent;
import com.example.a13001.kuolaopicao.fragments.ClassifyFragment;
import com.example.a13001.kuolaopicao.fragments.MyFragment;
import com.example.a13001.kuolaopicao.fragments.NewHomePageFragment;
import com.example.a13001.kuolaopicao.fragments.ShopCarFragment;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.mvpview.ShopCarView;
import com.example.a13001.kuolaopicao.presenter.ShopCarPredenter;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.example.a13001.kuolaopicao.utils.db.MyDateBaseHelpr;
import com.example.a13001.kuolaopicao.utils.downloadTask;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.UpdateAppUtils;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private final static String TAG = "MainActivity";
    private RadioGroup mRgMain;
    private ListView mLvMainLeft;

    private NavigationView mNvLeft;
    private RadioButton mRbClassify;
    /**
     * Starts at 0 because the home fragment is the one added first, so setIndexSelected can hide
     * it on the first real switch.
     */
    private int mIndex = 0;//显示第几个Fragment
    private LinearLayout mLlLeft;
    private RadioButton mRbHomepage;

    /**
     * Positions match the tab mapping in onCheckedChanged: 0 home, 1 classify, 2 the message
     * button, 3 cart, 4 my.
     */
    private Fragment[] mFragments;//碎片容器
    private NewHomePageFragment mHomePageFragment;
    private MyFragment myFragment;
    private RadioButton mRbShopCar;
    private Button mBtnShopcar;
    private BadgeView badge1;//购物车数量显示
    private ShopCarFragment mShopCarFragment;
    private ClassifyFragment mClassifyFragment;
    private ShoppingMallTemplateApplication application;
    /**
     * A positive id means an announcement exists and its image is downloaded and stored; -1 in the
     * update path resets the stored announcement status to 0; 0 leaves an existing row untouched.
     */
    private int NewAdId=0;//公告
    private String NewAdTitle = "";//标题
    private String NewAdImags = "";//图片
    private String NewAdLink = "";//链接
    private SelfDialog1 selfDialog;//Android自定义对话框类
    /**
     * Folder name created directly under the external storage root for announcement images.
     */
    private String appPath = "shopmall";
    private ShopCarPredenter shopCarPredenter = new ShopCarPredenter(this);
    /**
     * Receives presenter results on behalf of this activity; only the cart count and app
     * configuration callbacks do any work.
     */
    ShopCarView shopCarView = new ShopCarView() {
        @Override
        public void onSuccess(ShopCarGoods shopCarGoods) {
            Log.e(TAG, "onSuccess: "+shopCarGoods.toString() );
            // The badge is only changed on a positive status, so a failed reply keeps the previous
            // count on screen.
            if (shopCarGoods.getStatus()>0){
                badge1.setText(String.valueOf(shopCarGoods.getSum()));//设置角标中的文字
            }
        }

        @Override
        public void onError(String str) {

        }

        @Override
        public void onSuccessDeleteShopCar(CommonResult commonResult) {

        }

        @Override
        public void onSuccessUpdateShopCarNum(CommonResult commonResult) {

        }

        @Override
        public void onSuccessGetAppConfig(AppConfig appConfig) {
            Log.e(TAG, "onSuccessGetAppConfig: "+appConfig.toString() );
            if (appConfig.getStatus()>0){
                int appStatus = appConfig.getAppStatus();
                // An app status of 0 or 2 leaves the user only the exit button, since the dialog
                // cannot be cancelled.
                if (appStatus==0||appStatus==2){
                    //服务到期或是下线状态
                    selfDialog = new SelfDialog1(MainActivity.this);
                    selfDialog.setTitle("您的APP服务已终止，请联系管理员");
                    selfDialog.setCancelable(false);
                    selfDialog.setYesOnclickListener("确定", new SelfDialog1.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            selfDialog.dismiss();
                            //退出应用
                            android.os.Process.killProcess(android.os.Process.myPid());   //kill
                        }
                    });
                    selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Restores full window opacity whenever the dialog closes, undoing the
                            // dimming applied just before show().
                            backgroundAlpha(1.0f);
                        }
                    });
                    backgroundAlpha(0.6f);
                    selfDialog.show();
                }else {
                    String appVersion = appConfig.getAppVersion();//服务器最新版本号---android
                    String appAndroidApk = appConfig.getAppAndroidApk();//安卓下载地址
                    UpdateAppUtils
                            .from(MainActivity.this)
                            .checkBy(1002)    //更新检测方式，默认为VersionCode
                            .serverVersionCode(Integer.parseInt(appVersion))
                            .apkPath("https:"+appAndroidApk)
                            .showNotification(true)
                            .downloadBy(1003)
                            .isForce(false)
                            .update();
                }
            }else {
                // A non-positive config status shows the same termination dialog, with the same
                // exit-on-confirm and dimming behaviour.
                selfDialog = new SelfDialog1(MainActivity.this);
                selfDialog.setTitle("您的APP服务已终止，请联系管理员");
                selfDialog.setYesOnclickListener("确定", new SelfDialog1.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();
                        //退出应用
                        android.os.Process.killProcess(android.os.Process.myPid());   //kill
                    }
                });
                selfDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        backgroundAlpha(1.0f);
                    }
                });
                backgroundAlpha(0.6f);
                selfDialog.show();
                Message message = updateBarHandler.obtainMessage();
                message.arg1 = 0;
                message.obj = appConfig.getReturnMsg();
            }
        }

        @Override
        public void onSuccessDoCloaseAccount(CloaseAccount closeAccount) {

        }

        @Override
        public void onSuccessLoginStatus(LoginStatus loginStatus) {

        }
    };


    Handler updateBarHandler = new Handler() {
        public void handleMessage(Message msg) {
            // arg1 of 0 does nothing; any other value persists the current announcement fields
            // into the zfy_config table.
            switch (msg.arg1) {
                case 0:
                    break;
                default:
                    if (NewAdId>0){
                        DownLoadAdImages();//下载图片
                    }
                    // The helper is opened per message and closed at the end of this branch.
                    MyDateBaseHelpr helpr = new MyDateBaseHelpr(MainActivity.this);
                    //没有配置信息，执行insert操作
                    if (application.getStatus() == 0) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("status", 1);
                        if (NewAdId>0){
                            //有公告信息
                            contentValues.put("adSatus", 1);
                            contentValues.put("adid", NewAdId);
                            contentValues.put("adTitle", NewAdTitle);
                            // The stored image name is the md5 of the announcement id plus ".jpg",
                            // the same name DownLoadAdImages writes to, so the row and the file
                            // stay matched.
                            contentValues.put("adImages", Utils.md5(String.valueOf(NewAdId)) + ".jpg");
                            contentValues.put("adLink", NewAdLink);
                        }else {
                            contentValues.put("adSatus",0);//公告状态
                        }
                        helpr.insert("zfy_config", contentValues);
                        application.setStatus(1);
                    }else {
                        //有配置信息，执行update操作
                        ContentValues contentValues = new ContentValues();
                        if (NewAdId>0){
                            //有公告信息
                            contentValues.put("adSatus", 1);
                            contentValues.put("adid", NewAdId);
                            contentValues.put("adTitle", NewAdTitle);
                            contentValues.put("adImages", Utils.md5(String.valueOf(NewAdId)) + ".jpg");
                            contentValues.put("adLink", NewAdLink);
                            // Null where-clause and arguments make the update apply to every row
                            // of the table.
                            helpr.update("zfy_config", contentValues, null, null);
                        }else {
                            // An id of 0 writes nothing here, keeping the previously stored
                            // announcement; only -1 clears the status.
                            if (NewAdId == -1) {
                                contentValues.put("adSatus", 0);//公告状态
                                helpr.update("zfy_config", contentValues, null, null);
                            }
                        }
                    }
                    helpr.close();
                    break;
            }
        }
    };
    //设置背景透明度
    public void backgroundAlpha(float alpha) {
        // Window alpha dims the whole activity window; used with 0.6 while a dialog is up and 1.0
        // to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any use of rbMainMy, which is injected by the binding.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册EventBus
        application = (ShoppingMallTemplateApplication) getApplicationContext();
        // The presenter is created and given the callback before the config request, so the reply
        // has a view to deliver to.
        shopCarPredenter.onCreate();
        shopCarPredenter.attachView(shopCarView);
        //获取APP配置
        shopCarPredenter.getAppConfig("536");
        // Views and the tab listener are set up first because initFragment checks radio buttons,
        // which relies on that listener.
        intitView();
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the cart badge reflects changes made on other screens.
        shopCarPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");//购物车数量
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑EventBus
    }

    /**
     * Delivered on the main thread, so checking a radio button here is allowed; checking the My
     * tab fires onCheckedChanged, which selects index 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSter(String info) {
        Log.e(TAG, "getSter: "+info );
        if ("会员中心".equals(info)) {
            rbMainMy.setChecked(true);
        }
    }

    private void intitView() {
        mRgMain = findView(R.id.rg_main);
        mLvMainLeft = findView(R.id.lv_main_left);
        mRbClassify = findView(R.id.rb_main_classify);
        mLlLeft = findView(R.id.ll_left);

        mRbHomepage = findView(R.id.rb_main_homepage);
        mRbShopCar = findView(R.id.rb_main_shopcar);
        mBtnShopcar = findView(R.id.btn_shopcar);
        badge1 = findView(R.id.badge_main_shopcar);
        mRgMain.setOnCheckedChangeListener(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @BindView(R.id.rb_main_my)
    RadioButton rbMainMy;

    private void initFragment() {
        mHomePageFragment = NewHomePageFragment.newInstance("1");//首页
        mClassifyFragment = ClassifyFragment.newInstance("1", "1");//分类
        mShopCarFragment = ShopCarFragment.newInstance("1", "1");//购物车
        myFragment = MyFragment.newInstance("a", "1");//我的
        mFragments = new Fragment[]{mHomePageFragment, mClassifyFragment, mHomePageFragment, mShopCarFragment, myFragment};
        // The home fragment is added directly because setIndexSelected(0) returns at once while
        // mIndex is still 0.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, mHomePageFragment)
                .commit();
        //设置默认第一个是首页
        setIndexSelected(0);
        // Checking the button triggers onCheckedChanged, which calls setIndexSelected(0) again;
        // that call is a no-op while index 0 is current.
        mRbHomepage.setChecked(true);
        //动态链接选择页面
        if (getIntent()!=null){
            String type = getIntent().getStringExtra("type");
            // Switching on a null String throws NullPointerException, so a missing extra becomes
            // "" and falls into the default home tab.
            if (type == null) {
                type = "";
            }
            switch (type){
                case "register":
                    setIndexSelected(0);
                    mRbHomepage.setChecked(true);
                    break;
                case "guid":
                    setIndexSelected(0);
                    mRbHomepage.setChecked(true);
                    break;
                case "Splash":
                    setIndexSelected(0);
                    mRbHomepage.setChecked(true);
                    break;
                case "Login":
                    setIndexSelected(0);
                    mRbHomepage.setChecked(true);
                    break;
                // Only "shopcar" leads to the cart (index 3), and "AfterSale" and "onLinepay" lead
                // to My (index 4); every other value opens home.
                case "shopcar":
                    setIndexSelected(3);
                    mRbShopCar.setChecked(true);
                    break;
                case "AfterSale":
                    setIndexSelected(4);
                    rbMainMy.setChecked(true);
                    break;
                case "onLinepay":
                    setIndexSelected(4);
                    rbMainMy.setChecked(true);
                    break;
                default:
                    setIndexSelected(0);
                    mRbHomepage.setChecked(true);
            }
        }
    }


    /**
     * 设置选中那个
     *
     * @param index
     */
    public void setIndexSelected(int index) {
        // Re-selecting the current tab skips the transaction, so a fragment is never hidden and
        // shown in the same commit.
        if (mIndex == index) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 隐藏
        ft.hide(mFragments[mIndex]);
        // 判断是否添加
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.fl_main_content, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }

        ft.commit();

        // Updated after commit so the next call hides the fragment that is now visible.
        mIndex = index;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_main_homepage:
                setIndexSelected(0);
                break;

            case R.id.rb_main_classify:
                setIndexSelected(1);
                break;

            // Index 2 holds the home fragment instance in mFragments, so this tab shows the home
            // content.
            case R.id.rb_main_message:
                setIndexSelected(2);
                break;
            case R.id.rb_main_my:
                setIndexSelected(4);
                break;
            case R.id.rb_main_shopcar:
                // The cart fragment is notified before it is shown so it can refresh its contents.
                EventBus.getDefault().post(new AddShopCarEvent("成功"));
                setIndexSelected(3);
                break;
        }
    }

    //下载公告或是促销图片
    public void DownLoadAdImages() {
        //创建应用子文件夹
        String storageDirectory = Environment.getExternalStorageDirectory() + "/";
        // mkdir creates only this one folder, relying on the storage root already existing.
        String appDirectory = storageDirectory + appPath + "/";
        File file = new File(appDirectory);
        if (!file.exists()) {
            file.mkdir();
        }

        //旧的公告图片文件
        File oldAdImage = new File(appDirectory + Utils.md5(String.valueOf(application.getAdId())) + ".jpg");
        //如果文件存在，则先删除
        if (oldAdImage.exists()) {
            oldAdImage.delete();
        }
        String adImagePath = appDirectory + Utils.md5(String.valueOf(NewAdId)) + ".jpg";
        // The download targets the same md5-based name that the handler stores in the config row.
        downloadTask loadTask = new downloadTask(NewAdImags, 5, adImagePath, null, null);//下载文件

        loadTask.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
