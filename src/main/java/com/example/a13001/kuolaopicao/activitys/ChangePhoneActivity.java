/*
 * Screen for entering a new phone number and a verification code. A tap on send starts TimeCount,
 * a 60-second countdown. TimeCount shows the seconds left on the send button and keeps it
 * unclickable until the countdown finishes.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.BaseActivity;

/**
 * 换绑手机
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.et_changephone_phone)
    EditText etChangephonePhone;
    @BindView(R.id.et_changephone_code)
    EditText etChangephoneCode;
    @BindView(R.id.tv_changephone_sendcode)
    TextView tvChangephoneSendcode;
    /**
     * Created once in initData; each send tap starts it.
     */
    private TimeCount time;
    private TextView mTvTitle;
    private RelativeLayout mRlBack;
    private EditText mEtPhone, mEtCode;
    private TextView mTvSendCode, mTvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initData();
    }

    //标题
    private void initData() {
        // 60000 ms in total with a tick every 1000 ms, so the button counts down from about 60 to
        // 1.
        time = new TimeCount(60000, 1000);
        tvTitleCenter.setText("换绑手机");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_changephone_sendcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                //关闭页面
                onBackPressed();
                break;
            case R.id.tv_changephone_sendcode:
                //发送验证码，调用倒计时接口
                time.start();
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时过程
        @Override
        public void onTick(long millisUntilFinished) {
            //防止计时过程中重复点击
            tvChangephoneSendcode.setClickable(false);
            // Integer division drops the remainder: 42500 ms left shows 42.
            tvChangephoneSendcode.setText(millisUntilFinished / 1000 + "");
        }

        //计时完毕的方法
        @Override
        public void onFinish() {
            //重新给Button设置文字
            tvChangephoneSendcode.setText("发送验证码");
            //设置可点击
            tvChangephoneSendcode.setClickable(true);
        }
    }
}
