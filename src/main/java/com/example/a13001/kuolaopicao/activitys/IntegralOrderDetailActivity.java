/*
 * Loads one points-exchange order, named by the "ordernumber" intent extra, through the presenter,
 * and fills the screen's views from the result. In onCreate the presenter is attached to the
 * callback object before the detail request is sent. The same code and timestamp pair made there
 * is later reused when the user taps the confirm view. A successful confirm closes the activity,
 * and a failed one shows the server's message.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.mvpview.IntegralOrderDetailView;
import com.example.a13001.kuolaopicao.presenter.IntegralOrderDetailPredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

public class IntegralOrderDetailActivity extends BaseActivity {

    /**
     * Exactly 23 characters, which fits the log-tag length limit that older Android versions
     * enforce.
     */
    private static final String TAG = "IntegralOrderDetailActi";
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_integralorderdetail_orderid)
    TextView tvIntegralorderdetailOrderid;
    @BindView(R.id.tv_integralorderdetail_state)
    TextView tvIntegralorderdetailState;
    @BindView(R.id.iv_integralorderdetail_goodsimg)
    ImageView ivIntegralorderdetailGoodsimg;
    @BindView(R.id.tv_integralorderdetail_goodsname)
    TextView tvIntegralorderdetailGoodsname;
    @BindView(R.id.tv_integralorderdetail_goodsnum)
    TextView tvIntegralorderdetailGoodsnum;
    @BindView(R.id.tv_integralorderdetail_jifen)
    TextView tvIntegralorderdetailJifen;
    @BindView(R.id.tv_integralorderdetail_address)
    TextView tvIntegralorderdetailAddress;
    @BindView(R.id.tv_integralorderdetail_postcode)
    TextView tvIntegralorderdetailPostcode;
    @BindView(R.id.tv_integralorderdetail_name)
    TextView tvIntegralorderdetailName;
    @BindView(R.id.tv_integralorderdetail_phone)
    TextView tvIntegralorderdetailPhone;
    @BindView(R.id.tv_integralorderdetail_orderdate)
    TextView tvIntegralorderdetailOrderdate;
    @BindView(R.id.tv_integralorderdetail_expresscompany)
    TextView tvIntegralorderdetailExpresscompany;
    @BindView(R.id.tv_integralorderdetail_trackingnumber)
    TextView tvIntegralorderdetailTrackingnumber;
    /**
     * Shown only for orders whose status is 3; tapping it sends the confirm request.
     */
    @BindView(R.id.tv_integralorderdetail_commit)
    TextView tvIntegralorderdetailCommit;

    /**
     * Built during field initialisation with this activity, but only set up and attached to the
     * view callback in onCreate.
     */
    IntegralOrderDetailPredenter integralOrderDetailPredenter = new IntegralOrderDetailPredenter(this);
    /**
     * Set once in onCreate, so the confirm request sends the same signature and timestamp as the
     * detail request, however long the screen stays open.
     */
    private String code;
    private String timestamp;
    /**
     * getStringExtra returns null when the extra is missing; the value is passed on to both
     * requests unchecked.
     */
    private String ordernumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order_detail);
        // Must run before any bound field is touched; the title setText just below depends on it.
        ButterKnife.bind(this);
        ordernumber = getIntent().getStringExtra("ordernumber");
        tvTitleCenter.setText("积分兑换订单详情");
        // The presenter is set up and given the callback object before the request is made, so a
        // result has a view to be delivered to.
        integralOrderDetailPredenter.onCreate();
        integralOrderDetailPredenter.attachView(integralOrderDetailView);
        // Request signature: md5 of the app's safety code plus the current timestamp
        timestamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);
        // The detail request takes a trailing "app" argument; the confirm request below does not.
        integralOrderDetailPredenter.getIntegralOrderDetail(AppConstants.COMPANY_ID,code,timestamp,ordernumber,"app");
    }


    /**
     * Created at field initialisation, before onCreate, so it already exists when it is attached
     * in onCreate.
     */
    IntegralOrderDetailView integralOrderDetailView = new IntegralOrderDetailView(){
        @Override
        public void onSuccessGetIntegralOrderDetail(OrderDetail orderDetail) {
            Log.e(TAG, "onSuccessGetIntegralOrderDetail: "+ orderDetail.toString());
            // When status is not positive nothing on screen changes and no message is shown.
            if (orderDetail.getStatus()>0){
                if (orderDetail.getOrderStatus()==3){
                    tvIntegralorderdetailCommit.setVisibility(View.VISIBLE);
                }else{
                    tvIntegralorderdetailCommit.setVisibility(View.GONE);
                }
                // Each text field falls back to an empty value, or just its label, when the server
                // leaves it null.
                tvIntegralorderdetailOrderid.setText(orderDetail.getOrdersNumber()!=null?
                        "订单号："+orderDetail.getOrdersNumber():"订单号：");
                tvIntegralorderdetailState.setText(orderDetail.getOrderStatusName()!=null?
                        orderDetail.getOrderStatusName():"");
                GlideUtils.setNetImage(IntegralOrderDetailActivity.this,"http:"+
                        orderDetail.getOrderGoodsList().get(0).getCartImg(),
                        ivIntegralorderdetailGoodsimg);
                tvIntegralorderdetailGoodsname.setText(orderDetail.getOrderGoodsList().
                        get(0).getCommodityName()!=null?
                        orderDetail.getOrderGoodsList().
                        get(0).getCommodityName():"");
                tvIntegralorderdetailGoodsnum.setText("数量：X"+orderDetail.getOrderGoodsCount());
                tvIntegralorderdetailJifen.setText("应付积分："+orderDetail.
                        getOrderGoodsList().get(0).getCommodityZPrice());
                tvIntegralorderdetailAddress.setText(orderDetail.
                        getReceiptAddress()!=null?orderDetail.getReceiptAddress():"");
                tvIntegralorderdetailPostcode.setText(orderDetail.getReciptZipCode()!=null?
                        orderDetail.getReciptZipCode():"");
                tvIntegralorderdetailName.setText(orderDetail.getReceiptName()!=null?
                        orderDetail.getReceiptName():"");
                tvIntegralorderdetailPhone.setText(orderDetail.getReceiptPhone()!=null?
                        orderDetail.getReceiptPhone():"");
                tvIntegralorderdetailOrderdate.setText(orderDetail.getOrderDate()!=null?
                        orderDetail.getOrderDate():"");

                // Delivery info is "<label>company,<label>number"; each part drops its 5-character label
                String orderDeliveryInfo = orderDetail.getOrderDeliveryInfo();
                // When delivery info is null or empty, the courier and tracking views keep their
                // layout text.
                if (!TextUtils.isEmpty(orderDeliveryInfo)){
                    // Example: "abcdeX1,abcde123" splits into "abcdeX1" and "abcde123", and
                    // dropping five characters from each leaves "X1" and "123".
                    String[] parts = orderDeliveryInfo.split(",");
                    String expressCompany = parts[0].substring(5);
                    String trackingNumber = parts[1].substring(5);
                    Log.e(TAG, "onSuccessGetIntegralOrderDetail: "+parts[0]+"=="+parts[1] );
                    Log.e(TAG, "onSuccessGetIntegralOrderDetail: "+expressCompany+"=="+expressCompany+
                            "=="+trackingNumber);
                    tvIntegralorderdetailExpresscompany.setText(expressCompany);
                    tvIntegralorderdetailTrackingnumber.setText(trackingNumber);
                }

            }
        }

        @Override
        public void onSuccessAffirmOrder(CommonResult commonResult) {
            Log.e(TAG, "onSuccessAffirmOrder: "+commonResult.toString() );
            // A positive status closes the screen; otherwise the returned message is toasted and
            // the user stays on the page.
            if (commonResult.getStatus()>0){
                finish();
            }else{
                Toast.makeText(IntegralOrderDetailActivity.this,commonResult.getReturnMsg()+"",
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String msg) {
            // Errors from either request are only logged, and the screen shows no message.
            Log.e(TAG, "onError: "+msg.toString() );
        }
    };




    /**
     * Reached through the binding class's listeners for the back arrow and the confirm view.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_integralorderdetail_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_integralorderdetail_commit:
                // Sends the code and timestamp computed in onCreate, not fresh ones.
                integralOrderDetailPredenter.affirmOrder(AppConstants.COMPANY_ID,code,timestamp,ordernumber);
                break;
        }
    }



}
