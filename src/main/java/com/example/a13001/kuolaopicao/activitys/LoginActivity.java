/*
 * Signs a user in either with a phone name and password or through QQ, WeChat or Sina Weibo via
 * ShareSDK, then sends the credentials to the shop backend through DataManager. Clicks go to
 * doLogin or to thirdLogin; thirdLogin asks the platform for the user profile, and its listener
 * calls doThirdLogin. Both requests run on the io scheduler, deliver on the main thread and are
 * held in one CompositeSubscription that onStop clears. Each Observer stores the response in mUser
 * from onNext and reads it in onCompleted. There, a status above zero counts as success and
 * decides whether the login type is persisted and the screen is left.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.a13001.kuolaopicao.MainActivity;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.SPUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_register_tv)
    TextView loginRegisterTv;
    @BindView(R.id.login_forget_tv)
    TextView loginForgetTv;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_pw_et)
    EditText loginPwEt;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    /**
     * Progress indicator for the QQ and WeChat flow, obtained through ZProgressHUD.getInstance; it
     * stays null until one of those buttons is tapped, which is why every dismissal checks for
     * null.
     */
    private ZProgressHUD zProgressHUD;
    /**
     * Holds the in-flight login requests; onStop clears it, so a response arriving after the
     * activity stops is dropped and its Observer callbacks never run.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Copied from the launching Intent's "type" extra; after a successful password login, doLogin
     * switches on it to open MainActivity ("Setting"), return a result ("login", "allorder") or
     * stay on this screen (any other value).
     */
    private String mType;//标识符对象
    /**
     * Last response from either backend login, written in onNext and read in onCompleted of the
     * same Observer.
     */
    private User mUser;
    private static final String TAG = "LoginActivity";
    /**
     * Progress indicator for the password login; a new instance is made on each submit and
     * dismissed with success or failure when the request ends.
     */
    private ZProgressHUD phoneLoginHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        manager = new DataManager(this);

        mCompositeSubscription = new CompositeSubscription();
        if (getIntent() != null) {
            mType = getIntent().getStringExtra("type");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear, unlike unsubscribe, leaves the composite usable, so requests added after the
        // activity comes back are still tracked.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses whichever indicators were created so none stays on screen after the activity
        // is gone.
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        if (phoneLoginHUD != null) {
            phoneLoginHUD.dismiss();
        }
    }

    /**
     * One handler for the six clickable views; the back arrow has its own no-argument handler
     * further down.
     */
    @OnClick({R.id.login_register_tv, R.id.login_forget_tv,R.id.btn_login_commit, R.id.login_wx,  R.id.login_qq, R.id.login_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_register_tv://注册
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            case R.id.login_forget_tv://忘记密码
                startActivity(new Intent(this,ForgetPwdActivity.class));
                break;
            case R.id.btn_login_commit://登录
                // Both fields are trimmed first, so input made only of spaces counts as empty and
                // stops with a toast before any request is sent.
                String loginName = loginPhoneEt.getText().toString().trim();
                String loginpwd = loginPwEt.getText().toString().trim();
                if (TextUtils.isEmpty(loginName)) {
                    Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(loginpwd)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request signature is the MD5 of the safetyCode manifest meta-data value
                // followed by the timestamp; the same timestamp string is sent next to the
                // signature.
                String timestamp = Utils.getTimeStamp();
                String code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);
                phoneLoginHUD = new  ZProgressHUD(this);
                phoneLoginHUD.setMessage("登录中");
                phoneLoginHUD.show();
                // "mobile" is the login type sent to the backend, while the value stored locally
                // on success is "phone".
                doLogin(AppConstants.COMPANY_ID,code,timestamp,loginName,loginpwd,"mobile");

                break;
            case R.id.login_qq://qq第三方登录
                zProgressHUD =  ZProgressHUD.getInstance(this);
                zProgressHUD.setMessage("登录中");
                zProgressHUD.show();
                thirdLogin(ShareSDK.getPlatform(QQ.NAME));
                break;

            case R.id.login_wx://微信第三方登录
                zProgressHUD =  ZProgressHUD.getInstance(this);
                zProgressHUD.setMessage("登录中");
                zProgressHUD.show();
                thirdLogin(ShareSDK.getPlatform(Wechat.NAME));
                break;

            // Unlike QQ and WeChat, this path calls thirdLogin without showing zProgressHUD, so
            // the listener's null checks cover the case where no indicator was ever created.
            case R.id.login_sina://新浪第三方登录
                thirdLogin(ShareSDK.getPlatform(SinaWeibo.NAME));
                break;
        }
    }

    /**
     * If the platform already holds a valid authorization, this only removes that account and
     * returns without starting a login. Otherwise it registers the listener and calls showUser; on
     * the user-info completion the listener reads the profile from the platform DB and hands it to
     * doThirdLogin.
     */
    private void thirdLogin(Platform plat) {
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
            return;
        }
        plat.setPlatformActionListener(new PlatformActionListener() {
            private String sex;

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only the user-info action is handled; completions for any other action are
                // ignored.
                if (action == Platform.ACTION_USER_INFOR) {
                    PlatformDb platDB = platform.getDb();//获取数平台数据DB
                    //通过DB获取各种数据
                    String token = platDB.getToken();
                    String gender = platDB.getUserGender();
                    String userIcon = platDB.getUserIcon();
                    String userId = platDB.getUserId();
                    String userName = platDB.getUserName();
                    String openId = platDB.getUserId();
                    String userGender = platDB.getUserGender();
                    Set<Map.Entry<String, Object>> entries = res.entrySet();
                    for (Map.Entry<String, Object> next : entries) {

                    }
                    // Maps the platform gender to the backend code: "m" gives "1", and anything
                    // else, including "f" or null, gives "2".
                    if ("m".equals(userGender)) {
                        sex = "1";
                    } else {
                        sex = "2";
                    }
                    Log.e(TAG, "onComplete: " + userIcon + "profit=" + userId + "nickname=" + userName + "openid=" + openId + "gender="+userGender+"sex="+sex);
                    String timestamp = Utils.getTimeStamp();
                    // A fresh timestamp and signature are computed here, built the same way as for
                    // the password login.
                    String code = Utils.md5(MyUtils.getMetaValue(LoginActivity.this, "safetyCode") + timestamp);

                    // The profile is saved to shared preferences under openid, nickname, sex and
                    // headimgurl before the backend call, so these keys are written even if that
                    // call later fails.
                    MyUtils.putSpuString("openid",openId);
                    MyUtils.putSpuString("nickname",userName);
                    MyUtils.putSpuString("sex",sex);
                    MyUtils.putSpuString("headimgurl",userIcon);
                    // The indicator is dismissed here, before the backend request, so no progress
                    // is shown while doThirdLogin runs.
                    zProgressHUD.dismiss();


                    // The platform object is passed along so the success path can tell QQ apart
                    // from the other platforms by name.
                    doThirdLogin(AppConstants.COMPANY_ID, code, timestamp, "wxlogin", openId, userName, sex, userIcon, "Android", MyUtils.getImei(), platform);


                }



            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, "(LoginActivity.java:159)" + "onError");
                if (zProgressHUD != null) {
                    zProgressHUD.dismiss();
                }
                Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e(TAG, "(LoginActivity.java:165)" + "onCancel");
                if (zProgressHUD != null) {
                    zProgressHUD.dismiss();
                }
            }
        });
        // Results of this request arrive through the listener registered just above.
        plat.showUser(null);
    }

    /**
     * Sends the password login. On a successful status it stores the name, password and login type
     * in shared preferences and sets the application-wide loginType, then routes on mType.
     */
    public void doLogin(String companyId, final String code, final String timestamp, final String name, final String pwd, final String logintype) {

        mCompositeSubscription.add(manager.doLogin(companyId, code, timestamp, name, pwd, logintype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {

                        // onCompleted runs after onNext, so mUser holds this request's response
                        // here; a status of 1 or more is success, and 0 or below shows the
                        // backend's returnMsg.
                        if (mUser.getStatus() > 0) {
                            phoneLoginHUD.dismissWithSuccess();
                            ShoppingMallTemplateApplication.loginType = "phone";
                            MyUtils.putSpuString("user_name",name);
                            MyUtils.putSpuString("user_pwd",pwd);
                            MyUtils.putSpuString("logintype","phone");

                            // "Setting" opens MainActivity with type Login; "login" and "allorder"
                            // return result code 11 with the login extra set to the success text;
                            // any other value leaves the user here with the indicator already
                            // dismissed with success.
                            switch (mType) {

                                case "Setting":
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                            .putExtra("type", "Login"));
                                    if (zProgressHUD != null) {
                                        zProgressHUD.dismiss();
                                    }
                                    if (phoneLoginHUD != null) {
                                        phoneLoginHUD.dismiss();
                                    }
                                    finish();
                                    break;
                                case "login":
                                    Intent intent = new Intent();
                                    intent.putExtra("login", "登录成功");
                                    // onBackPressed also sends result code 11, so a caller tells
                                    // success from leaving by the login extra, not by the code.
                                    LoginActivity.this.setResult(11, intent);
                                    if (zProgressHUD != null) {
                                        zProgressHUD.dismiss();
                                    }
                                    if (phoneLoginHUD != null) {
                                        phoneLoginHUD.dismiss();
                                    }
                                    finish();
                                    break;
                                case "allorder":
                                    Intent intent2 = new Intent();
                                    intent2.putExtra("login", "登录成功");
                                    LoginActivity.this.setResult(11, intent2);
                                    if (zProgressHUD != null) {
                                        zProgressHUD.dismiss();
                                    }
                                    if (phoneLoginHUD != null) {
                                        phoneLoginHUD.dismiss();
                                    }
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            phoneLoginHUD.dismissWithFailure();
                            Toast.makeText(LoginActivity.this, "" + mUser.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        phoneLoginHUD.dismissWithFailure();
                        Toast.makeText(LoginActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(User user) {
                        //保存已经登陆过用户
                        Log.e(TAG, "onNext: " + user.toString());
                        // Only stored; the success or failure decision waits for onCompleted.
                        mUser = user;

                    }
                })
        );
    }


    /**
     * Sends the third-party identity to the backend. On success it records whether the login came
     * through QQ or another platform, removes any stored phone name and password, and opens
     * MainActivity whatever mType holds.
     */
    public void doThirdLogin(String companyId, final String code, final String timestamp, final String logintype, String openId, String nickname, String sex, String headimgurl, String device, String token, final
    Platform platform) {

        mCompositeSubscription.add(manager.doThirdLogin(companyId, code, timestamp, logintype, openId, nickname, sex, headimgurl, device, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: " + mUser.toString() + platform.getName());
                        if (mUser.getStatus() > 0) {
                            String name = platform.getName();
                            Log.e(TAG, "onCompleted: " + name);
                            // Any platform name other than "QQ", including Sina Weibo's, is
                            // recorded as "wechat".
                            if ("QQ".equals(name)) {
                                ShoppingMallTemplateApplication.loginType = "qq";
                                MyUtils.putSpuString("logintype","qq");
                            } else {
                                MyUtils.putSpuString("logintype", "wechat");
                                ShoppingMallTemplateApplication.loginType = "wechat";
                            }
                            // Removing the saved phone name and password leaves only the
                            // third-party login type stored.
                            SPUtils.remove(LoginActivity.this, "user_name");
                            SPUtils.remove(LoginActivity.this, "user_pwd");
                            startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                    .putExtra("type", "Login"));
                            if (zProgressHUD != null) {
                                zProgressHUD.dismiss();
                            }
                            if (phoneLoginHUD != null) {
                                phoneLoginHUD.dismiss();
                            }
                            finish();

                        } else {
                            Toast.makeText(LoginActivity.this,""+ mUser.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        Toast.makeText(LoginActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(User user) {
                        //保存已经登陆过用户
                        Log.e(TAG, "onNext: " + user.toString());
                        mUser = user;
                    }
                })
        );
    }

    @OnClick(R.id.iv_login_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        if (phoneLoginHUD != null) {
            phoneLoginHUD.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("login", "登录失败");
        this.setResult(11, intent);
        super.onBackPressed();
    }
}
