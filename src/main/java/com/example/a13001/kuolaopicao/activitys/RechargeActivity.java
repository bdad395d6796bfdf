/*
 * Validates a recharge amount and starts a WeChat Pay payment for it. onCreate computes one
 * timestamp and its md5 code, which every request from this screen reuses. The confirm button
 * checks the amount and the payment choice, builds the order number and calls wechatPay. wechatPay
 * fetches the prepay data on the io scheduler and stores it in mWechatPay through onNext.
 * onCompleted then builds a PayReq on the main thread and passes it to the WeChat SDK.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.WechatPay;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 账户充值: an amount paid into the balance with WeChat Pay. The recharge is sent to wechatPay as
 * the order number "recharge_" + amount (two decimals, e.g. "recharge_50.00"); the answer's prepay
 * fields go to the WeChat app.
 */
public class RechargeActivity extends BaseActivity {

    private static final String TAG = "RechargeActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    //充值金额
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    //微信支付
    @BindView(R.id.cb_recharge_wechatpay)
    CheckBox cbRechargeWechatpay;
    //确认充值
    @BindView(R.id.tv_recharge_sure)
    TextView tvRechargeSure;

    /**
     * Holds the payment request so onDestroy can cancel it.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Filled by onNext and read in onCompleted, so it carries the prepay answer between the two
     * callbacks.
     */
    private WechatPay mWechatPay;
    private ZProgressHUD zProgressHUD;
    /**
     * Set once in onCreate, so repeated recharges from one visit send the same code and timeStamp.
     */
    private String code;
    private String timeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        zProgressHUD = new ZProgressHUD(this);
        tvTitleCenter.setText("账户充值");
        timeStamp = Utils.getTimeStamp();
        // The md5 input is the "safetyCode" manifest meta-data value followed by the timestamp.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_recharge_sure})
    public void onViewClicked(View view) {
        // The back arrow and the confirm text share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_recharge_sure:
                // Trimmed first, so input of only spaces is treated as empty.
                String money = etRechargeMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    toast("请输入充值金额");
                    return;
                }
                // Input that does not parse becomes 0 and is rejected by the next check. For
                // example, "abc" gives 0 and shows the invalid-amount toast.
                double amount;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // A zero or negative amount is refused before any request is made.
                if (amount <= 0) {
                    toast("请输入正确的充值金额");
                    return;
                }
                // WeChat is the only payment option on this screen, so an unchecked box means no
                // method was chosen.
                if (!cbRechargeWechatpay.isChecked()) {
                    toast("请选择支付方式");
                    return;
                }
                // The keyboard is hidden before the HUD appears.
                hideSoftInput();
                // The amount is padded or rounded to two decimals, so "5.5" becomes
                // "recharge_5.50".
                String orderNumber = "recharge_" + new DecimalFormat("0.00").format(amount);
                // The device IP address from MyUtils is sent along with the order number.
                wechatPay(AppConstants.COMPANY_ID, code, timeStamp, orderNumber, MyUtils.getIPAddress(this));
                break;
        }
    }

    /**
     * 微信支付: asks the server for the prepay fields of the recharge, then hands them to WeChat.
     */
    private void wechatPay(String companyId, String code, String timeStamp, String orderNumber, String ip) {
        // The HUD stays visible until onCompleted or onError dismisses it.
        zProgressHUD.show();
        mCompositeSubscription.add(manager.wechatPay(companyId, code, timeStamp, orderNumber, ip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPay>() {
                    @Override
                    public void onCompleted() {
                        zProgressHUD.dismiss();
                        // Only a positive status starts the payment. Any other status shows the
                        // server's message instead.
                        if (mWechatPay.getStatus() > 0) {
                            //发起用户微信支付
                            IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, mWechatPay.getAppid(), true);
                            // The app id is registered with WeChat before the request is sent.
                            api.registerApp(mWechatPay.getAppid());
                            PayReq req = new PayReq();
                            req.appId = mWechatPay.getAppid();
                            req.partnerId = mWechatPay.getPartnerid();
                            req.prepayId = mWechatPay.getPrepayid();
                            req.nonceStr = mWechatPay.getNonceStr();
                            req.timeStamp = mWechatPay.getTimeStamp();
                            // "Sign=WXPay" is the fixed package value that WeChat's in-app payment
                            // request uses.
                            req.packageValue = "Sign=WXPay";
                            req.sign = mWechatPay.getPaySign();
                            // Without the WeChat app nothing is sent, so the recharge stays unpaid.
                            if (!api.sendReq(req)) {
                                toast("未能打开微信，充值未完成");
                            }
                        } else {
                            toast(mWechatPay.getReturnMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a failure HUD and a toast. The screen stays open
                        // so the user can try again.
                        Log.e(TAG, "onError: " + e.toString());
                        zProgressHUD.dismissWithFailure();
                        toast("数据请求失败");
                    }

                    @Override
                    public void onNext(WechatPay wechatPay) {
                        // This only stores the answer. If more than one value arrived, the last
                        // one would be used.
                        mWechatPay = wechatPay;
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps the callbacks from touching the HUD or opening WeChat after this
        // activity is destroyed.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
