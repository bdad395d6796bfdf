/*
 * Shows the order number, total and payment method passed in the launching Intent. Depending on
 * that method, it lays out balance or bank-transfer details or wires the confirm button to start
 * an Alipay or WeChat payment. For the two online methods the button asks OnLinePayPredenter for
 * signed payment parameters. The presenter answers through onLinePayView: WeChat parameters go
 * straight to the WeChat API, while the Alipay order runs on a worker thread whose result comes
 * back through mHandler. regToWx and initData must both run in onCreate before any button tap, so
 * that api is set and the view is attached.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.a13001.kuolaopicao.MainActivity;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.alipay.PayResult;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.Alipay;
import com.example.a13001.kuolaopicao.modle.WechatPay;
import com.example.a13001.kuolaopicao.mvpview.OnLinePayView;
import com.example.a13001.kuolaopicao.presenter.OnLinePayPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class OnLinePayActivity extends BaseActivity {


    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_onlinepay_orderid)
    TextView tvOnlinepayOrderid;
    @BindView(R.id.tv_onlinepay_payway)
    TextView tvOnlinepayPayway;
    @BindView(R.id.tv_onlinepay_totalprice)
    TextView tvOnlinepayTotalprice;
    @BindView(R.id.tv_onlinepay_line1)
    TextView tvOnlinepayLine1;
    @BindView(R.id.tv_onlinepay_youryue)
    TextView tvOnlinepayYouryue;
    @BindView(R.id.tv_onlinepay_yue)
    TextView tvOnlinepayYue;
    @BindView(R.id.tv_onlinepay_line2)
    TextView tvOnlinepayLine2;
    @BindView(R.id.et_onlinepay_pwd)
    EditText etOnlinepayPwd;
    @BindView(R.id.ll_onlinepay_yue)
    LinearLayout llOnlinepayYue;
    @BindView(R.id.ll_onlinepay_pwd)
    LinearLayout llOnlinepayPwd;
    @BindView(R.id.tv_onlinepay_content)
    TextView tvOnlinepayContent;
    @BindView(R.id.ll_onlinepay_bank)
    LinearLayout llOnlinepayBank;
    @BindView(R.id.btn_onlinepay_sure)
    Button btnOnlinepaySure;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Copied from the Intent in initData; orderNumber is sent with both payment requests, while
     * totalprice is only displayed.
     */
    private String orderNumber;
    private String totalprice;
    /**
     * Payment method selector read from the Intent; it is -1 when the extra is missing, which
     * matches no case in initData, so the layout stays as inflated.
     */
    private int payid;
    private static final String TAG = "OnLinePayActivity";
    /**
     * Set once in initData: both payment requests reuse this timestamp and the code hashed from
     * it, so they carry the moment the screen opened rather than the moment of the tap.
     */
    private String code, timestamp;
    /**
     * Put in msg.what for the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built while the activity is constructed; its lifecycle starts only in initData, with
     * onCreate and then attachView.
     */
    private OnLinePayPredenter onLinePayPredenter = new OnLinePayPredenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line_pay);
        // Runs before the views are bound and the button listeners are set, so api is assigned
        // before any tap can lead to onSuccessWechatPay.
        regToWx();
        ButterKnife.bind(this);
        initData();
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    private void initData() {
        onLinePayPredenter.onCreate();
        onLinePayPredenter.attachView(onLinePayView);
        tvTitleCenter.setText("在线支付");
        timestamp = Utils.getTimeStamp();
        // The request code is the MD5 of the manifest meta-data value safetyCode with the
        // timestamp appended, no separator: safetyCode S and timestamp T hash the string S
        // followed by T.
        code = Utils.md5(MyUtils.getMetaValue(OnLinePayActivity.this, "safetyCode") + timestamp);
        if (getIntent() != null) {
            orderNumber = getIntent().getStringExtra("orderNumber");
            totalprice = getIntent().getStringExtra("totalprice");
            payid = getIntent().getIntExtra("payid", -1);
        }
        tvOnlinepayOrderid.setText(orderNumber);
        tvOnlinepayTotalprice.setText("¥" + totalprice);
        Log.e(TAG, "initData: " + payid);
        // Each branch only sets the label, row visibility and the confirm button's listener;
        // branches that set just the label (1, 3, 6, 8, 9) give the button no listener here.
        switch (payid) {
            case 0:
                tvOnlinepayPayway.setText("余额支付");
                tvOnlinepayLine1.setVisibility(View.VISIBLE);
                tvOnlinepayLine2.setVisibility(View.VISIBLE);
                llOnlinepayYue.setVisibility(View.VISIBLE);
                llOnlinepayPwd.setVisibility(View.VISIBLE);
                llOnlinepayBank.setVisibility(View.GONE);
                tvOnlinepayYouryue.setText("您的余额:");
                btnOnlinepaySure.setText("立即支付");
                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case 1:
                tvOnlinepayPayway.setText("货到付款");
                break;
            // Bank transfer reuses the balance row to show payment instructions, hides the
            // password row and turns the button into a link to MainActivity with type onLinepay.
            case 2:
                tvOnlinepayPayway.setText("银行转账");
                tvOnlinepayLine1.setVisibility(View.VISIBLE);
                tvOnlinepayLine2.setVisibility(View.VISIBLE);
                llOnlinepayYue.setVisibility(View.VISIBLE);
                llOnlinepayPwd.setVisibility(View.GONE);
                tvOnlinepayYouryue.setText("支付说明:");
                llOnlinepayBank.setVisibility(View.VISIBLE);
                btnOnlinepaySure.setText("会员中心");
                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(OnLinePayActivity.this, MainActivity.class).putExtra("type", "onLinepay"));
                    }
                });
                break;
            case 3:
                tvOnlinepayPayway.setText("邮局汇款");
                break;
            // Both online methods hide every optional row; the tap only starts a request, and its
            // answer reaches onLinePayView.
            case 4:
                tvOnlinepayPayway.setText("支付宝");
                tvOnlinepayLine1.setVisibility(View.GONE);
                tvOnlinepayLine2.setVisibility(View.GONE);
                llOnlinepayYue.setVisibility(View.GONE);
                llOnlinepayPwd.setVisibility(View.GONE);
                llOnlinepayBank.setVisibility(View.GONE);
                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onLinePayPredenter.doAlipay(AppConstants.COMPANY_ID, code, timestamp, orderNumber);
                    }
                });
                break;
            case 5:
                tvOnlinepayPayway.setText("微信支付");
                tvOnlinepayLine1.setVisibility(View.GONE);
                tvOnlinepayLine2.setVisibility(View.GONE);
                llOnlinepayYue.setVisibility(View.GONE);
                llOnlinepayPwd.setVisibility(View.GONE);
                llOnlinepayBank.setVisibility(View.GONE);
                btnOnlinepaySure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "onViewClicked: " + "=timestamp==" + timestamp + "=orderNumber==" + orderNumber + "=ip==" + MyUtils.getIPAddress(OnLinePayActivity.this));

                        // The device IP address is read at tap time and sent with the request.
                        onLinePayPredenter.wechatPay(AppConstants.COMPANY_ID, code, timestamp, orderNumber, MyUtils.getIPAddress(OnLinePayActivity.this));
                    }
                });
                break;
            case 6:
                tvOnlinepayPayway.setText("财付通");
                break;

            case 8:
                tvOnlinepayPayway.setText("中国银联");
                break;
            case 9:
                tvOnlinepayPayway.setText("银联电子支付");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        // Only the title bar back button is bound through ButterKnife; the confirm button relies
        // on the listeners set in initData.
        if (view.getId() == R.id.iv_title_back) {
            onBackPressed();
        }
    }

    /**
     * Callback target for the presenter: in either answer, a status of zero or below is ignored
     * apart from the log line, and onError only logs, so a failed request leaves the screen
     * unchanged.
     */
    OnLinePayView onLinePayView = new OnLinePayView() {
        @Override
        public void onSuccessWechatPay(WechatPay wechatPay) {
            Log.e(TAG, "onSuccessWechatPay: " + wechatPay.toString());
            if (wechatPay.getStatus() > 0) {
                //发起用户微信支付
                PayReq req = new PayReq();
                req.appId = wechatPay.getAppid();
                req.partnerId = String.valueOf(wechatPay.getPartnerid());//商户号
                req.prepayId = wechatPay.getPrepayid();
                req.nonceStr = wechatPay.getNonceStr();
                req.timeStamp = wechatPay.getTimeStamp();
                req.packageValue = "Sign=WXPay";
                req.sign = wechatPay.getPaySign();
                // sendReq hands the request to the WeChat app; nothing in this class receives the
                // outcome.
                api.sendReq(req);
            }
        }

        @Override
        public void onSuccessAliPay(Alipay alipay) {
            Log.e(TAG, "onSuccessAliPay: " + alipay.toString());
            if (alipay.getStatus() > 0) {
                // Final so the runnable below can capture it.
                final String payOrder = alipay.getPaySign();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OnLinePayActivity.this);
                        // payV2 blocks until the Alipay flow returns its result map, which is why
                        // it runs on payThread; the map is then posted to mHandler so the toasts
                        // and navigation happen on the main thread.
                        Map<String, String> result = alipay.payV2(payOrder, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }

        @Override
        public void onError(String err) {
            Log.e(TAG, "onError: " + err.toString());
        }
    };
    /**
     * Created with no Looper argument while the activity is being built on the main thread, so
     * handleMessage runs there. Only the Alipay runnable posts to it, so every message's obj is
     * cast to the result map without checking what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取支付宝回传的状态值
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            //支付宝回传的状态
            String resultInfo = payResult.getResult();
            //可获取交易状态参数
            String resultStatus = payResult.getResultStatus();
            String memo = payResult.getMemo();
            Log.e("OnLinePayActivity", "handleMessage: " + resultStatus + resultInfo + memo);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(OnLinePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                //跳转订单列表
                startActivity(new Intent(OnLinePayActivity.this, OrderListActivity.class).putExtra("type", "2"));
                // Finishing removes this screen, so pressing back from the order list does not
                // return to the paid order.
                finish();
            } else {
                // Every status other than the success value shows this same failure toast and
                // keeps the screen open for another try.
                Toast.makeText(OnLinePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Assigned only in regToWx; null until onCreate has run.
     */
    private IWXAPI api;
}
