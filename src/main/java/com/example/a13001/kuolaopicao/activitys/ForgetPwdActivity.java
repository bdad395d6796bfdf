/*
 * Password reset screen where the user enters a phone number, a picture code drawn on the device,
 * an SMS code and a new password twice. A ForgetPwdPredenter is attached to the forgetPwdView
 * callbacks, and sending a code takes two requests: the picture code request's success callback
 * starts the phone code request with the code it returned. Only a successful phone code response
 * starts the 60-second countdown on the send button. Submit checks that the fields are filled and
 * that the typed picture code matches before it asks the presenter to reset. All three requests
 * send the same timestamp and signature, which onCreate builds once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.ForgetPwdView;
import com.example.a13001.kuolaopicao.presenter.ForgetPwdPredenter;
import com.example.a13001.kuolaopicao.utils.CodeUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

public class ForgetPwdActivity extends BaseActivity {

    private static final String TAG = "ForgetPwdActivity";
    @BindView(R.id.btn_forgetpwd_sendcode)
    Button btnForgetpwdSendcode;
    @BindView(R.id.btn_forgetpwd_commit)
    Button btnForgetpwdCommit;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_pw_et)
    EditText loginPwEt;
    @BindView(R.id.et_register_piccode)
    EditText etRegisterPiccode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_forgetpwd_phonecode)
    EditText etForgetpwdPhonecode;
    @BindView(R.id.et_forgetpwd_newpwd)
    EditText etForgetpwdNewpwd;
    @BindView(R.id.imageView4)
    ImageView imageView4;

    /**
     * Built with the activity itself; onCreate must call its onCreate and attachView before any
     * click reaches it.
     */
    private ForgetPwdPredenter forgetPwdPredenter = new ForgetPwdPredenter(this);
    /**
     * Signature string, the md5 of the safetyCode meta value concatenated with mTimestamp; every
     * request sends it with that same timestamp.
     */
    private String code;
    private TimeCount timeCount;
    /**
     * Read once per screen, so the timestamp and the signature built from it stay paired for every
     * request.
     */
    private String mTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);

        // 60000 ms in total with a tick every 1000 ms; the button label counts down in whole
        // seconds.
        timeCount = new TimeCount(60000,1000);
        forgetPwdPredenter.onCreate();
        forgetPwdPredenter.attachView(forgetPwdView);

        mTimestamp = Utils.getTimeStamp();
        // If the timestamp were re-read later without rebuilding this value, the pair sent to the
        // presenter would no longer match.
        code = Utils.md5(MyUtils.getMetaValue(this,"safetyCode") + mTimestamp);

        //获取验证码
        Bitmap bitmap = CodeUtils.getInstance().createBitmap();
        // Tapping the image draws a new one; submit reads CodeUtils.getInstance().getCode() when
        // pressed and stores nothing here.
        ivCode.setImageBitmap(bitmap);
        //点击更换验证码效果
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = CodeUtils.getInstance().createBitmap();
                ivCode.setImageBitmap(bitmap);
            }
        });
    }

    @OnClick({R.id.iv_forgetpwd_back, R.id.btn_forgetpwd_sendcode, R.id.btn_forgetpwd_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_forgetpwd_back:
                //返回前一个页面
                onBackPressed();
                break;
            case R.id.btn_forgetpwd_sendcode:
                //发送图片验证码
                forgetPwdPredenter.getPicCode(AppConstants.COMPANY_ID,code,mTimestamp);
                break;
            case R.id.btn_forgetpwd_commit:
                //点击提交

                String resetcode = etForgetpwdPhonecode.getText().toString().trim();
                // The new password comes from et_forgetpwd_newpwd, and the confirmation comes from
                // loginPwEt.
                String newpwd = etForgetpwdNewpwd.getText().toString().trim();
                String replynewpwd = loginPwEt.getText().toString().trim();
                String expectedPicCode = CodeUtils.getInstance().getCode();
                String picCode = etRegisterPiccode.getText().toString().trim();

                // The checks run in this order, and the first one that fails shows its toast and
                // ends the click handling.
                if (TextUtils.isEmpty(resetcode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newpwd)) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(replynewpwd)) {
                    Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(picCode)) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comparison ignores case, so typing "AB3X" passes when the code is "aB3x".
                if (!expectedPicCode.equalsIgnoreCase(picCode)) {
                    Toast.makeText(this, "图形验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both passwords and the SMS code go to the presenter; its answer comes back in
                // onSuccessDoResetPwd.
                forgetPwdPredenter.doResetPwd(AppConstants.COMPANY_ID,ForgetPwdActivity.this.code,mTimestamp,resetcode,newpwd,replynewpwd);
                break;
        }
    }

    /**
     * Inner class so it can reach the activity's send button; it has to run on the main thread,
     * where the button lives.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Setting clickable on every tick keeps the button disabled for the whole countdown;
            // with 42500 ms left, the label reads "42".
            btnForgetpwdSendcode.setClickable(false);
            btnForgetpwdSendcode.setText(l / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Puts back the original label and lets the user request a new code.
            btnForgetpwdSendcode.setText("获取验证码");
            btnForgetpwdSendcode.setClickable(true);
        }
    }

    /**
     * Presenter callbacks; each one treats getStatus() > 0 as success and otherwise shows the
     * server's returnMsg.
     */
    ForgetPwdView forgetPwdView = new ForgetPwdView() {
        @Override
        public void onSuccessDoResetPwd(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDoResetPwd: "+ commonResult.toString());
            if (commonResult.getStatus() > 0){
                Toast.makeText(ForgetPwdActivity.this, "密码重置成功，请使用新密码登陆", Toast.LENGTH_SHORT).show();
                // Closing the screen returns the user to the previous activity to log in.
                finish();
            }else {
                Toast.makeText(ForgetPwdActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetPicCode(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetPicCode: " + commonResult.toString());
            if (commonResult.getStatus() > 0){
                String phone = loginPhoneEt.getText().toString().trim();
                // The phone number is read now, at the time of the response, and the code from the
                // picture response is passed as the last argument.
                forgetPwdPredenter.getPhoneCode(AppConstants.COMPANY_ID,code,mTimestamp,phone,commonResult.getCode());
            }else {
                Toast.makeText(ForgetPwdActivity.this, ""+commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetPhoneCode(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetPhoneCode: "+commonResult.toString() );
            if (commonResult.getStatus() > 0) {
                // The countdown starts only here, so a failed send leaves the button clickable for
                // another try.
                timeCount.start();
                Toast.makeText(ForgetPwdActivity.this, "发送成功，请查看您的手机短信获取校验码", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(ForgetPwdActivity.this,""+commonResult.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String msg) {
            // Errors are only logged, so the user gets no on-screen message for them.
            Log.e(TAG, "onError: "+msg );
        }
    };

}
