/*
 * Lets a user bind a phone number by requesting an SMS code and then submitting the phone, code
 * and a security password. onCreate sets the layout, binds views and runs initData, which attaches
 * the presenter to the bindPhoneView callback object, prepares a 60-second countdown and computes
 * a one-time timestamp and hash. Button taps go through onViewClicked, which validates the input
 * and calls the presenter. The presenter reports back through bindPhoneView: a successful code
 * request starts the countdown, and a successful bind closes the screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.BindPhoneView;
import com.example.a13001.kuolaopicao.presenter.BindPhonePredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

public class BindPhoneActivity extends BaseActivity {
    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.et_bindphone_phone)
    EditText etBindphonePhone;
    @BindView(R.id.et_bindphone_pwd)
    EditText etBindphonePwd;
    @BindView(R.id.et_bindphone_code)
    EditText etBindphoneCode;
    @BindView(R.id.tv_bindphone_sendcode)
    TextView tvBindphoneSendcode;
    @BindView(R.id.tv_bindphone_commit)
    TextView tvBindphoneCommit;
    /**
     * Built with this activity at field initialization, but it is started and given its view
     * callback only in initData.
     */
    BindPhonePredenter bindPhonePredenter = new BindPhonePredenter(this);
    private TimeCount timeCount;//验证码倒计时
    private String code;//客户端md5
    /**
     * Captured once in initData and reused for every request made from this screen, together with
     * code.
     */
    private String mTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must follow setContentView, since binding looks the annotated views up in the layout
        // that is now set.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        bindPhonePredenter.onCreate();
        // bindPhoneView is a field initializer, so it is already built before onCreate runs even
        // though it is declared below this method.
        bindPhonePredenter.attachView(bindPhoneView);
        // 60000 ms in 1000 ms steps gives a countdown that ticks about once a second for one
        // minute.
        timeCount=new TimeCount(60000, 1000);
        mTimestamp = Utils.getTimeStamp();
        // The hash input is the manifest meta value "safetyCode" followed by the timestamp;
        // because both are fixed here, the same code and timestamp pair goes with every send-code
        // and bind call.
        code = Utils.md5(MyUtils.getMetaValue(BindPhoneActivity.this, "safetyCode") + mTimestamp);
    }

    BindPhoneView bindPhoneView = new BindPhoneView() {
        @Override
        public void onSuccessGetCode(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetCode: "+commonResult.toString() );
            // The countdown starts only when status is positive, so a failed request leaves the
            // send button clickable; both branches show the returned message.
            if (commonResult.getStatus()>0){
                timeCount.start();
                Toast.makeText(BindPhoneActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(BindPhoneActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessBindPhone(CommonResult commonResult) {
            Log.e(TAG, "onSuccessBindPhone: "+commonResult.toString() );
            if (commonResult.getStatus()>0){
                Toast.makeText(BindPhoneActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
                // The screen closes only after a positive status; on failure the user stays on the
                // screen to correct the input.
                finish();
            }else{
                Toast.makeText(BindPhoneActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String error) {
            // Errors are only logged, so the user sees no toast when a request fails this way.
            Log.e(TAG, "onError: "+error.toString() );
        }
    };

    @OnClick({R.id.iv_title_back, R.id.tv_bindphone_commit, R.id.tv_bindphone_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                onBackPressed();
                break;
            case R.id.tv_bindphone_commit://绑定手机号
                String bindPhone = etBindphonePhone.getText().toString().trim();//手机号
                String bindCode = etBindphoneCode.getText().toString().trim();//验证码
                String bindPwd = etBindphonePwd.getText().toString().trim();//密码

                // The checks run in the order phone, code, password, and the first empty one shows
                // its toast and stops without calling the presenter.
                if (TextUtils.isEmpty(bindPhone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bindCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(bindPwd)) {
                    Toast.makeText(this, "请输入安全密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                bindPhonePredenter.bindPhone(AppConstants.COMPANY_ID,code,mTimestamp,bindPhone,bindCode,bindPwd);

                break;
            case R.id.tv_bindphone_sendcode://获取验证码
                String sendPhone = etBindphonePhone.getText().toString().trim();//手机号
                String sendPwd = etBindphonePwd.getText().toString().trim();//密码
                // Requesting a code needs the phone and the password but not the code field.
                if (TextUtils.isEmpty(sendPhone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(sendPwd)) {
                    Toast.makeText(this, "请输入安全密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                bindPhonePredenter.bindPhoneSendCode(AppConstants.COMPANY_ID,code,mTimestamp,sendPhone,sendPwd);

                break;
        }
    }

    // 获取验证码倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture倒计时时间  countDownInterval 间隔
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick and restored only in onFinish, so the view cannot be clicked while
            // the countdown runs.
            tvBindphoneSendcode.setClickable(false);
            // Integer division turns milliseconds into whole seconds, for example 45300 becomes
            // "45".
            tvBindphoneSendcode.setText(millisUntilFinished / 1000 + "");
        }
        @Override
        public void onFinish() {
            tvBindphoneSendcode.setText("获取验证码");
            tvBindphoneSendcode.setClickable(true);
        }
    }
}
