/*
 * Runs the phone-number registration screen: the send-code button asks the server for a code, and
 * that code is used to request an SMS. The commit button checks the form and registers the
 * account, then logs straight in. Clicks go through onViewClicked to RegisterPredenter, and each
 * result returns through the registerView callbacks, which start the next request in the chain.
 * The fields code and mTimestamp form a shared request signature: every request reuses the pair
 * last set in onCreate or by the send-code button. TimeCount locks the send-code button for 60
 * seconds after an SMS is accepted.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.MainActivity;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.application.ShoppingMallTemplateApplication;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.User;
import com.example.a13001.kuolaopicao.mvpview.RegisterView;
import com.example.a13001.kuolaopicao.presenter.RegisterPredenter;
import com.example.a13001.kuolaopicao.utils.CodeUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    private static final String TAG = "RegisterActivity";
    @BindView(R.id.btn_register_sendcode)
    Button btnRegisterSendcode;
    @BindView(R.id.btn_register_commit)
    Button btnRegisterCommit;
    @BindView(R.id.et_register_username)
    EditText etRegisterUsername;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.login_pw_et)
    EditText loginPwEt;
    @BindView(R.id.tv_register_haveaccount)
    TextView tvRegisterHaveaccount;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_register_piccode)
    EditText etRegisterPiccode;
    @BindView(R.id.iv_register_back)
    ImageView ivRegisterBack;
    @BindView(R.id.tv_register_yzm)
    TextView tvRegisterYzm;
    /**
     * Created in onCreate, so it exists before onSuccessGetPhoneCode calls start() on it.
     */
    private TimeCount timeCount;
    /**
     * Read from the app's meta-data in onCreate and used only as the prefix hashed into code.
     */
    private String safetyCode;
    /**
     * Request signature: Utils.md5 of safetyCode followed by mTimestamp. It is always recomputed
     * together with mTimestamp, so the two values sent to the presenter match.
     */
    private String code;
    private String mTimestamp;
    private String mPhoneNumber;
    /**
     * Code returned by the last successful getPicCode. It is shown in tvRegisterYzm and sent as
     * txcode on registration, so it stays null until a fetch succeeds.
     */
    private String mPicCode;
    private PopupWindow popWnd;
    private RegisterPredenter registerPredenter = new RegisterPredenter(this);

    /**
     * Receives presenter results. Each handler treats getStatus() > 0 as success and otherwise
     * shows the server's getReturnMsg(); the + "" turns a null message into the text "null".
     */
    RegisterView registerView = new RegisterView() {
        @Override
        public void onSuccessDoRegister(User user) {
            Log.e(TAG, "onSuccessDoRegister: " + user.toString());
            if (user.getStatus() > 0) {
                String username = loginPhoneEt.getText().toString().trim();
                String userpwd = loginPwEt.getText().toString().trim();
                // Registration succeeded, so log in at once with the phone number and the text of
                // loginPwEt, reusing the signature pair from the registration request.
                registerPredenter.doLogin(AppConstants.COMPANY_ID, code, mTimestamp, username, userpwd, "app");
            } else {
                Toast.makeText(RegisterActivity.this, user.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessDoLogin(User user) {
            // A failed login is not reported here; the user simply stays on this page.
            if (user.getStatus() > 0) {
                String username = loginPhoneEt.getText().toString().trim();
                String userpwd = loginPwEt.getText().toString().trim();
                // Saves the credentials and login type for later reads, then opens MainActivity
                // with type set to register. This activity is not finished.
                ShoppingMallTemplateApplication.loginType = "phone";
                MyUtils.putSpuString("user_name", username);
                MyUtils.putSpuString("user_pwd", userpwd);
                MyUtils.putSpuString("logintype", "phone");
                startActivity(new Intent(RegisterActivity.this, MainActivity.class).putExtra("type",
                        "register"));
            }
        }

        @Override
        public void onSuccessGetPicCode(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetPicCode: " + commonResult.toString());
            if (commonResult.getStatus() > 0) {
                mPhoneNumber = loginPhoneEt.getText().toString().trim();
                // The code from the response, not the user's typed image code, is what gets
                // stored, displayed and forwarded to getPhoneCode.
                mPicCode = commonResult.getCode();
                tvRegisterYzm.setText(mPicCode);
                // The phone field is read only after the fetch returns. An empty number stops the
                // chain here, with the code already shown but no SMS requested.
                if (TextUtils.isEmpty(mPhoneNumber)) {
                    Toast.makeText(RegisterActivity.this, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                //用获取到的图形验证码请求手机验证码
                registerPredenter.getPhoneCode(AppConstants.COMPANY_ID, code, mTimestamp, mPhoneNumber, commonResult.getCode(), "app");

            } else {
                Toast.makeText(RegisterActivity.this, commonResult.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetPicCode1(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetPicCode1: " + commonResult.toString());
            if (commonResult.getStatus() > 0) {
                mPicCode = commonResult.getCode();
                tvRegisterYzm.setText(mPicCode);
                // Unlike onSuccessGetPicCode, this variant only displays the code, drawn with a
                // strike-through, and does not go on to request an SMS.
                tvRegisterYzm.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                Toast.makeText(RegisterActivity.this, commonResult.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetPhoneCode(CommonResult commonResult) {
            Log.e(TAG, "onSuccessGetPhoneCode: " + commonResult.toString());
            if (commonResult.getStatus() > 0) {
                // The countdown starts only after the server accepts the SMS request, so a failed
                // send leaves the button usable at once.
                timeCount.start();
                Toast.makeText(RegisterActivity.this, "发送成功，请查看您的手机短信获取校验码", Toast.LENGTH_SHORT).show();

                commonResult.getChkType();

            } else {
                Toast.makeText(RegisterActivity.this, commonResult.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onError(String msg) {
            // Errors are only logged and no toast is shown, so a failed request leaves the page
            // unchanged.
            Log.e(TAG, "onError: " + msg.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views must be bound before the presenter is attached, because the callbacks read the
        // EditTexts and buttons.
        ButterKnife.bind(this);
        registerPredenter.onCreate();
        registerPredenter.attachView(registerView);
        // 60000 ms in total with a 1000 ms interval gives one onTick per second for a minute.
        timeCount = new TimeCount(60000, 1000);
        safetyCode = MyUtils.getMetaValue(this, "safetyCode");
        mTimestamp = Utils.getTimeStamp();
        // Initial signature pair. The label click and registration use it if the send-code button
        // is never pressed.
        code = Utils.md5(safetyCode + mTimestamp);

        //获得的bitmap对象，在ImageView中显示
        Bitmap bitmap = CodeUtils.getInstance().createBitmap();
        // ivCode shows a bitmap from CodeUtils; tapping it replaces the bitmap with a newly
        // created one.
        ivCode.setImageBitmap(bitmap);
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = CodeUtils.getInstance().createBitmap();
                ivCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.btn_register_commit, R.id.btn_register_sendcode, R.id.tv_register_haveaccount, R.id
            .iv_register_back, R.id.tv_register_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_sendcode:
                // Each send gets a fresh timestamp and signature. The chained getPhoneCode, and
                // later doRegister and doLogin, all reuse this same pair.
                mTimestamp = Utils.getTimeStamp();
                code = Utils.md5(safetyCode + mTimestamp);
                registerPredenter.getPicCode(AppConstants.COMPANY_ID, code, mTimestamp);
                break;
            case R.id.btn_register_commit:
                // Reads all inputs up front. The checks below stop at the first problem, in this
                // order: phone, SMS code, password, confirm password, image code, then image-code
                // match.
                String phone = loginPhoneEt.getText().toString().trim();
                String pwd = etRegisterPwd.getText().toString().trim();
                String pwds = loginPwEt.getText().toString().trim();
                String smscode = etRegisterCode.getText().toString().trim();
                // The typed image code is compared with CodeUtils.getCode(), ignoring case; for
                // example, a typed ab3k passes when getCode() returns AB3K.
                String coder = CodeUtils.getInstance().getCode();
                String picCode = etRegisterPiccode.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(smscode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(pwds)) {
                    Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(picCode)) {
                    Toast.makeText(this, "请输入图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!coder.equalsIgnoreCase(picCode)) {
                    Toast.makeText(this, "图形验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Both password fields are sent unchanged as pwd and pwds. The request uses type 2
                // and puts the value of MyUtils.getImei() in appkey.
                Map<String, String> map = new HashMap<String, String>();
                map.put("type", "2");
                map.put("account", phone);
                map.put("pwd", pwd);
                map.put("pwds", pwds);
                // txcode carries the server-issued mPicCode, not the typed picCode, which was only
                // checked locally above.
                map.put("txcode", mPicCode);
                map.put("code", smscode);
                map.put("from", "app");
                map.put("appos", "Android");
                map.put("appkey", MyUtils.getImei());
                Log.e(TAG, "onViewClicked: account=" + phone);
                // The result arrives in onSuccessDoRegister, which continues with doLogin on
                // success.
                registerPredenter.doRegister(AppConstants.COMPANY_ID, code, mTimestamp, map);
                break;
            case R.id.tv_register_haveaccount:
                //跳转到登录界面
                startActivity(new Intent(this, LoginActivity.class).putExtra("type", "Setting"));
                break;
            case R.id.iv_register_back:
                onBackPressed();
                break;
            case R.id.tv_register_yzm:
                // During a countdown, onTick has made the send-code button unclickable, so tapping
                // the code label refetches only when no countdown is running.
                if (btnRegisterSendcode.isClickable()) {
                    registerPredenter.getPicCode(AppConstants.COMPANY_ID, code, mTimestamp);
                }
                break;
        }
    }

    private void showPopUpWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_yzcode, null);
        popWnd = new PopupWindow(this);
        popWnd.setContentView(view);
        popWnd.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        View contentView = popWnd.getContentView();
        ImageView mIvCode = contentView.findViewById(R.id.iv_code);
        final EditText mEtCode = contentView.findViewById(R.id.et_code);
        Button button = contentView.findViewById(R.id.btn_sure);

        final CodeUtils codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        //将图形验证码绑定到imageview上
        mIvCode.setImageBitmap(bitmap);
        mIvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = CodeUtils.getInstance().createBitmap();
                mIvCode.setImageBitmap(bitmap);
            }
        });
        //点击确定按钮判断图形验证码的正确性
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                String codeStr = mEtCode.getText().toString().trim();
                Log.e("codeStr", codeStr);
                if (codeStr == null || TextUtils.isEmpty(codeStr)) {
                    Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String code = codeUtils.getCode();
                Log.e("code", code);
                //比较验证码，不区分大小写
                boolean ignoreCase = code.equalsIgnoreCase(codeStr);
                //如果输入的验证码正确
                if (ignoreCase) {
                    Toast.makeText(RegisterActivity.this, "验证码正确", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisterActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });

        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popWnd.isFocusable()) {
                    return true;
                }
                return false; // 默认行为不消耗事件, 继续传播
            }
        });
        popWnd.setTouchable(true);
        popWnd.setFocusable(false);
        popWnd.setOutsideTouchable(false);
        // 设置窗口背景为半透明
        backgroundAlpha(0.6f);
        // 设置窗口的监听
        popWnd.setOnDismissListener(new poponDismissListener());
        //点击窗口以外区域时关闭窗口
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // 显示window居中
        popWnd.showAtLocation((View) findViewById(R.id.btn_register_sendcode), Gravity.CENTER, 0, 0);
    }


    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(params);
    }


    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // 恢复背景亮度
            backgroundAlpha(1f);
        }

    }


    //对获取验证码按钮进行倒计时操作的内部类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button again on every tick keeps it locked for the whole countdown.
            // The label shows whole seconds left; for example, 45300 ms shows 45.
            btnRegisterSendcode.setClickable(false);
            btnRegisterSendcode.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button, which also lets the tv_register_yzm
            // click fetch again.
            btnRegisterSendcode.setText("获取验证码");
            btnRegisterSendcode.setClickable(true);
        }
    }

}
