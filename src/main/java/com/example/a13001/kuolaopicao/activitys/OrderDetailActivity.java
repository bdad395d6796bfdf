/*
 * Shows one order, fetched by the number passed in the launching intent, and offers the actions
 * its current state allows. onCreate builds a request signature from a timestamp, attaches the
 * anonymous OrderDetailView callback to the presenter and asks for the order. initData then builds
 * the goods list and adapter that the reply fills. The reply's order status picks the header text,
 * the two bottom buttons and the delivery lines; those buttons ask the presenter to cancel or
 * confirm, or open the payment and logistics screens. Per-item buttons in the adapter ask about
 * after-sale or review state, and the replies open the matching screen for the remembered row.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.example.a13001.kuolaopicao.adapters.OrderDetailLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.OrderDetail;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.mvpview.OrderDetailView;
import com.example.a13001.kuolaopicao.presenter.OrderDetailPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class OrderDetailActivity extends BaseActivity {

    private static final String TAG = "OrderDetailActivity";
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_orderstate)
    TextView tvOrderstate;

    @BindView(R.id.ll_orderdetail_btn)
    LinearLayout llOrderdetailBtn;

    @BindView(R.id.iv_companyhead)
    ImageView ivCompanyhead;

    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;

    @BindView(R.id.tv_count2)
    TextView tvCount2;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.iv_order)
    ImageView ivOrder;

    @BindView(R.id.mlv_orderdetail)
    MyListView mlvOrderdetail;

    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;

    @BindView(R.id.btn1)
    Button btn1;

    @BindView(R.id.btn2)
    Button btn2;


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_orderdetail_ordernumber)
    TextView tvOrderdetailOrdernumber;
    @BindView(R.id.tv_orderdetail_ordertime)
    TextView tvOrderdetailOrdertime;
    @BindView(R.id.tv_orderdetail_payway)
    TextView tvOrderdetailPayway;
    @BindView(R.id.tv_orderdetail_deliverway)
    TextView tvOrderdetailDeliverway;
    @BindView(R.id.tv_orderdetail_totalprice)
    TextView tvOrderdetailTotalprice;
    @BindView(R.id.tv_orderdetail_yunfei)
    TextView tvOrderdetailYunfei;
    @BindView(R.id.tv_orderdetail_realpay)
    TextView tvOrderdetailRealpay;
    @BindView(R.id.tv_orderdetail_wuliugongsi)
    TextView tvOrderdetailWuliugongsi;
    @BindView(R.id.tv_orderdetail_wkuaididanhao)
    TextView tvOrderdetailWkuaididanhao;


    /**
     * Order status from the latest reply. It is 0 until the reply arrives, so the adapter is built
     * with 0 and only gets the real value through setmOrderStatus.
     */
    private int orderstatus;
    /**
     * Order number from the launching intent, used for cancel, confirm, logistics and after-sale
     * extras. ordersNumber holds the number the server returns.
     */
    private String orderNumber;
    private ArrayList<OrderDetail.OrderGoodsListBean> mList;
    private OrderDetailLvAdapter mAdapter;
    /**
     * The signature and its timestamp are computed once in onCreate and reused by every later
     * request from this screen. All calls therefore carry the same timestamp, however long the
     * screen stays open.
     */
    private String code;
    private String timestamp;
    private String ordersNumber;
    /**
     * Numeric order id from the reply, handed to the adapter and to the after-sale application
     * screen.
     */
    private int ordersId;
    /**
     * Row of the last after-sale tap, saved before the request so onSuccessGetShouHouDetail knows
     * which item to open. A second tap before the reply overwrites it, and the reply then opens
     * the later row.
     */
    private int mPosition;
    /**
     * Value sent as the "payid" extra to the payment screen, set from the payment name just before
     * that screen starts.
     */
    private int payid;

    //点击评价按钮的商品位置
    private int mPositionPingJia;

    /**
     * Created with this activity when the field is initialised; its view is attached in onCreate.
     */
    private OrderDetailPredenter orderDetailPredenter = new OrderDetailPredenter(this);
    private boolean ifrepairsCheck = false;  //判断是否售后过 默认为没有售后过
    private boolean ifPingJia = false;  //默认为 没有评价过

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        timestamp = Utils.getTimeStamp();
        // The signature is the MD5 of the "safetyCode" manifest meta value followed by the
        // timestamp. For example, meta "S" and timestamp "T" hash the string "ST".
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);
        Log.e("aaa", "--orderNumber---->" + orderNumber);
        tvTitleCenter.setText("订单详情");

        // The presenter is set up and the view attached before the request, so the reply has a
        // view to deliver to.
        orderDetailPredenter.onCreate();
        orderDetailPredenter.attachView(orderDetailView);
        orderDetailPredenter.getOrderDetail(AppConstants.COMPANY_ID, code, timestamp, orderNumber, "app");
        // The order reply writes into mList and mAdapter, both created here, so that reply must
        // arrive only after this call has run.
        initData();
    }


    private void initData() {
        mList = new ArrayList<>();
        Log.e("aaa", "initData: " + orderstatus);
        // orderstatus is still 0 here; the real status reaches the adapter later through
        // setmOrderStatus.
        mAdapter = new OrderDetailLvAdapter(this, mList, orderstatus);
        mlvOrderdetail.setAdapter(mAdapter);
        // Both adapter callbacks only save the row and start a request; the screen is chosen in
        // the reply handlers below.
        mAdapter.setBtnClickInterface(new OrderDetailLvAdapter.btnClickInterface() {
            @Override
            public void doClickBtn2(int position) {
                mPosition = position;
                // The after-sale lookup is keyed by the tapped row's cart id and commodity id.
                orderDetailPredenter.getShouHouDetail(AppConstants.COMPANY_ID, code, timestamp, String.valueOf(mList.get(position).getCartId())
                        , String.valueOf(mList.get(position).getCommodityId()), "app");

                Log.e(TAG, "doClickBtn2: " + ifrepairsCheck);
            }

            @Override
            public void doClickBtn1(int position) {
                mPositionPingJia = position;
                //传入购物车id，如果已经评价，则到详情界面，如果未评价，则到评价界面。
                orderDetailPredenter.getGoodsEvaluateDetail(AppConstants.COMPANY_ID, code, timestamp, String.valueOf(mList.get(position).getCartId()), "app");
            }
        });

    }

    /**
     * Callbacks the presenter calls with server replies. Each one tests a status or detail field
     * to choose between the success and failure paths.
     */
    OrderDetailView orderDetailView = new OrderDetailView() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccessGetOrderDetail(OrderDetail orderDetail) {
            Log.e(TAG, "onSuccessGetOrderDetail: " + orderDetail.toString());
            // A status above 0 means success. Otherwise only the server message is toasted, and
            // the list and labels keep their current contents.
            if (orderDetail.getStatus() > 0) {
                ordersId = orderDetail.getOrdersId();
                // addAll appends, so a second successful reply on this screen would list the goods
                // twice.
                mList.addAll(orderDetail.getOrderGoodsList());

                mAdapter.notifyDataSetChanged();
                orderstatus = orderDetail.getOrderStatus();
                mAdapter.setmOrderId(ordersId);
                ordersNumber = orderDetail.getOrdersNumber();
                mAdapter.setmOrderNumber(ordersNumber);
                mAdapter.setmOrderStatus(orderstatus);
                // Only statuses 1 to 4 are handled. Any other value leaves the button bar and
                // delivery lines as the layout defines them, while the common fields after the
                // switch are still filled.
                switch (orderstatus) {
                    case 1:
                        tvOrderstate.setText("待付款");
                        btn1.setText("取消订单");
                        btn2.setText("去支付");
                        llOrderdetailBtn.setVisibility(View.VISIBLE);

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancels by the intent's order number; onSuccessCancelOrder
                                // closes the screen when the server accepts.
                                orderDetailPredenter.cancelOrder(AppConstants.COMPANY_ID, code, timestamp, orderNumber);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The payment screen gets the order number and the all-inclusive
                                // total from the reply, not from the intent.
                                Intent intent = new Intent(OrderDetailActivity.this, OnLinePayActivity.class);
                                intent.putExtra("orderNumber", orderDetail.getOrdersNumber());
                                intent.putExtra("totalprice", orderDetail.getOrderAllTotalprice());
                                String ordersZffs = orderDetail.getOrdersZffs();
                                // A null or unknown name sends -1, which the pay screen treats
                                // as no payment way.
                                switch (ordersZffs != null ? ordersZffs : ""){
                                    // Each known payment name maps to a fixed id: the four names,
                                    // in the order listed, give 5, 0, 2 and 4.
                                    case "微信支付":
                                        payid=5;
                                           break;
                                    case "余额支付":
                                            payid=0;
                                            break;
                                    case "银行转账":
                                           payid=2;
                                         break;
                                    case "支付宝":
                                           payid=4;
                                         break;
                                    default:
                                           payid=-1;
                                         break;
                                }
                                intent.putExtra("payid", payid);
                                startActivity(intent);
                            }
                        });
                        tvOrderdetailWuliugongsi.setVisibility(View.GONE);
                        tvOrderdetailWkuaididanhao.setVisibility(View.GONE);
                        break;
                    case 2:

                        // Awaiting shipment: there are no actions and nothing to track, so the bar
                        // and both delivery lines are hidden.
                        tvOrderstate.setText("待发货");
                        btn1.setVisibility(View.GONE);
                        btn2.setVisibility(View.GONE);

                        llOrderdetailBtn.setVisibility(View.GONE);
                        tvOrderdetailWuliugongsi.setVisibility(View.GONE);
                        tvOrderdetailWkuaididanhao.setVisibility(View.GONE);

                        break;
                    case 3:

                        // Awaiting receipt: btn1 opens logistics and btn2 confirms receipt.
                        tvOrderstate.setText("待收货");
                        llOrderdetailBtn.setVisibility(View.VISIBLE);
                        btn1.setText("查看物流");
                        btn2.setText("确认收货");

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The logistics screen always gets the intent's order number under
                                // "ordernumber"; the courier company is added only when parsing
                                // succeeds.
                                Intent intent = new Intent(OrderDetailActivity.this, LogisticsInfoActivity.class);
                                intent.putExtra("ordernumber", orderNumber);
                                try {
                                    //获取快递单号和快递公司 发货时间
                                    String[] kuaididanhao = orderDetail.getOrderDeliveryInfo().split(",");
                                    // Pattern.quote is needed because split takes a regex and a
                                    // bare "|" is an empty alternation that splits between every
                                    // character. Info "a|X,b|123" gives company "X"; if it is null
                                    // or lacks the company, the extra is left out and the activity
                                    // still starts.
                                    String[] split = kuaididanhao[0].split(Pattern.quote("|"));
                                    intent.putExtra("kuaidigongsi", split[1]);
                                    //传到下个界面 查看物流状态
                                } catch (Exception e) {

                                }
                                startActivity(intent);
                            }
                        });
                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Confirms receipt by the intent's order number;
                                // onSuccessAffirmOrder closes the screen on success.
                                orderDetailPredenter.affirmOrder(AppConstants.COMPANY_ID, code, timestamp, orderNumber);
                            }
                        });
                        //再赋值头部的快递公司和快递单号
                        tvOrderdetailWuliugongsi.setVisibility(View.VISIBLE);
                        tvOrderdetailWkuaididanhao.setVisibility(View.VISIBLE);
                        // The delivery info is expected as "label|company,label|number". For
                        // example, "a|X,b|123" shows company X and number 123. The lines are made
                        // visible before parsing, so a null or short string leaves them visible
                        // with the layout text, and the exception is swallowed.
                        try {
                            String deliveryInfo = orderDetail.getOrderDeliveryInfo();
                            String[] split = deliveryInfo.split(",");
                            String[] kuaigongsi = split[0].split(Pattern.quote("|"));
                            String[] kuaididanhao = split[1].split(Pattern.quote("|"));
                            tvOrderdetailWuliugongsi.setText("快递公司：" + kuaigongsi[1]);
                            tvOrderdetailWkuaididanhao.setText("快递单号：" + kuaididanhao[1]);
                        } catch (Exception e) {

                        }

                        break;
                    case 4:

                        // Signed for: the button texts are set but the bar is hidden. Review and
                        // after-sale actions here come from the per-item buttons in the adapter.
                        tvOrderstate.setText("已签收");
                        btn1.setText("评价");
                        btn2.setText("售后");
                        llOrderdetailBtn.setVisibility(View.GONE);

                        // This is the same parse as for status 3, but the lines become visible
                        // only after both parts parse. A malformed string therefore leaves them as
                        // the layout defines.
                        try {
                            String deliveryInfo = orderDetail.getOrderDeliveryInfo();
                            String[] split = deliveryInfo.split(",");
                            String[] kuaigongsi = split[0].split(Pattern.quote("|"));
                            String[] kuaididanhao = split[1].split(Pattern.quote("|"));
                            tvOrderdetailWuliugongsi.setVisibility(View.VISIBLE);
                            tvOrderdetailWkuaididanhao.setVisibility(View.VISIBLE);
                            tvOrderdetailWuliugongsi.setText("快递公司：" + kuaigongsi[1]);
                            tvOrderdetailWkuaididanhao.setText("快递单号：" + kuaididanhao[1]);
                        } catch (Exception e) {

                        }


                        break;
                }
                // Name and phone are joined without a null check, so a missing value shows as
                // "null" through Java string concatenation. The fields below fall back to an empty
                // string instead.
                tvName.setText("收货人：" + orderDetail.getReceiptName() + "           " + orderDetail.getReceiptPhone());
                tvAddress.setText(orderDetail.getReceiptAddress() != null ? "地址" + orderDetail.getReceiptAddress() : "");
                tvOrderdetailOrdernumber.setText(orderDetail.getOrdersNumber() != null ? "订单编号：" + orderDetail.getOrdersNumber() : "");
                tvOrderdetailOrdertime.setText(orderDetail.getOrderDate() != null ? "下单时间：" + orderDetail.getOrderDate() : "");
                tvOrderdetailPayway.setText(orderDetail.getOrdersZffs() != null ? "支付方式：" + orderDetail.getOrdersZffs() : "");
                tvOrderdetailDeliverway.setText(orderDetail.getOrderDeliveryType() != null ? "送货方式：" + orderDetail.getOrderDeliveryType() : "");
                // Prices are concatenated as returned by their getters, with no rounding or
                // formatting applied here.
                tvOrderdetailTotalprice.setText("¥" + orderDetail.getOrderTotalprice());
                tvOrderdetailYunfei.setText("+¥" + orderDetail.getOrderFreight());
                tvOrderdetailRealpay.setText(orderDetail.getOrderAllTotalprice() + "");

            } else {
                Toast.makeText(OrderDetailActivity.this, "" + orderDetail.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessCancelOrder(CommonResult result) {
            // On success the message is toasted and the screen finishes, returning to the previous
            // one. On failure it only toasts and stays open.
            if (result.getStatus() > 0) {
                // 回退到前一个界面
                Toast.makeText(OrderDetailActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
                OrderDetailActivity.this.finish();
            } else {
                Toast.makeText(OrderDetailActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onSuccessAffirmOrder(CommonResult result) {
            // Mirrors the cancel reply: success toasts and finishes, failure only toasts.
            if (result.getStatus() > 0) {
                //回调请求成功
                Toast.makeText(OrderDetailActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
                OrderDetailActivity.this.finish();
            } else {
                // 回调请求失败
                Toast.makeText(OrderDetailActivity.this, "" + result.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 获取售后详情
         * @param detail
         */
        @Override
        public void onSuccessGetShouHouDetail(ShouHouDetail detail) {
            Log.e(TAG, "onSuccessGetShouHouDetail: " + detail.toString());
            //回调成功 进行判断
            if (detail.getRepairsCheck() == 0) {
                //为0 没有进行售后
                ifrepairsCheck = false;

            } else {
                ifrepairsCheck = true;
            }
            // The adapter is told the after-sale state before the screen navigates away.
            mAdapter.setIfSHouHou(ifrepairsCheck);
            Log.e(TAG, "onSuccessGetShouHouDetail: " + mPosition);
            // If after-sale already exists, the progress screen gets the cart id, commodity id and
            // intent order number. Otherwise the application screen gets the row's full item data,
            // the numeric order id and the order number.
            if (ifrepairsCheck) {
                //直接跳到售后进度界面
                Intent intent = new Intent(OrderDetailActivity.this, ShouHouDetailActivity.class);
                intent.putExtra("cartid", mList.get(mPosition).getCartId());
                intent.putExtra("commodityid",mList.get(mPosition).getCommodityId());
                intent.putExtra("orderid",orderNumber);
                startActivity(intent);
            } else {
                Intent intent = new Intent(OrderDetailActivity.this, ApplyAfterSaleActivity.class);
                intent.putExtra("cartid", mList.get(mPosition).getCartId());
                intent.putExtra("commodityId",mList.get(mPosition).getCommodityId());
                intent.putExtra("cartimg",mList.get(mPosition).getCartImg());
                intent.putExtra("number",mList.get(mPosition).getCommodityNumber());
                intent.putExtra("price",mList.get(mPosition).getCommodityXPrice());
                intent.putExtra("property",mList.get(mPosition).getCommodityProperty());
                intent.putExtra("name",mList.get(mPosition).getCommodityName());
                intent.putExtra("orderid",ordersId);
                intent.putExtra("ordernumber",orderNumber);
                startActivity(intent);  //跳到申请售后的界面 没有进行售后
            }

        }


        @Override
        public void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail detail) {
            Log.e(TAG, "onSuccessGetGoodsEvaluateDetail: " + detail);
            //cid为0 表示 没有评价
            if (detail.getCid() > 0) {
                ifPingJia = true; //已经评价过
            } else {
                ifPingJia = false;
            }
            if (ifPingJia) {
                // The review detail screen needs only the cart id, while the review form below
                // needs the item's image, count, price, property and name.
                Intent intent = new Intent(OrderDetailActivity.this, GooodsEvaluateDetailActivity.class);
                intent.putExtra("cartid",mList.get(mPositionPingJia).getCartId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(OrderDetailActivity.this, GoEvaluateActivity.class);
                intent.putExtra("cartid", mList.get(mPositionPingJia).getCartId());
                intent.putExtra("commodityId",mList.get(mPositionPingJia).getCommodityId());
                intent.putExtra("cartimg",mList.get(mPositionPingJia).getCartImg());
                intent.putExtra("number",mList.get(mPositionPingJia).getCommodityNumber());
                intent.putExtra("price",mList.get(mPositionPingJia).getCommodityXPrice());
                intent.putExtra("property",mList.get(mPositionPingJia).getCommodityProperty());
                intent.putExtra("name",mList.get(mPositionPingJia).getCommodityName());
                startActivity(intent);
            }

        }


        @Override
        public void onError(String errormsg) {
            // Errors are only logged: no message is shown and the views stay unchanged.
            Log.e(TAG, "onError: " + errormsg);
        }
    };


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        // Only the title back icon is bound here; it behaves like the system back key.
        switch (view.getId()) {
            case R.id.iv_title_back:
                this.onBackPressed();
                break;
        }
    }
}
