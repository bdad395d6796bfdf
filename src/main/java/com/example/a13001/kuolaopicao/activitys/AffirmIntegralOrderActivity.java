/*
 * Confirms an integral order built from the cart given in the "cartId" extra. initData makes one
 * signature from the "safetyCode" meta value and a timestamp. It then asks the presenter for the
 * integral checkout summary, which fills the item list and total, and for the address list, whose
 * first entry becomes the delivery address. Tapping the address row opens AdressManagerActivity
 * for a result, and a returned address replaces the shown one and addressid. Submitting needs a
 * nonzero addressid and sends the trimmed buyer note; on success it opens
 * IntegralOrderDetailActivity with the new order number and closes this screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.example.a13001.kuolaopicao.View.MyListView;
import com.example.a13001.kuolaopicao.adapters.AffirmIntegralOrderLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.MyCouponList;
import com.example.a13001.kuolaopicao.modle.RefreshYunFei;
import com.example.a13001.kuolaopicao.mvpview.AffirmOrderView;
import com.example.a13001.kuolaopicao.presenter.AffirmOrderPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认积分订单 页面
 */

public class AffirmIntegralOrderActivity extends BaseActivity {
    private static final String TAG = "AffirmOrderActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;//返回键
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_useraddress)
    TextView tvUseraddress;//地址
    @BindView(R.id.ll_haveaddress)
    LinearLayout llHaveaddress;//有地址时显示
    @BindView(R.id.ll_noaddress)
    LinearLayout llNoaddress;//无地址时显示
    @BindView(R.id.ll_affirmintegralorder_address)
    LinearLayout llAffirmintegralorderAddress;
    @BindView(R.id.iv_doorder_company)
    ImageView ivDoorderCompany;//公司图标
    @BindView(R.id.tv_doorder_companyname)
    TextView tvDoorderCompanyname;
    @BindView(R.id.tv_doorder_heji)
    TextView tvDoorderHeji;//合计
    @BindView(R.id.et_doorder_say)
    EditText etDoorderSay;//买家留言

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.btn_affirmintegralorder_commit)
    Button btnAffirmintegralorderCommit;//提交订单
    @BindView(R.id.lv_affirmintegralorder)
    MyListView lvAffirmintegralorder;
    @BindView(R.id.tv_affirmintegralorder_default)
    TextView tvAffirmintegralorderDefault;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * The presenter reports through AffirmOrderView; here only the address, checkout and commit
     * callbacks change anything on screen.
     */
    AffirmOrderPredenter affirmOrderPredenter = new AffirmOrderPredenter(this);

    private List<CloaseAccount.ShopListBean> mList;
    private AffirmIntegralOrderLvAdapter mAdapter;
    private int pageindex = 1;

    /**
     * Zero means no address is known yet. It is set from the first listed address or from the
     * address screen's result, and the submit button refuses to proceed while it is 0.
     */
    private int addressid = 0;
    private String paymentname = "";//支付方式名称
    private String orderType = "";//订单类型
    private int invoiceStatus = -1;//发票类型
    private String invoicename = "";//发票公司名称


    private String remark = "";//买家留言
    private String code;
    /**
     * Set once in initData together with code and reused for the later commit, so the order is
     * signed with the values made when the screen opened.
     */
    private String timestamp;
    private String mCartId;
    private String totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_integralorder);
        ButterKnife.bind(this);

        affirmOrderPredenter.onCreate();
        // The view must be attached before initData, because initData starts both requests whose
        // replies go to affirmOrderView.
        affirmOrderPredenter.attachView(affirmOrderView);

        initData();
    }

    AffirmOrderView affirmOrderView = new AffirmOrderView() {
        @Override
        public void onSuccessGetAddress(Address address) {
            Log.e(TAG, "onSuccessGetAddress: " + address.toString());
            // On success only the first entry of the returned list is shown and its id taken. With
            // a status of zero or less the no-address layout is shown and addressid keeps its
            // value, for example 0 on first load, which blocks submitting.
            if (address.getStatus() > 0) {
                llHaveaddress.setVisibility(View.VISIBLE);
                llNoaddress.setVisibility(View.GONE);
                tvUsername.setText(address.getDelivery_AddressList().get(0).getAddressName() + "    " + address.getDelivery_AddressList().get(0).getAddressPhone());
                tvUseraddress.setText("地址:" + address.getDelivery_AddressList().get(0).getAddressProvince() + address.getDelivery_AddressList().get(0).getAddressCity() + address.getDelivery_AddressList().get(0).getAddressArea() + address.getDelivery_AddressList().get(0).getAddressXX());
                addressid = address.getDelivery_AddressList().get(0).getAddresslId();
            } else {
                llHaveaddress.setVisibility(View.GONE);
                llNoaddress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onSuccessGetMyCouponList(MyCouponList list) {

        }

        @Override
        public void onSuccessDoCloaseAccount(CloaseAccount closeAccount) {
            Log.e(TAG, "onSuccessDoCloaseAccount: " + closeAccount.toString());
            mCloaseAccount = closeAccount;
            if (closeAccount.getStatus() > 0) {
                // Items are appended to mList in place, so the adapter holding the same list sees
                // them after notifyDataSetChanged; the total is shown exactly as the server
                // reported it.
                mList.addAll(closeAccount.getShopList());
                mAdapter.notifyDataSetChanged();
                tvDoorderHeji.setText("" + closeAccount.getTotalPrice());
            } else {
                Toast.makeText(AffirmIntegralOrderActivity.this, "" + closeAccount.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessRefreshYunFei(RefreshYunFei yunFei) {

        }

        @Override
        public void onSuccessDoCommitOrder(CommonResult result) {
            Log.e(TAG, "onSuccessDoCommitOrder: " + result.toString());
            if (result.getStatus() > 0) {
                Intent intent = new Intent(AffirmIntegralOrderActivity.this, IntegralOrderDetailActivity.class);
                // The order number from the reply is the only extra the detail screen receives;
                // finish removes this screen, so back does not return to an order already
                // submitted.
                intent.putExtra("ordernumber", result.getOrderNumber());
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(AffirmIntegralOrderActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String message) {

        }

    };
    CloaseAccount mCloaseAccount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the address screen is left without picking, for example through its
        // back button, and then nothing changes.
        if (data != null) {
            // 4 is the request code used when opening AdressManagerActivity below, and 44 is the
            // result code that screen sets when a row is tapped.
            if (requestCode == 4 && resultCode == 44) {
                Address.DeliveryAddressListBean addressBean = data.getParcelableExtra("address");
                Log.e(TAG, "onActivityResult: " + addressBean.toString());

                tvUsername.setText(addressBean.getAddressName() + "    " + addressBean.getAddressPhone());
                tvUseraddress.setText("地址:" + addressBean.getAddressProvince() + addressBean.getAddressCity() + addressBean.getAddressArea() + addressBean.getAddressXX());
                // The default marker is toggled only here; the first-load path in
                // onSuccessGetAddress leaves it unchanged.
                if (addressBean.isAddressDefault()) {
                    tvAffirmintegralorderDefault.setVisibility(View.VISIBLE);
                } else {
                    tvAffirmintegralorderDefault.setVisibility(View.GONE);

                }
                // Replaces whatever id the initial address load set, so the order goes to the
                // address picked last.
                addressid = addressBean.getAddresslId();
            }

        }
    }

    private void initData() {

        // The cart id is passed unchanged to both the checkout and the commit request; if the
        // extra is absent it is null.
        mCartId = getIntent().getStringExtra("cartId");
        tvTitleCenter.setText("确认订单");

        mList = new ArrayList<>();
        mAdapter = new AffirmIntegralOrderLvAdapter(this, mList);

        lvAffirmintegralorder.setAdapter(mAdapter);


        //获取安全码和时间戳
        String safetyCode = MyUtils.getMetaValue(AffirmIntegralOrderActivity.this, "safetyCode");
        timestamp = Utils.getTimeStamp();
        code = Utils.md5(safetyCode + timestamp);
        Log.e(TAG, "initData: " + code + "==" + Utils.getTimeStamp() + "==" + mCartId);
        // "app" is sent as the request source, and the same literal is passed again when
        // committing.
        affirmOrderPredenter.doCloaseAccountIntegral(AppConstants.COMPANY_ID, code, timestamp, mCartId, "app");

        //获取收货列表
        affirmOrderPredenter.getAdressList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex, 1, "");
    }

    @OnClick({R.id.iv_title_back, R.id.btn_affirmintegralorder_commit, R.id.ll_affirmintegralorder_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.btn_affirmintegralorder_commit:

                // Stops submission before any address is known, either because the list request
                // failed or because it returned no address.
                if (addressid == 0) {
                    Toast.makeText(this, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Trimmed, so a note of only spaces is sent as an empty string.
                remark = etDoorderSay.getText().toString().trim();//买家留言
                Log.e(TAG, "onViewClicked: "
                        + "536" + "code==" + code + "timestamp==" + timestamp + "mCartId==" + mCartId + "addressid==" + addressid + "paymentid==" + paymentname + "orderType==" + orderType + "invoiceStatus==" + invoiceStatus + "invoicename==" + invoicename + "remark==" + remark + "from==" + "app");

                affirmOrderPredenter.doCommitIntegralOrder(AppConstants.COMPANY_ID, code, timestamp, mCartId, addressid, remark, "app");

                break;
            case R.id.ll_affirmintegralorder_address:
                Intent addressIntent = new Intent(this, AdressManagerActivity.class);
                // The result comes back in onActivityResult under request code 4.
                startActivityForResult(addressIntent, 4);
                break;
        }
    }

}
