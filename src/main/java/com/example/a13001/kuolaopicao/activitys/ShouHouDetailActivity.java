/*
 * Shows one after-sale request. onCreate binds the views and shares mList with the picture list
 * adapter. It reads the cart, commodity and order extras, signs the request with an MD5 of the
 * manifest's "safetyCode" value plus a timestamp, and calls getShouHouDetail. That call runs the
 * DataManager request on an IO thread and keeps the emitted result in mShouHouDetail. On
 * completion, on the main thread, it either fills the screen through showDetail or toasts the
 * server's message. Requests are held in mCompositeSubscription and are unsubscribed in onDestroy.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.AfterSaleLvAdapter;
import com.example.a13001.kuolaopicao.adapters.ShouHouDetailLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 售后详情: the after-sale request of one order line (extras "cartid", "commodityid", "orderid"),
 * its status, type, reason, description, pictures and goods line.
 */
public class ShouHouDetailActivity extends BaseActivity {

    private static final String TAG = "ShouHouDetailActivity";

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_shouhoudetail_status)
    TextView tvShouhoudetailStatus;
    @BindView(R.id.tv_shouhoudetail_reason)
    TextView tvShouhoudetailReason;
    @BindView(R.id.iv_shouhoudetail_goodsimage)
    ImageView ivShouhoudetailGoodsimage;
    @BindView(R.id.tv_shouhoudetail_goodsname)
    TextView tvShouhoudetailGoodsname;
    @BindView(R.id.tv_shouhoudetail_goodsproperty)
    TextView tvShouhoudetailGoodsproperty;
    @BindView(R.id.tv_shouhoudetail_goodsprice)
    TextView tvShouhoudetailGoodsprice;
    @BindView(R.id.tv_shouhoudetail_orderid)
    TextView tvShouhoudetailOrderid;
    @BindView(R.id.tv_shouhoudetail_type)
    TextView tvShouhoudetailType;
    @BindView(R.id.tv_shouhoudetail_num)
    TextView tvShouhoudetailNum;
    @BindView(R.id.tv_shouhoudetail_time)
    TextView tvShouhoudetailTime;
    @BindView(R.id.tv_shouhoudetail_content)
    TextView tvShouhoudetailContent;
    @BindView(R.id.mlv_shouhoudetail_images)
    MyListView mlvShouhoudetailImages;

    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    private ShouHouDetail mShouHouDetail;
    private ZProgressHUD zProgressHUD;
    /**
     * This is the same list instance the adapter reads, so showDetail changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    private List<String> mList = new ArrayList<>();
    private ShouHouDetailLvAdapter mAdapter;
    /**
     * The int extras default to 0 when missing, and are then sent as "0".
     */
    private int mCartId;
    private int mCommodityId;
    private String mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_hou_detail);
        ButterKnife.bind(this);
        tvTitleCenter.setText("售后详情");
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        zProgressHUD = new ZProgressHUD(this);
        mAdapter = new ShouHouDetailLvAdapter(this, mList);
        mlvShouhoudetailImages.setAdapter(mAdapter);
        mCartId = getIntent().getIntExtra("cartid", 0);
        mCommodityId = getIntent().getIntExtra("commodityid", 0);
        // OrderDetailActivity sends the order number (String), AfterSaleListActivity the order id (int).
        mOrderId = getIntent().getExtras() != null ? String.valueOf(getIntent().getExtras().get("orderid")) : "";
        // The same timestamp is sent with the request next to the code that was built from it.
        String timeStamp = Utils.getTimeStamp();
        String code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        //订单条目id, 商品id
        getShouHouDetail(AppConstants.COMPANY_ID, code, timeStamp, String.valueOf(mCartId), String.valueOf(mCommodityId), "app");
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

    public void getShouHouDetail(String companyId, String code, String timeStamp, String cartId, String goodsId, String from) {
        // The progress dialog is dismissed in onCompleted, or with a failure mark in onError.
        zProgressHUD.show();
        // The request is added to the composite so that onDestroy can cancel it if the screen
        // closes first.
        mCompositeSubscription.add(manager.getShouHouDetail(companyId, code, timeStamp, cartId, goodsId, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShouHouDetail>() {
                    @Override
                    public void onCompleted() {
                        zProgressHUD.dismiss();
                        // A positive status fills the screen; zero or below only shows the
                        // server's returnMsg, and the views keep their layout defaults.
                        if (mShouHouDetail.getStatus() > 0) {
                            showDetail(mShouHouDetail);
                        } else {
                            toast(mShouHouDetail.getReturnMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        zProgressHUD.dismissWithFailure();
                    }

                    @Override
                    public void onNext(ShouHouDetail shouHouDetail) {
                        // This only stores the result; drawing waits for onCompleted, so the last
                        // value emitted is the one shown.
                        mShouHouDetail = shouHouDetail;
                    }
                }));
    }

    private void showDetail(ShouHouDetail detail) {
        // Status and type are named as in the after-sale list.
        tvShouhoudetailStatus.setText(AfterSaleLvAdapter.stateName(detail.getRepairsStatus()));
        // An empty or null reason shows as "无".
        tvShouhoudetailReason.setText(!TextUtils.isEmpty(detail.getRepairsReason()) ? detail.getRepairsReason() : "无");
        GlideUtils.setNetImage(this, "http:" + detail.getCartImg(), ivShouhoudetailGoodsimage);
        tvShouhoudetailGoodsname.setText(detail.getCommodityName() != null ? detail.getCommodityName() : "");
        tvShouhoudetailGoodsproperty.setText(detail.getCommodityProperty() != null ? detail.getCommodityProperty() : "");
        // The pattern always gives two decimals: 12.5 shows as "¥12.50" and 3 as "¥3.00".
        tvShouhoudetailGoodsprice.setText("¥" + new DecimalFormat("0.00").format(detail.getCommodityXPrice()));
        // When the server sends no order number, the value from the "orderid" extra is shown
        // instead.
        tvShouhoudetailOrderid.setText(!TextUtils.isEmpty(detail.getOrdersNumber()) ? detail.getOrdersNumber() : mOrderId);
        tvShouhoudetailType.setText(AfterSaleLvAdapter.typeName(detail.getRepairsType()));
        tvShouhoudetailNum.setText(String.valueOf(detail.getRepairsNumber()));
        tvShouhoudetailTime.setText(detail.getRepairsTime() != null ? detail.getRepairsTime() : "");
        tvShouhoudetailContent.setText(detail.getRepairsContent() != null ? detail.getRepairsContent() : "");
        // The list is cleared first so that a second call to showDetail doesn't append the
        // pictures twice.
        mList.clear();
        if (!TextUtils.isEmpty(detail.getRepairsImages())) {
            // Paths are '|'-separated and scheme-relative, as sent with the request.
            for (String path : detail.getRepairsImages().split(Pattern.quote("|"))) {
                // Doubled or leading separators produce empty pieces, which are skipped. For
                // example, "//h/a.jpg||//h/b.jpg" yields two URLs.
                if (!TextUtils.isEmpty(path)) {
                    mList.add("http:" + path);
                }
            }
        }
        // The list view only redraws after this notification, because the list itself was changed
        // in place.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops delivery of a pending result, so the observer no longer touches
        // views after the activity is destroyed.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
