/*
 * Runs the launch screen: it fades the layout in, then 1.5 s later either opens the guide screen
 * on a first launch or replays the saved log-in (phone credentials, WeChat or QQ) before opening
 * the main screen. Message 1 on the main-thread handler makes that choice. On the first-launch
 * path only, a background IP lookup sends message 134, which fetches the app configuration and,
 * when that enables statistics, posts a device report. Requests run on an IO thread and deliver on
 * the main thread, each Observer storing its result in a field in onNext and reading it back in
 * onCompleted. The device identifier mImei is read from the phone, asking for READ_PHONE_STATE if
 * needed, and filled from fallbacks just before the report.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.a13001.kuolaopicao.MainActivity;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.SPUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private static final int DOWNLOAD_SUCCESS = 6;
    /**
     * Length in milliseconds of the splash window that the sleeping thread in onCreate measures
     * from startTime.
     */
    private static final int sleepTime = 2000;
    private long startTime;
    private RelativeLayout rootLayout;

    private final int UPDATE_NO_NEED = 0;
    private final int UPDATE_CLIENT = 3;
    private final int GET_UPDATE_INFO_ERROR = 2;
    private final int DOWN_ERROR = 4;
    /**
     * Device identifier shared by initDeviceID, which reads it from the phone, and getAppConfig,
     * which fills it from fallbacks when it is still empty.
     */
    private String mImei;
    /**
     * Set by onNext of the statistics request and read back in its onCompleted.
     */
    private CommonResult mCommonResult;
    private AppConfig mAppConfig;
    /**
     * Built in onCreate; every request method goes through it, so none of them may run before
     * onCreate.
     */
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Shared by both log-in requests: each onNext writes it and the matching onCompleted reads its
     * status.
     */
    private User mUser;

    /**
     * Created with the activity on the main thread, so it uses the main looper and messages posted
     * from GetNetIp's worker thread are handled on the UI thread. It still handles messages after
     * finish(), so message 134 is processed after the guide path has closed the splash.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A missing key defaults to "true", so a fresh install takes the guide path;
                    // any other stored value counts as a later launch.
                    String FirstOpen = (String)SPUtils.get("first_open", "true");
                    if("true".equals(FirstOpen)){
                        //引导页
                        GetNetIp();

                        // The IP lookup started just above runs on its own thread, and its result
                        // arrives as message 134 after this activity has already been finished
                        // here.
                        Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        String timestamp = Utils.getTimeStamp();
                        // The sign is the MD5 of the manifest's safetyCode meta-data followed by
                        // this timestamp; the two travel together, and only the phone branch uses
                        // them.
                        String sign = Utils.md5(MyUtils.getMetaValue(SplashActivity.this, "safetyCode") + timestamp);

                        // An empty or missing log-in type means no saved session, so the else
                        // branch opens the main screen straight away.
                        String loginType = (String) SPUtils.get("logintype", "");
                        if (!TextUtils.isEmpty(loginType)) {
                            switch (loginType) {
                                case "phone":
                                    ShoppingMallTemplateApplication.loginType = "phone";
                                    String userName = MyUtils.getUserName();
                                    String userPwd = MyUtils.getUserPwd();
                                    // Both stored credentials must be present; otherwise the main
                                    // screen opens without a log-in.
                                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)) {
                                        Log.e(TAG, "handleMessage: "+sign+"=="+Utils.getTimeStamp()+"=="+userName);
                                        doLogin(AppConstants.COMPANY_ID, sign, timestamp, userName, userPwd, "app");
                                    } else {
                                        Intent intent = new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash");
                                        startActivity(intent);
                                        finish();
                                    }

                                    break;
                                case "wechat":
                                    ShoppingMallTemplateApplication.loginType = "wechat";
                                    // The WeChat and QQ branches hand off to thirdLogin, which
                                    // asks the SDK for the user profile and only then calls the
                                    // server.
                                    Platform pWechat = ShareSDK.getPlatform(Wechat.NAME);
                                    thirdLogin(pWechat);
                                    break;
                                case "qq":
                                    ShoppingMallTemplateApplication.loginType = "qq";
                                    Platform pQQ = ShareSDK.getPlatform(QQ.NAME);
                                    thirdLogin(pQQ);
                                    break;
                            }
                        } else {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash");
                            startActivity(intent);
                            finish();
                        }
                    }

                    break;

                case 134:
                    // The IP text found by GetNetIp, or null when the reply held no braces or did
                    // not parse.
                    String returnObj = (String) msg.obj;
                    Log.e(TAG, "统计handleMessage: 33333333333333"+returnObj );
                    getAppConfig(AppConstants.COMPANY_ID, returnObj);

                    break;
            }
        }
    };
/**
 * 获取统计信息
 *
 * */
    private void getAppTongJI(String companyId, String sign, String timestamp, String userdevice, final String imei, final String ipaddress) {
        // Like the config request, not kept in mCompositeSubscription (see getAppConfig).
        manager.getAppTongji(companyId,sign,timestamp,userdevice,imei,ipaddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {

                        // Reads the value onNext stored; the result is only logged and nothing on
                        // screen depends on it.
                        if (mCommonResult.getStatus()>0){
                            Log.e(TAG, "onCompleted:获取统计信息 "+mCommonResult.toString() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.toString());
                        Toast.makeText(SplashActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onNext(CommonResult commonResult) {
                        Log.e(TAG, "onNext1111统计: "+commonResult.toString() );

                        mCommonResult = commonResult;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs before the request objects exist; without the permission it only shows the request,
        // and mImei stays null until onRequestPermissionsResult calls it again.
        initDeviceID();
        manager = new DataManager(this);
        // Collects the log-in requests so that onStop can cancel them.
        mCompositeSubscription = new CompositeSubscription();
         startTime = System.currentTimeMillis();

        rootLayout = findViewById(R.id.splash_root);
        //splash的渐变动画
        AlphaAnimation splashAnim = new AlphaAnimation(0.3f, 1.0f);
        // The 1500 ms fade matches the delay of message 1 below, so routing starts as the fade
        // ends.
        splashAnim.setDuration(1500);
        rootLayout.startAnimation(splashAnim);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Remaining time of the 2000 ms window: e.g. 120 ms after startTime it sleeps 1880
                // ms, and past 2000 ms it does not sleep. Nothing runs after the sleep, so
                // navigation is timed only by message 1.
                long splashTime = sleepTime - (System.currentTimeMillis() - startTime);
                if (splashTime>0){
                    try {
                        Thread.sleep(splashTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        // Schedules the routing 1500 ms from now, apart from the sleeping thread and whether a
        // permission dialog is still open.
        handler.sendEmptyMessageDelayed(1, 1500);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 11 is the request code that initDeviceID passes to requestPermissions.
        if (requestCode == 11) {

            for (int i = 0; i < permissions.length; i++) {

                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {

                    // A granted result re-runs initDeviceID, which now takes its reading branch
                    // and sets mImei.
                    if (grantResults[i] != PackageManager.PERMISSION_DENIED) {

                        initDeviceID();
                    }

                }

            }

        }

    }

    public void doLogin(String companyId, String sign, String timestamp, String userName, String userPwd, String userDevice) {
        // Kept in the composite, so if the splash stops before the reply, onStop clears it and
        // none of these callbacks run.
        mCompositeSubscription.add(manager.doLogin(companyId,sign,timestamp,userName,userPwd,userDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {

                        // Both branches open the main screen, so a rejected login still leaves the
                        // splash, as a failed request does (onError, with a toast).
                        if (mUser.getStatus() > 0) {

                            startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                            finish();
                        }else {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash");
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.toString());
                        Toast.makeText(SplashActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                        finish();
                    }

                    @Override
                    public void onNext(User user) {
                        Log.e(TAG, "onNext: "+user.toString() );
                        // Stored for onCompleted, which decides by its status.
                        mUser = user;
                    }
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear, not unsubscribe: running requests are cancelled, but the composite stays open, so
        // a request added after this point (message 1 still comes to a stopped splash) delivers.
        if (mCompositeSubscription.hasSubscriptions()){
            mCompositeSubscription.clear();
        }
    }

    private void thirdLogin(final Platform platform) {
        Log.e(TAG, "onComplete: aaaaa" );
        Log.e(TAG, "onComplete: bbbbbb" );

        // The listener must be set before showUser below, since that call produces the callbacks.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                Log.e(TAG, "onComplete: "+action );
                // Only the user-info action goes on to the server; any other completed action ends
                // here without opening a screen.
                if (action == Platform.ACTION_USER_INFOR) {

                    PlatformDb platDB = platform.getDb();//获取平台数据DB
                    //通过DB获取各种数据
                    String userIcon = platDB.getUserIcon();
                    // The platform user id is read twice: once as profit_number, which is only
                    // logged, and once as the openid sent to the server.
                    String profit_number = platDB.getUserId();
                    String nickname = platDB.getUserName();
                    String openid = platDB.getUserId();
                    String gender = platDB.getUserGender();
                    String sex;

                    // Only "m" maps to "1"; every other value, including a null or empty gender,
                    // maps to "2".
                    if ("m".equals(gender)) {
                        sex = "1";
                    } else {
                        sex = "2";
                    }
                    Log.e(TAG, "onComplete: "+userIcon+"profit="+profit_number+"nickname="+nickname+"openid="+openid+"gender="+gender+"sex="+sex);
                    String safetyCode = MyUtils.getMetaValue(SplashActivity.this, "safetyCode");
                    String timestamp = Utils.getTimeStamp();
                    String sign = Utils.md5(safetyCode + timestamp);
                    // The same "wxlogin" type is sent for both platforms, the IMEI from MyUtils
                    // fills the appKey argument, and the platform is passed on so doThirdLogin can
                    // set the login type from its name.
                    doThirdLogin(AppConstants.COMPANY_ID, sign, timestamp, "wxlogin", openid, nickname, sex, userIcon, "Android", MyUtils.getImei(), platform);

                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("aaa", "(LoginActivity.java:159)" + "onError");
                // An SDK error, like a cancel below, opens the main screen without a log-in.
                startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("aaa", "(LoginActivity.java:165)" + "onCancel");
                startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                finish();
            }
        });
        // Starts the profile request whose outcome reaches the listener set above.
        platform.showUser(null);
    }


    public void doThirdLogin(String companyId, String sign, String timestamp, String logintype, String openid, String nickname, String usersex, String userheadurl, String userdevice, String appKey, final Platform platform) {
        // Kept in the composite like doLogin, so onStop cancels a request that is still running.
        mCompositeSubscription.add(manager.doThirdLogin(companyId,sign,timestamp,logintype,openid,nickname,usersex,userheadurl,userdevice,appKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: "+mUser.toString() );
                        // A failed status shows the server's message and opens the main screen
                        // without a log-in.
                        if (mUser.getStatus() > 0) {

                            // The platform name decides the login type: "QQ" gives "qq" and any
                            // other name gives "wechat".
                            if ("QQ".equals(platform.getName())) {
                                ShoppingMallTemplateApplication.loginType = "qq";
                            } else {
                                ShoppingMallTemplateApplication.loginType = "wechat";
                            }
                            startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                            finish();
                        } else {
                            Toast.makeText(SplashActivity.this, ""+mUser.getReturnMsg(), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.toString() );
                        Toast.makeText(SplashActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("type", "Splash"));
                        finish();
                    }

                    @Override
                    public void onNext(User user) {
                        Log.e(TAG, "onNext: "+user.toString() );
                        mUser = user;
                    }
                }));
    }
    private void initDeviceID() {
        // Reading the device id needs READ_PHONE_STATE; without it only the request with code 11
        // is made and mImei keeps its value.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(SplashActivity.this,new String[]{Manifest.permission.READ_PHONE_STATE}, 11);

        } else {

            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
             // The value may be null or empty; getAppConfig replaces an empty mImei with fallbacks
             // before the report.
             mImei = tm.getDeviceId();
            Log.e(TAG, "onCreate: "+ "--mImei12345--"+mImei );
        }

    }
    public void GetNetIp() {
        // Network I/O may not run on the main thread, so the lookup runs on a plain thread and
        // hands its result to the handler.
        new Thread() {
            public void run() {
                HttpURLConnection connection = null;
                String line = null;
                try {
                    URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    connection = (HttpURLConnection) url.openConnection();
                    // Only a 200 reply sends message 134; another status or an IOException sends
                    // nothing, so for this launch neither the configuration nor the report is
                    // fetched.
                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();

                        // 将流转化为字符串
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));

                        StringBuilder sb = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            // Each line is joined back with a newline before the brace search
                            // below.
                            sb.append(line + "\n");
                        }
                        is.close();
                        int open = sb.indexOf("{");
                        int close = sb.indexOf("}");
                        // Takes the text from the first "{" to the first "}" after it, inclusive:
                        // for the reply f({"cip":"a"}) open is 2 and close is 12, giving
                        // {"cip":"a"}. Only a flat object survives this cut, and with no "{", or a
                        // "}" before it, netIp is null.
                        String netIp = open < 0 || close < open ? null : sb.substring(open, close + 1);
                        String cip = null;
                        if (netIp != null) {
                            JSONObject json;
                            try {
                                json = new JSONObject(netIp);
                                // optString gives an empty string, not null, when "cip" is absent.
                                // cip stays null when the reply holds no braces or parsing throws.
                                cip = json.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Sent even when cip is null, so getAppConfig then runs with a null
                        // address.
                        Message msg = new Message();
                        msg.what = 134;
                        msg.obj = cip;
                        handler.sendMessage(msg);

                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();

                }

            }
        }.start();
    }

    public void getAppConfig(String companyId,final String ipaddress) {
        // The statistics chain is not kept in mCompositeSubscription: the guide path finishes the
        // splash right after starting the lookup, and onStop would cancel a request still running.
        manager.getAppConfig(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppConfig>() {
                    @Override
                    public void onCompleted() {

                        Log.e(TAG, "onCompleted: app配置"+mAppConfig.toString() );
                        String sign = null;
                        // The report is sent only when the config status is positive and its
                        // statistics flag is the string "1".
                        if (mAppConfig.getStatus() > 0) {
                            if ("1".equals(mAppConfig.getAppTongji())) {
                                String timestamp = Utils.getTimeStamp();
                                sign = Utils.md5(MyUtils.getMetaValue(SplashActivity.this, "safetyCode") + timestamp);

                                Log.e(TAG, "handleMessage: "+ "123"+mImei);
                            if (TextUtils.isEmpty(mImei)){

                                mImei =  MyUtils.getAndroidId(SplashActivity.this);
                            if (TextUtils.isEmpty(mImei)){
                                mImei = ipaddress.concat(MyUtils.getUa(SplashActivity.this));
                                if(TextUtils.isEmpty(MyUtils.getUa(SplashActivity.this))){
                                    mImei = MyUtils.getMac(SplashActivity.this);

                                    if (TextUtils.isEmpty(mImei)){
                                        UUID uuid = UUID.randomUUID();
                                        mImei = uuid.toString();
                                    }
                                }
                            }
                            }
                                Log.e(TAG, "onCreate: "+"--------mImei----------"+mImei );

                                // The chosen identifier is saved under "imei" before the report
                                // uses it.
                                MyUtils.putSpuString("imei", mImei);
                                getAppTongJI(AppConstants.COMPANY_ID, sign, timestamp, "Android",mImei, ipaddress);

                                Log.e(TAG, "handleMessage:统计 "+sign+"==="+"timestamp=="+timestamp+"=="+"mImei==="+mImei+"==="+"ipaddress=="+ipaddress );



                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed config request shows the error and skips the report; nothing
                        // else waits on it.
                        Toast.makeText(SplashActivity.this, "请求失败" + e.toString(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(AppConfig appConfig) {
                        // Stored for onCompleted, which reads the status and statistics flag from
                        // it.
                        mAppConfig = appConfig;
                    }
                });
    }
}
