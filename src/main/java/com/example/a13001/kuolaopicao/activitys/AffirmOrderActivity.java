/*
 * Runs the order-confirmation screen for a cart. On creation it asks the presenter for a
 * settlement of the cart and for the user's address list. The replies arrive on the anonymous
 * AffirmOrderView and fill in the item list, the totals, and the default payment and delivery
 * choices. Each tappable row opens a picker activity with its own request code, and
 * onActivityResult updates both the shown choice and the fields that commit later sends. Choosing
 * an address starts a freight refresh, whose success runs the settlement again and clears the
 * coupon. A successful commit opens the payment screen with the order number and totalPrice, then
 * finishes.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.AffirmOrderLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.event.AddShopCarEvent;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.IntegralCloaseAccount;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.modle.RefreshYunFei;
import com.example.a13001.kuolaopicao.mvpview.AffirmOrderView;
import com.example.a13001.kuolaopicao.presenter.AffirmOrderPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields below are bound by ButterKnife in onCreate, so they are null until
 * ButterKnife.bind has run.
 */
public class AffirmOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.ll_affirmorder_address)
    LinearLayout llAffirmorderAddress;
    @BindView(R.id.tv_affirmorder_payway)
    TextView tvAffirmorderPayway;
    @BindView(R.id.tv_affirmorder_delivergoodsway)
    TextView tvAffirmorderDelivergoodsway;
    @BindView(R.id.tv_affirmorder_invoiceway)
    TextView tvAffirmorderInvoiceway;
    @BindView(R.id.tv_affirmorder_invoicetitle)
    TextView tvAffirmorderInvoicetitle;
    @BindView(R.id.ll_affirmorder_payway)
    LinearLayout llAffirmorderPayway;
    @BindView(R.id.ll_affirmorder_delivergoodsway)
    LinearLayout llAffirmorderDelivergoodsway;
    @BindView(R.id.ll_affirmorder_invoiceway)
    LinearLayout llAffirmorderInvoiceway;
    @BindView(R.id.et_doorder_say)
    EditText etDoorderSay;
    @BindView(R.id.btn_affirmorder_commit)
    Button btnAffirmorderCommit;
    @BindView(R.id.ll_affirmorder_coupon)
    LinearLayout llAffirmorderCoupon;
    @BindView(R.id.tv_affirmorder_money)
    TextView tvAffirmorderMoney;
    @BindView(R.id.tv_doorder_total)
    TextView tvDoorderTotal;
    @BindView(R.id.tv_doorder_youhui)
    TextView tvDoorderYouhui;
    @BindView(R.id.tv_doorder_yunfei)
    TextView tvDoorderYunfei;
    @BindView(R.id.tv_doorder_heji)
    TextView tvDoorderHeji;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_useraddress)
    TextView tvUseraddress;
    @BindView(R.id.ll_haveaddress)
    LinearLayout llHaveaddress;
    @BindView(R.id.tv_affirmorder_default)
    TextView tvAffirmorderDefault;
    @BindView(R.id.ll_noaddress)
    LinearLayout llNoaddress;
    @BindView(R.id.lv_affirmorder)
    ListView lvAffirmorder;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;

    /**
     * Created with this activity at field initialisation. Its view is attached in onCreate before
     * any request is issued, so the replies have a target.
     */
    AffirmOrderPredenter affirmOrderPredenter = new AffirmOrderPredenter(this);
    /**
     * MD5 of the manifest safetyCode meta value followed by the timestamp. It is computed once in
     * initData and sent with that same timestamp on every later request, including commit.
     */
    private String code;
    private String mCartId;
    /**
     * Never changes from 1; the address query and the coupon query both use it.
     */
    private int pageindex = 1;
    /**
     * Shared with mAdapter. A successful settlement appends to it, and a successful freight
     * refresh clears it before settling again so the items do not appear twice.
     */
    private List<CloaseAccount.ShopListBean> mList;
    private AffirmOrderLvAdapter mAdapter;
    /**
     * Stays null until the first settlement reply. The payment and delivery rows check it before
     * opening their pickers.
     */
    CloaseAccount mCloaseAccount;
    IntegralCloaseAccount mIntegralCloaseAccount;
    /**
     * The amount handed to the payment screen as a string. It is written by the settlement, by a
     * delivery choice and by a coupon choice, each in its own format (for example "112.00" or
     * "20.5").
     */
    private String totalPrice;
    private String timestamp;
    /**
     * Holds the payment name. It is sent in the payment position of doCommitOrder, and stays "" if
     * the settlement offers no payment type.
     */
    private String paymentname = "";
    /**
     * Holds the chosen delivery method's name, which commit sends as the order type.
     */
    private String orderType = "";
    private int invoiceStatus = -1;    //开发票状态(1为不开发票，2为个人，3为其他）
    private String invoicename = "";
    private String remark = "";
    /**
     * 0 means no address is known yet, and commit refuses to proceed until an address reply or the
     * address picker sets it.
     */
    private int addressid = 0;
    /**
     * Coupon amount currently taken off the total; 0 when none is applied. The coupon and delivery
     * handlers both use it to keep the total consistent.
     */
    private int qmoney;
    /**
     * Coupon identifier returned by the coupon picker, sent on commit; "" means no coupon.
     */
    private String snph = "";
    private int couponStatus;  //是否有可用优惠券
    /**
     * Settlement total before freight. The delivery handler rebuilds the grand total from it.
     */
    private double goodsTotal;
    /**
     * settlementHUD is created once in initData. zProgressHUD is created anew on each commit, so
     * it is null until the first commit.
     */
    private ZProgressHUD zProgressHUD, settlementHUD;
    private String paytype;
    private static final String TAG = "AffirmOrderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_order);
        ButterKnife.bind(this);

        // The presenter must be created and attached before initData, because initData fires
        // requests whose replies go to affirmOrderView.
        affirmOrderPredenter.onCreate();
        affirmOrderPredenter.attachView(affirmOrderView);
        initData();
    }

    private void initData() {
        // Passed through unchanged to every settlement, freight and commit call; a missing extra
        // gives null.
        mCartId = getIntent().getStringExtra("cartId");
        tvTitleCenter.setText("确认订单");
        mList = new ArrayList<>();
        mAdapter = new AffirmOrderLvAdapter(this, mList);
        lvAffirmorder.setAdapter(mAdapter);
        // Taken once, so code and timestamp stay a matching pair for the life of this screen.
        timestamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);
        Log.e(TAG, "initData: " + code + "==" + Utils.getTimeStamp() + "==" + mCartId);
        settlementHUD = new ZProgressHUD(this);
        // Only the settlement request is covered by this HUD. The settlement reply or onError
        // dismisses it.
        settlementHUD.show();
        // The settlement and address requests are issued back to back. Their replies write
        // different fields, so either may arrive first.
        affirmOrderPredenter.doCloaseAccount(AppConstants.COMPANY_ID, code, timestamp, mCartId, "app");
        affirmOrderPredenter.getAdressList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, 1, "");   //判断用户有无地址
    }

    @OnClick({R.id.ll_affirmorder_payway, R.id.ll_affirmorder_coupon, R.id.ll_affirmorder_delivergoodsway,
            R.id.ll_affirmorder_invoiceway, R.id.ll_affirmorder_address, R.id.btn_affirmorder_commit,
            R.id.iv_title_back})
    public void onViewClicked(View view) {
        // Each picker has its own request code (1 to 5), which onActivityResult pairs with a
        // result code of the same digit doubled.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_affirmorder_address:
                Intent addressIntent = new Intent(AffirmOrderActivity.this, AdressManagerActivity.class);
                startActivityForResult(addressIntent, 4);
                break;
            case R.id.ll_affirmorder_payway:
                // Does nothing until a settlement has arrived. The whole payment type list is
                // passed to the picker as a Serializable extra.
                if (mCloaseAccount != null && mCloaseAccount.getPaymentTypeList() != null) {
                    Intent intent = new Intent(AffirmOrderActivity.this, PaymentWayActivity.class);
                    intent.putExtra("payway", (Serializable) mCloaseAccount.getPaymentTypeList());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_affirmorder_coupon:
                // couponStatus only becomes positive after a coupon reply with a positive status,
                // and that request is only sent after a successful settlement, so mCloaseAccount
                // is set here. The settlement total goes along as the money extra.
                if (couponStatus > 0) {
                    Intent couponIntent = new Intent(AffirmOrderActivity.this, CanUseCouponActivity.class);
                    couponIntent.putExtra("money", mCloaseAccount.getTotalZongPrice());
                    startActivityForResult(couponIntent, 5);
                }
                break;
            case R.id.ll_affirmorder_delivergoodsway:
                // The delivery list comes from the settlement response too.
                if (mCloaseAccount != null && mCloaseAccount.getExpress() != null) {
                    Intent deliverIntent = new Intent(AffirmOrderActivity.this, DeliverGoodsWayActivity.class);
                    deliverIntent.putExtra("deliverway", (Serializable) mCloaseAccount.getExpress());
                    startActivityForResult(deliverIntent, 2);
                }
                break;
            case R.id.ll_affirmorder_invoiceway:
                Intent invoiceIntent = new Intent(AffirmOrderActivity.this, InvoiceWayActivity.class);
                startActivityForResult(invoiceIntent, 3);
                break;
            case R.id.btn_affirmorder_commit:
                // Blocks commit with a toast when neither the address reply nor the address picker
                // has supplied an id.
                if (addressid == 0) {
                    Toast.makeText(this, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The invoice status comes from the label text, which the invoice picker sets. The
                // two literals map to 1 and 2, and any other text, including the layout's initial
                // text, maps to 3. For example, the label "个人" gives status 2 and takes the title
                // label as invoicename.
                String invoice = tvAffirmorderInvoiceway.getText().toString().trim();
                if ("不开发票".equals(invoice)) {
                    invoiceStatus = 1;
                } else if ("个人".equals(invoice)) {
                    invoiceStatus = 2;
                    invoicename = tvAffirmorderInvoicetitle.getText().toString().trim();
                } else {
                    invoiceStatus = 3;
                    invoicename = tvAffirmorderInvoicetitle.getText().toString().trim();
                }
                remark = etDoorderSay.getText().toString().trim();
                Log.e(TAG, "onViewClicked: 536code==" + code + "timestamp==" + timestamp + "mCartId==" + mCartId
                        + "addressid==" + addressid + "paymentid==" + paymentname + "orderType==" + orderType + "invoiceStatus==" + invoiceStatus +
                        "invoicename==" + invoicename + "remark==" + remark + "from==" + "app" + "=snph=" + snph);
                // A fresh HUD for each commit; the commit reply or onError dismisses it.
                zProgressHUD = new ZProgressHUD(this);
                zProgressHUD.show();
                affirmOrderPredenter.doCommitOrder(AppConstants.COMPANY_ID, code, timestamp, mCartId, addressid, paymentname,
                        orderType, invoiceStatus, invoicename, snph, remark, "app");

                break;
        }
    }

    AffirmOrderView affirmOrderView = new AffirmOrderView() {
        @Override
        public void onSuccessDoCloaseAccount(CloaseAccount closeAccount) {  //结算中心
            Log.e(TAG, "onSuccessDoCloaseAccount: " + closeAccount.toString());
            settlementHUD.dismiss();
            mCloaseAccount = closeAccount;
            // A positive status means the settlement succeeded. Otherwise only the returned
            // message is shown, and the list and totals stay as they were.
            if (mCloaseAccount.getStatus() > 0) {
                // The coupon query is sent only after a successful settlement, with the settlement
                // total as a string; its reply decides whether the coupon row can be opened.
                affirmOrderPredenter.getMyCouponList(AppConstants.COMPANY_ID, code, timestamp, "", mCloaseAccount.getTotalZongPrice() + "", "1", AppConstants.PAGE_SIZE, pageindex);
                mList.addAll(mCloaseAccount.getShopList());
                mAdapter.notifyDataSetChanged();
                // For example, 12.5 formats as "12.50" and 0 as "0.00", because the pattern keeps
                // one integer digit and two decimals.
                DecimalFormat df = new DecimalFormat("0.00");  //构造方法的字符格式这里如果小数不足2位,会以0补足
                String total = df.format(closeAccount.getTotalZongPrice());//format 返回的是字符串
                if (".00".equals(total)) {
                    tvDoorderTotal.setText("¥0.00");
                } else {
                    tvDoorderTotal.setText("¥" + total);
                }
                String youhui = df.format(closeAccount.getTotalZkPrice());//format 返回的是字符串
                if (".00".equals(youhui)) {
                    tvDoorderYouhui.setText("-¥0.00");
                } else {
                    tvDoorderYouhui.setText("-¥" + youhui);
                }
                // The first payment type becomes the default. A null or empty list throws here and
                // is swallowed, which leaves the label and paymentname unchanged.
                try {
                    String paywayname = closeAccount.getPaymentTypeList().get(0).getPaymentName();
                    if (!TextUtils.isEmpty(paywayname)) {
                        tvAffirmorderPayway.setText(paywayname);
                        paymentname = closeAccount.getPaymentTypeList().get(0).getPaymentName();
                    }
                } catch (Exception e) {

                }

                // Assumes at least one delivery entry. The first one is the default method, and
                // its freight is used below.
                String dilivername = closeAccount.getExpress().get(0).getKdname();
                if (!TextUtils.isEmpty(dilivername)) {
                    tvAffirmorderDelivergoodsway.setText(dilivername);
                    orderType = dilivername;
                }
                String youfei = df.format(closeAccount.getExpress().get(0).getKdYfPrice());//format 返回的是字符串
                if (".00".equals(youfei)) {
                    tvDoorderYunfei.setText("+¥0.00");
                } else {
                    tvDoorderYunfei.setText("+¥" + youfei);
                }

                // The grand total is the goods total plus the first delivery entry's freight, with
                // no coupon applied. For example, 88.5 plus 10 gives "98.50", which is shown and
                // stored in totalPrice.
                goodsTotal = closeAccount.getTotalZongPrice();
                String heji = df.format(goodsTotal + closeAccount.getExpress().get(0).getKdYfPrice());//format 返回的是字符串
                if (".00".equals(heji)) {
                    tvDoorderHeji.setText("¥0.00");
                    totalPrice = "0.00";
                } else {
                    totalPrice = heji;
                    tvDoorderHeji.setText("¥" + heji);
                }

            } else {
                Toast.makeText(AffirmOrderActivity.this, "" + closeAccount.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetAddress(Address address) {  //获取地址列表
            Log.e(TAG, "onSuccessGetAddress: " + address.toString());
            // A positive status is taken to mean the list has at least one entry. The first entry
            // is shown, and its id enables commit.
            if (address.getStatus() > 0) {
                llHaveaddress.setVisibility(View.VISIBLE);
                llNoaddress.setVisibility(View.GONE);
                tvUsername.setText(address.getDelivery_AddressList().get(0).getAddressName() +
                        "    " + address.getDelivery_AddressList().get(0).getAddressPhone());
                tvUseraddress.setText("地址:" + address.getDelivery_AddressList().get(0).getAddressProvince() +
                        address.getDelivery_AddressList().get(0).getAddressCity() +
                        address.getDelivery_AddressList().get(0).getAddressArea() +
                        address.getDelivery_AddressList().get(0).getAddressXX());
                addressid = address.getDelivery_AddressList().get(0).getAddresslId();
            } else {
                llHaveaddress.setVisibility(View.GONE);
                llNoaddress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSuccessDoCommitOrder(CommonResult result) {   //提交订单
            Log.e(TAG, "onSuccessDoCommitOrder: " + result.toString());
            zProgressHUD.dismiss();
            if (result.getStatus() > 0) {
                // Posts an AddShopCarEvent on the default EventBus for any subscribers before
                // leaving this screen.
                EventBus.getDefault().post(new AddShopCarEvent("提交订单成功"));
                Intent intent = new Intent(AffirmOrderActivity.this, OnLinePayActivity.class);
                intent.putExtra("orderNumber", result.getOrderNumber());
                // totalPrice is the last total computed on this screen, including any freight and
                // coupon changes.
                intent.putExtra("totalprice", totalPrice);
                intent.putExtra("payid", result.getPaymentId());
                startActivity(intent);
                if (zProgressHUD != null) {
                    zProgressHUD.dismiss();
                }
                if (settlementHUD != null) {
                    settlementHUD.dismissWithFailure();
                }
                // Finishing removes this screen, so going back from payment does not return to an
                // order that has already been submitted.
                finish();
            } else {
                Toast.makeText(AffirmOrderActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetMyCouponList(MyCouponList couponList) {   //优惠券列表
            Log.e(TAG, "onSuccessGetMyCouponList: " + couponList.toString());
            // couponStatus 1 lets the coupon row open the picker; 0 keeps the row inert.
            if (couponList.getStatus() > 0) {
                couponStatus = 1;
                tvAffirmorderMoney.setText("选择优惠券");
            } else {
                couponStatus = 0;
                tvAffirmorderMoney.setText("无可用优惠券");
            }
        }

        @Override
        public void onSuccessRefreshYunFei(RefreshYunFei yunFei) {   //刷新运费
            Log.e(TAG, "onSuccessRefreshYunFei: " + yunFei.toString());
            // On success the item list is emptied and the settlement is requested again. A
            // successful settlement reply then rebuilds the items, totals and defaults, and sets
            // the freight label again from its first delivery entry.
            if (yunFei.getStatus() > 0) {
                if (mList != null) {
                    mList.clear();
                }
                affirmOrderPredenter.doCloaseAccount(AppConstants.COMPANY_ID, code, timestamp, mCartId, "app");
                // The new settlement shows no coupon again, so none is sent either.
                snph = "";
                qmoney = 0;
                String dilivername = tvAffirmorderDelivergoodsway.getText().toString().trim();
                List<RefreshYunFei.ExpressBean> list = yunFei.getExpress();
                // Only the entry whose name equals the current delivery label updates the freight
                // label; if no name matches, the label is left alone.
                for (int i = 0; i < list.size(); i++) {
                    if (dilivername.equals(list.get(i).getKdname())) {
                        // With this pattern, 0 formats as ".00", which the check below shows as
                        // "+¥0.00", and 12 formats as "12.00".
                        DecimalFormat df = new DecimalFormat(".00");  //构造方法的字符格式这里如果小数不足2位,会以0补足
                        String total = df.format(list.get(i).getKdYfPrice());//format 返回的是字符串
                        if (".00".equals(total)) {
                            tvDoorderYunfei.setText("+¥0.00");
                        } else {
                            tvDoorderYunfei.setText("+¥" + total);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(String msg) {
            // Both HUDs are checked for null because zProgressHUD exists only after a commit. Both
            // are dismissed because the failing request is not known here.
            if (zProgressHUD != null) {
                zProgressHUD.dismissWithFailure();
            }
            if (settlementHUD != null) {
                settlementHUD.dismissWithFailure();
            }
        }


    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without a data intent is ignored entirely, whatever its request code.
        if (data != null) {
            switch (requestCode) {
                case 1:   //支付方式
                    // The picker must return result code 11 and put a PaymentTypeListBean under
                    // "paywayobj".
                    if (resultCode == 11) {
                        CloaseAccount.PaymentTypeListBean paymentType = (CloaseAccount.PaymentTypeListBean) data.getSerializableExtra("paywayobj");
                        tvAffirmorderPayway.setText(paymentType.getPaymentName() != null ? paymentType.getPaymentName() : "");
                        paymentname = paymentType.getPaymentName();
                        paytype = paymentType.getPaymentName();
                    }
                    break;
                case 2:    //配送
                    if (resultCode == 22) {
                        // The picker must return result code 22 and put an ExpressBean under
                        // "deliverwayobj".
                        CloaseAccount.ExpressBean express = (CloaseAccount.ExpressBean) data.getSerializableExtra("deliverwayobj");
                        tvAffirmorderDelivergoodsway.setText(express.getKdname() != null ? express.getKdname() : "");
                        orderType = express.getKdname() != null ? express.getKdname() : "";
                        // With this pattern, 0 freight formats as ".00" and is shown as "+¥0.00";
                        // 8 formats as "8.00".
                        DecimalFormat df = new DecimalFormat(".00");  //构造方法的字符格式这里如果小数不足2位,会以0补足
                        String total = df.format(express.getKdYfPrice());//format 返回的是字符串
                        if (".00".equals(total)) {
                            tvDoorderYunfei.setText("+¥0.00");
                        } else {
                            tvDoorderYunfei.setText("+¥" + total);
                        }
                        // Recomputed from goodsTotal, so freight from an earlier choice is not
                        // added twice; a chosen coupon stays subtracted. For example, goodsTotal
                        // 100 with freight 12 gives "112.00".
                        String heji = df.format(goodsTotal + express.getKdYfPrice() - qmoney);//format 返回的是字符串
                        if (".00".equals(heji)) {
                            tvDoorderHeji.setText("¥0.00");
                            totalPrice = "0.00";
                        } else {
                            totalPrice = heji;
                            tvDoorderHeji.setText("¥" + heji);
                        }
                    }
                    break;
                case 3:  //发票
                    if (resultCode == 33) {
                        // Only the labels change here; the invoice status and title are read back
                        // from these labels at commit.
                        String invoicetype = data.getStringExtra("invoicetype");   //是否开票
                        String invoicetitle = data.getStringExtra("invoicetitle");   //发票抬头
                        if (TextUtils.isEmpty(invoicetitle)) {
                            tvAffirmorderInvoiceway.setText(invoicetype);
                            tvAffirmorderInvoicetitle.setVisibility(View.GONE);
                        } else {
                            tvAffirmorderInvoiceway.setText(invoicetype);
                            tvAffirmorderInvoicetitle.setVisibility(View.VISIBLE);
                            tvAffirmorderInvoicetitle.setText(invoicetitle);
                        }
                    }
                    break;
                case 4: //收货地址
                    if (resultCode == 44) {
                        llHaveaddress.setVisibility(View.VISIBLE);
                        llNoaddress.setVisibility(View.GONE);
                        // The picker must return result code 44 with the address as a Parcelable
                        // under "address".
                        Address.DeliveryAddressListBean addressBean = data.getParcelableExtra("address");
                        Log.e(TAG, "onActivityResult: " + addressBean.toString());
                        tvUsername.setText(addressBean.getAddressName() + "    " + addressBean.getAddressPhone());
                        tvUseraddress.setText("地址:" + addressBean.getAddressProvince() + addressBean.getAddressCity() + addressBean.getAddressArea() + addressBean.getAddressXX());
                        // The default marker is shown only for an address flagged as default.
                        if (addressBean.isAddressDefault()) {
                            tvAffirmorderDefault.setVisibility(View.VISIBLE);
                        } else {
                            tvAffirmorderDefault.setVisibility(View.GONE);
                        }
                        addressid = addressBean.getAddresslId();
                        // Freight depends on the address. The reply runs the settlement again and
                        // drops any coupon.
                        affirmOrderPredenter.refreshYunFei(AppConstants.COMPANY_ID, code, timestamp, mCartId, addressid + "");

                    }
                    break;
                case 5:  //优惠券
                    if (resultCode == 55) {
                        // Replaces any earlier coupon; the picker must return result code 55.
                        snph = data.getStringExtra("snph");
                        // Subtracted from the current totalPrice string, with the coupon chosen
                        // before added back first. For example, "25.50" with qmoney 5 gives 20.5,
                        // shown as "¥20.5".
                        double total = Double.parseDouble(totalPrice) + qmoney;
                        // A missing extra gives 0, so the total would only lose the earlier
                        // coupon.
                        qmoney = data.getIntExtra("qmoney", 0);
                        tvAffirmorderMoney.setText("-¥" + qmoney);
                        tvDoorderYouhui.setText("-¥" + qmoney);
                        total -= qmoney;
                        Log.e(TAG, "onActivityResult: " + Double.parseDouble(totalPrice) + "----" + total + "---" + totalPrice + "---" + qmoney);
                        // totalPrice now holds Double's string form, which the next coupon choice
                        // parses again and which is handed to the payment screen.
                        totalPrice = total + "";
                        tvDoorderHeji.setText("¥" + total);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses whichever HUD exists, so neither is left showing after the activity is gone.
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        if (settlementHUD != null) {
            settlementHUD.dismissWithFailure();
        }
    }

    @OnClick()
    public void onViewClicked() {
    }

}
