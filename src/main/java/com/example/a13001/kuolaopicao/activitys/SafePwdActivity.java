/*
 * Lets the user set or change a purchase safety password. On creation it signs requests with an
 * MD5 of the app's "safetyCode" meta-data plus a timestamp. It then asks the presenter for user
 * info, and the anonymous SafeCodeView callback uses the returned buy-password flag to pick which
 * verification inputs appear. Tapping the verification-type text opens a dropdown that switches
 * between the old-password field and the phone-code row. Submitting sends the three password
 * fields with the same signature and timestamp computed at start, and a positive status closes the
 * screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.SpinerPopWindow;
import com.example.a13001.kuolaopicao.adapters.SpinerAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.UserInfo;
import com.example.a13001.kuolaopicao.mvpview.SafeCodeView;
import com.example.a13001.kuolaopicao.presenter.SafeCodePredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;

/**
 * 安全密码设置页
 */
public class SafePwdActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_safepwd_yztype)
    TextView tvSafepwdYztype;
    @BindView(R.id.tv_safepwd_yzcode)
    EditText tvSafepwdYzcode;
    @BindView(R.id.tv_safepwd_getcode)
    TextView tvSafepwdGetcode;
    @BindView(R.id.et_safepwd_newpwd)
    EditText etSafepwdNewpwd;
    @BindView(R.id.tv_safepwd_newpwdagin)
    EditText tvSafepwdNewpwdagin;
    @BindView(R.id.tv_safepwd_commit)
    TextView tvSafepwdCommit;
    @BindView(R.id.et_safepwd_oldpwd)
    EditText etSafepwdOldpwd;
    @BindView(R.id.ll_safecode_yzcode)
    LinearLayout llSafecodeYzcode;
    private static final String TAG = "SafePwdActivity";
    private ArrayList<String> listFour;
    /**
     * Set up in initData for 60 seconds in 1-second steps; see TimeCount for what each tick does
     * to the get-code button.
     */
    private TimeCount time;//倒计时的时间

    /**
     * Signature and the timestamp it was built from, computed once in initData and reused for both
     * the user-info and the reset request, so the two must stay a matching pair.
     */
    private String code;
    private String mTimestamp;
    /**
     * Buy-password flag from the user info; 0 and 1 choose the layout, and any other value leaves
     * the inflated layout untouched.
     */
    private int ifsafe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_pwd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("设置安全密码");

        //创建倒计时器
        time = new TimeCount(60000, 1000);
        //md5(safetycode + timestamp)
        mTimestamp = Utils.getTimeStamp();
        // The hash covers the meta-data value followed by the timestamp, which is why mTimestamp
        // is sent next to code in every request.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + mTimestamp);

        // The view must be attached before getUserInfo so the response has a SafeCodeView to be
        // delivered to.
        safeCodePredenter.onCreate();
        safeCodePredenter.attachView(safeCodeView);
        safeCodePredenter.getUserInfo(AppConstants.COMPANY_ID,code,mTimestamp);
    }

    /**
     * Field initializers run during construction, before onCreate, so both the presenter and its
     * view already exist when initData uses them.
     */
    SafeCodePredenter safeCodePredenter = new SafeCodePredenter(this);

    SafeCodeView safeCodeView=new SafeCodeView() {
        @Override
        public void onSuccessGetUserInfo(UserInfo obj) {
            Log.e(TAG, "onSuccessGetUserInfo: " + obj.toString());
            // A status of zero or less is ignored, leaving all inputs as inflated.
            if (obj.getStatus() > 0) {
                ifsafe = obj.getBuyPassSet();
                // 0 means no password is set yet, so the verification type, old password and code
                // row are hidden and only the two new-password fields remain. 1 shows the type
                // selector and the old-password field, matching the dropdown's first option.
                if (ifsafe == 0) {
                    tvSafepwdYztype.setVisibility(View.GONE);
                    etSafepwdOldpwd.setVisibility(View.GONE);
                    llSafecodeYzcode.setVisibility(View.GONE);

                } else if (ifsafe == 1) {
                    tvSafepwdYztype.setVisibility(View.VISIBLE);
                    etSafepwdOldpwd.setVisibility(View.VISIBLE);
                    llSafecodeYzcode.setVisibility(View.GONE);

                }
            }

        }

        @Override
        public void onSuccessDoResetSafepwd(CommonResult obj) {
            Log.e(TAG, "onSuccessDoResetSafepwd: "+obj.toString());
            // Only a positive status gives feedback; otherwise the screen stays open with nothing
            // shown beyond the log.
            if(obj.getStatus()>0){
                Toast.makeText(SafePwdActivity.this, "成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        public void onError(String err) {
            Log.e(TAG, "onError: "+err );
        }
    };


    /**
     * 显示验证方式选择
     */
    private void showSpinWindowAddress() {
        // The option list is rebuilt on every tap, and the selector text is reset to the first
        // option before the dropdown even opens.
        listFour = new ArrayList<>();
        listFour.add("使用原密码验证");
        listFour.add("使用已绑手机验证");
        SpinerAdapter spinerAdapter = new SpinerAdapter(SafePwdActivity.this, listFour);
        spinerAdapter.refreshData(listFour, 0);
        tvSafepwdYztype.setText(listFour.get(0));
        SpinerPopWindow popWindow = new SpinerPopWindow(SafePwdActivity.this);
        popWindow.setAdatper(spinerAdapter);
        popWindow.setItemListener(new SpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos >= 0 && pos <= listFour.size()) {
                    String value = listFour.get(pos);
                    tvSafepwdYztype.setText(value);

                    // Index 0 verifies with the old password and index 1 with the phone-code row,
                    // so exactly one of the two inputs is visible.
                    if (pos == 0) {
                        llSafecodeYzcode.setVisibility(View.GONE);
                        etSafepwdOldpwd.setVisibility(View.VISIBLE);
                    }else if(pos==1){
                        llSafecodeYzcode.setVisibility(View.VISIBLE);
                        etSafepwdOldpwd.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Matching the selector's width keeps the dropdown aligned under it.
        popWindow.setWidth(tvSafepwdYztype.getWidth());
        popWindow.showAsDropDown(tvSafepwdYztype);
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长,countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onFinish() {      //计时完毕时触发
            tvSafepwdGetcode.setText("获取验证码");
            tvSafepwdGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {   //计时过程显示
            tvSafepwdGetcode.setClickable(false);
            // Integer division truncates, so 45,300 ms left shows "45"; the button stays
            // unclickable until onFinish.
            tvSafepwdGetcode.setText(millisUntilFinished / 1000 + "");
        }
    }


    @OnClick({R.id.iv_title_back, R.id.tv_safepwd_commit, R.id.tv_safepwd_getcode, R.id.tv_safepwd_yztype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_safepwd_commit:
                // All three fields are read whichever verification mode is shown, so a hidden
                // old-password field is still sent with whatever text it holds.
                String oldpwd = etSafepwdOldpwd.getText().toString().trim();
                String newpwd = etSafepwdNewpwd.getText().toString().trim();
                String agin = tvSafepwdNewpwdagin.getText().toString().trim();

                safeCodePredenter.doResetSafePwd(AppConstants.COMPANY_ID,code,mTimestamp,oldpwd,newpwd,agin);

                break;
            case R.id.tv_safepwd_yztype:
                showSpinWindowAddress();
                break;
        }
    }
}
