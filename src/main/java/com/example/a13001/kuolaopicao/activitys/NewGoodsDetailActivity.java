/*
 * Shows one product and lets the user pick a specification and add it to the cart or buy it
 * directly. On every resume the activity asks GoodsDetailPredenter for the login state, detail,
 * specification parameters, favorite state and cart count. The answers come back to the anonymous
 * goodsDetailView, which fills the banner pager, dots, labels and an HTML detail page. A popup
 * offers first- and second-level specification tags and a quantity, and each pick is kept as JSON
 * through SPUtils under the product id so it returns on the next visit. Every cart request goes
 * through addShopCar, and the field type is set just before each call so the shared result
 * callback knows whether to toast or open an order-confirmation screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.a13001.kuolaopicao.MainActivity;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.BannerAdapter;
import com.example.a13001.kuolaopicao.adapters.GoodsDetailTuiJianLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.event.AddShopCarEvent;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.DetailGoods;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.example.a13001.kuolaopicao.modle.GoodsParameters;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.Result;
import com.example.a13001.kuolaopicao.modle.SelectParameters;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.mvpview.GoodsDetailView;
import com.example.a13001.kuolaopicao.presenter.GoodsDetailPredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.MyWebViewClient;
import com.example.a13001.kuolaopicao.utils.SPUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */

public class NewGoodsDetailActivity extends BaseActivity {

    private static final String TAG = "NewGoodsDetailActivity";
    @BindView(R.id.vp_goodsdetail)
    ViewPager vpGoodsdetail;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.ll_choose_params)
    LinearLayout llChooseParams;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    /**
     * Holds the page-indicator dots; child i is the dot for banner entry i and is rebuilt on each
     * detail load.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_gooddetail_back)
    ImageView ivGooddetailBack;
    @BindView(R.id.iv_gooddetail_share)
    ImageView ivGooddetailShare;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.tv_add_shopcar)
    TextView tvAddShopcar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_goodsdetail_text1)
    TextView tvGoodsdetailText1;
    /**
     * The "selected" label is written by initData from the stored selection, then by the
     * parameters callback, then by each tag click in the popup, so the last writer wins.
     */
    @BindView(R.id.tv_choosed)
    TextView tvChoosed;
    @BindView(R.id.tv_goodsdetail_yuanjia)
    TextView tvGoodsdetailYuanjia;
    /**
     * Shows the cart sum from onSuccessGetShopCarGoods; it refreshes on resume and after each
     * add-to-cart result.
     */
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.ll_gooddetail_evaluate)
    LinearLayout llGooddetailEvaluate;
    @BindView(R.id.ll_gooddetail_queandans)
    LinearLayout llGooddetailQueandans;
    /**
     * Replaced by a new PopupWindow on every showPopUpWindow call; the add-to-cart result callback
     * dismisses the current one after success for types 0 and 1.
     */
    private PopupWindow popWnd;
    private Button mBtnCommit;
    private ImageView mIvClose;
    /**
     * The product id as a string, taken from the detail response and passed to the web view
     * client.
     */
    private String mContent = null;
    /**
     * First-level index of the most recent first-level tag click; the second-level listener reads
     * it to name parameter1.
     */
    private int mPosition = 0;
    private int mPositionTwo = 0;
    private String mChooseOne = "";
    private String mChooseTwo = "";
    //0--加入购物车   1--立即购买   2--积分兑换   3--促销秒杀
    private int type = -1;
    private BannerAdapter bannerAdapter;
    private String elite = "";//加精
    private String hot = "";//热门
    private String xinpin = "";//新品
    private String cuxiao = "";//促销
    private String order = "";//排序
    private String specialid = "";//专题
    private String price1 = "";//最低价格
    private String price2 = "";
    private DecimalFormat df;
    private String keyword = "";
    private String excludeid = "";
    private int pageindex = 1;
    private String classifyid = "";
    /**
     * Built at field initialization with this activity; the view is attached in initData, before
     * any request is made in onResume.
     */
    private GoodsDetailPredenter goodsDetailPredenter = new GoodsDetailPredenter(this);
    /**
     * Null until onSuccess delivers the parameters; the pay branch checks for that before indexing
     * into it.
     */
    private GoodsParameters mGoodsParameters;
    /**
     * Names of the first-level attributes, rebuilt each time the popup shows a first-level row.
     */
    private List<String> mListTitle;
    /**
     * Together with mPosition2 this picks which attribute and which data entry addShopCar buys.
     * Both default to 0, which means the first attribute and its first entry.
     */
    private int mPosition1;
    private int mPosition2;
    /**
     * Base price formatted with two decimals, for example 9.9 becomes "9.90". It is set only when
     * no stored selection price is used, and the popup shows it until parameter data replaces it.
     */
    private String mPrice;
    private String mGoodsName;
    /**
     * The selection parsed once in initData; later stores through SPUtils do not update this
     * object.
     */
    private SelectParameters savedSelection;
    private String mSelectParameters;
    private String mBaseurl;
    private List<GoodsList.ListBean> mList;
    private GoodsDetailTuiJianLvAdapter mAdapter;
    /**
     * Raw pager position from the last page change, before the modulo is applied.
     */
    private int mCurrentposition;
    /**
     * A new HUD is made on every resume; the login-status, detail and error callbacks dismiss it.
     */
    private ZProgressHUD zProgressHUD;
    /**
     * Receives every presenter result. Several methods reach for element 0 of the response lists,
     * so each handler relies on the response shape it expects.
     */
    private GoodsDetailView goodsDetailView = new GoodsDetailView() {
        @Override
        public void onSuccessLoginStatus(LoginStatus loginStatus) {
            Log.e(TAG, "onSuccessLoginStatus: " + loginStatus.toString());
            zProgressHUD.dismiss();
            // A positive status sets ifLogin to 1, and anything else sets 0. Until this answer
            // arrives ifLogin keeps its int default of 0, so the cart and pay buttons send the
            // user to login.
            if (loginStatus.getStatus() > 0) {
                ifLogin = 1;
            } else {
                ifLogin = 0;
            }

        }

        @Override
        public void onSuccessGoodsDetail(DetailGoods detailGoods) {
            zProgressHUD.dismiss();
            Log.e(TAG, "onSuccessGoodsDetail: " + detailGoods.toString());
            List<String> videoList = new ArrayList<>();
            // Only a positive status fills the page, and every field comes from the first content
            // element. Any other status shows a failure toast and leaves the views as they were.
            if (detailGoods.getStatus() > 0) {
                classifyid = String.valueOf(detailGoods.getContent().get(0).getClassid());
                // Stored without a scheme; the popup image and the share image both prefix it with
                // "http:".
                mLogoImage = detailGoods.getContent().get(0).getImages();
                if (TextUtils.isEmpty(detailGoods.getContent().get(0).getText1())) {
                    tvGoodsdetailText1.setVisibility(View.GONE);
                } else {
                    tvGoodsdetailText1.setVisibility(View.VISIBLE);
                    tvGoodsdetailText1.setText(detailGoods.getContent().get(0).getText1());
                }
                // Fields or its first entry may be missing, so the exception is swallowed and the
                // video stays optional. When a video exists it goes first, so it becomes banner
                // entry 0.
                try {
                    if (!TextUtils.isEmpty(detailGoods.getFields().get(0).getMY_video()) && !" ".equals(detailGoods.getFields().get(0).getMY_video())) {
                        videoList.add(detailGoods.getFields().get(0).getMY_video());
                    }
                } catch (Exception e) {

                }
                String imagesAll = detailGoods.getContent().get(0).getImagesAll();
                // A comma-separated list is split into entries, for example "a.jpg,b.jpg" gives
                // two. Without a comma the whole string becomes one entry, so a product with a
                // video and that two-image list ends with three entries and three dots.
                if (imagesAll.contains(",")) {
                    String[] split = imagesAll.split(",");
                    for (int i = 0; i < split.length; i++) {
                        videoList.add(split[i]);
                    }
                } else {
                    videoList.add(imagesAll);
                }
                Log.e(TAG, "onNext: " + videoList.toString());
                // One grey dot is added per banner entry. Dot index i always matches videoList
                // index i, which the page listener relies on. Each resume loads the detail again,
                // so the dots and the page listener of the load before go first.
                llContainer.removeAllViews();
                for (int i = 0; i < videoList.size(); i++) {
                    ImageView imageView = new ImageView(NewGoodsDetailActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 10, 10);
                    imageView.setLayoutParams(params);
                    imageView.setImageResource(R.drawable.shape_point_hui);
                    llContainer.addView(imageView);
                }
                ((ImageView) llContainer.getChildAt(0)).setImageResource(R.drawable.shape_point_h);
                // A new adapter is built for each load, so onBackPressed and onStop stop video
                // only on the adapter from the latest load.
                bannerAdapter = new BannerAdapter(NewGoodsDetailActivity.this);
                bannerAdapter.update(videoList);
                vpGoodsdetail.setAdapter(bannerAdapter);
                vpGoodsdetail.clearOnPageChangeListeners();
                vpGoodsdetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e(TAG, "onPageSelected: " + position);
                        Log.e(TAG, "onPageSelected:111 " + position % videoList.size());
                        // The modulo maps a pager position back to a list entry, for example with
                        // three entries position 7 maps to entry 1. Leaving any entry whose URL
                        // does not contain ".mp4" calls setVideoDestory on the adapter.
                        if (!videoList.get(position % videoList.size()).contains(".mp4")) {
                            bannerAdapter.setVideoDestory();
                        }
                        mCurrentposition = position;
                        // Exactly one dot, the one at the mapped index, gets the highlighted
                        // drawable, and all the others are reset to grey.
                        for (int i = 0; i < videoList.size(); i++) {
                            if (i == position % videoList.size()) {
                                ((ImageView) llContainer.getChildAt(position % videoList.size())).setImageResource(R.drawable.shape_point_h);
                            } else {
                                ((ImageView) llContainer.getChildAt(i)).setImageResource(R.drawable.shape_point_hui);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // A null title becomes an empty string, which the popup also shows as the product
                // name.
                mGoodsName = detailGoods.getContent().get(0).getTitle() != null ? detailGoods.getContent().get(0).getTitle() : "";
                tvGoodsName.setText(mGoodsName);
                // In points-exchange mode the raw price is shown after a points label, without the
                // currency sign or two-decimal formatting.
                if ("积分兑换".equals(mType)) {
                    tvGoodsPrice.setText("积分：" + detailGoods.getContent().get(0).getPrice());
                } else {
                    // A price kept in the stored selection wins over the base price. In that case
                    // mPrice is not assigned, so it keeps whatever value it already had.
                    if (savedSelection != null) {
                        String price = savedSelection.getPrice();
                        if (!TextUtils.isEmpty(price)) {
                            tvGoodsPrice.setText("¥" + price);
                        } else {
                            df = new DecimalFormat("0.00");
                            String formattedPrice = df.format(detailGoods.getContent().get(0).getPrice());
                            tvGoodsPrice.setText("¥" + formattedPrice);
                            mPrice = formattedPrice;
                        }
                    } else {
                        df = new DecimalFormat("0.00");
                        String formattedPrice = df.format(detailGoods.getContent().get(0).getPrice());
                        tvGoodsPrice.setText("¥" + formattedPrice);
                        mPrice = formattedPrice;
                    }
                }
                // The product id, not the HTML body, is what reaches setWebView, and the web view
                // client is built with it.
                mContent = String.valueOf(detailGoods.getContent().get(0).getId());
                setWebView(mContent);
                // This local df hides the field of the same name and formats price2, which is
                // shown struck through as the original price.
                DecimalFormat df = new DecimalFormat("0.00");
                String originalPrice = df.format(detailGoods.getContent().get(0).getPrice2());
                tvGoodsdetailYuanjia.setText("¥" + originalPrice);
                tvGoodsdetailYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            } else {
                Toast.makeText(NewGoodsDetailActivity.this, "商品详情获取失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(GoodsParameters goodsParameters) {
            Log.e(TAG, "onSuccess: " + goodsParameters.toString());
            // Keeping the parameters enables the pay button and the popup tags. The label joins
            // the first attribute's xh directly to its first entry's gg with no separator. Because
            // this answer comes after initData, it overwrites the label that initData built from
            // the stored selection.
            mGoodsParameters = goodsParameters;
            tvChoosed.setText("已选：" + goodsParameters.getShop_attribute().get(0).getShop_attribute_xh()
                    + goodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_gg());
        }

        @Override
        public void onSuccessIfCollect(CommonResult commonResult) {
            Log.e(TAG, "onSuccessIfCollect: " + commonResult.toString());
            int status = commonResult.getStatus();
            // -1 and -2 only toast. 2 sets the filled heart and 0 the outline heart, and any other
            // status changes nothing.
            switch (status) {
                case -1:
                    Toast.makeText(NewGoodsDetailActivity.this, "会员未登录", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(NewGoodsDetailActivity.this, "参数ID不正确", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    //已收藏
                    ivCollect.setImageResource(R.drawable.img_gooddetail_love);
                    break;
                case 0:
                    //未收藏
                    ivCollect.setImageResource(R.drawable.img_gooddetail_lover);
                    break;
            }
        }

        @Override
        public void onSuccessAddShopCar(Result result) {
            Log.e(TAG, "onSuccessAddShopCar: " + result.toString());
            //刷新数据，更新购物车数量
            goodsDetailPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
            int status = result.getStatus();
            // Statuses -1 through 4 are failure toasts and 10 is success. Any other value changes
            // nothing.
            switch (status) {
                case -1:
                    Toast.makeText(NewGoodsDetailActivity.this, "加入购物车失败，发生意外错误", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(NewGoodsDetailActivity.this, "加入购物车失败，会员未登录 ", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(NewGoodsDetailActivity.this, " 加入购物车失败，商品已下架  ", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(NewGoodsDetailActivity.this, " 加入购物车失败，超出购买数量 ", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(NewGoodsDetailActivity.this, "加入购物车失败，超出库存数量", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(NewGoodsDetailActivity.this, "加入购物车失败，积分不足", Toast.LENGTH_SHORT).show();
                    break;
                case 10:
                    // The branch taken depends on type, which the caller set just before
                    // addShopCar. Type 0 toasts, closes the popup and posts the event; types 1 and
                    // 3 open AffirmOrderActivity with the cart id; type 2 opens
                    // AffirmIntegralOrderActivity. At the starting value of -1 no branch runs.
                    if (type == 0) {

                        Toast.makeText(NewGoodsDetailActivity.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                        if (popWnd != null) {
                            popWnd.dismiss();
                        }
                        // This activity's own subscriber takes only String events, so it does not
                        // receive this AddShopCarEvent itself.
                        EventBus.getDefault().post(new AddShopCarEvent("成功"));
                    } else if (type == 1) {
                        //加入购物车成功，跳转到确认订单
                        if (popWnd != null) {
                            popWnd.dismiss();
                        }
                        startActivity(new Intent(NewGoodsDetailActivity.this, AffirmOrderActivity.class)
                                .putExtra("cartId", result.getCartId()));
                    } else if (type == 2) {
                        //加入购物车成功，跳转到确认订单
                        startActivity(new Intent(NewGoodsDetailActivity.this, AffirmIntegralOrderActivity.class)
                                .putExtra("cartId", result.getCartId()));
                    } else if (type == 3) {
                        //加入购物车成功，跳转到确认订单
                        startActivity(new Intent(NewGoodsDetailActivity.this, AffirmOrderActivity.class)
                                .putExtra("cartId", result.getCartId()));
                    }
                    break;
            }


        }

        @Override
        public void onSuccessSetCollect(CommonResult result) {
            Log.e(TAG, "onSuccessSetCollect: " + result.toString());
            int status = result.getStatus();
            // 2 means the product is now a favorite and 1 means it was removed; status 0 has no
            // case here. Both handled cases also ask ifCollect again, and that answer sets the
            // icon once more.
            switch (status) {
                case -1:
                    Toast.makeText(NewGoodsDetailActivity.this, "会员未登录", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(NewGoodsDetailActivity.this, "参数ID不正确", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    //已收藏成功
                    goodsDetailPredenter.ifCollect(AppConstants.COMPANY_ID, mGoodId);
                    ivCollect.setImageResource(R.drawable.img_gooddetail_love);
                    break;
                case 1:
                    //取消收藏成功
                    goodsDetailPredenter.ifCollect(AppConstants.COMPANY_ID, mGoodId);
                    ivCollect.setImageResource(R.drawable.img_gooddetail_lover);
                    break;
            }
        }

        @Override
        public void onSuccessGetShopCarGoods(ShopCarGoods shopCarGoods) {
            Log.e(TAG, "onSuccessGetShopCarGoods: " + shopCarGoods.toString());
            // The count changes only on a positive status; otherwise the previous number stays.
            if (shopCarGoods.getStatus() > 0) {
                tvShopcarNum.setText("" + shopCarGoods.getSum());
            }
        }

        @Override
        public void onSuccessGetGoodList(GoodsList goodsList) {
            // Results are appended to mList rather than replacing it, and then the adapter is told
            // to redraw.
            if (goodsList.getStatus() > 0) {
                mList.addAll(goodsList.getList());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String err) {
            Log.e(TAG, "onError: " + err);
            // Any failed request ends the HUD with the failure style, whichever request it was.
            zProgressHUD.dismissWithFailure();
        }
    };
    /**
     * Read from the "good_id" extra with a default of 0. Its string form is also the SPUtils key
     * for the stored selection, so id 42 is stored under "42".
     */
    private int mGoodId;
    private int ifLogin;
    private String mLogoImage;
    /**
     * code is md5(safetyCode + timestamp), computed once in initData, so every later resume sends
     * the same timestamp and code pair.
     */
    private String safetyCode;
    private String timestamp;
    private String code;
    /**
     * Compared against the points-exchange and flash-sale labels. Any other value, null included,
     * gives normal mode.
     */
    private String mType;
    private int mClass_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goods_detail);
        // Views are bound before initData runs, because initData sets their visibility and text.
        // The EventBus registration here is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new HUD is shown on every resume and the full data set is fetched again, so the result
        // callbacks must cope with being called again on the same views.
        zProgressHUD = new ZProgressHUD(NewGoodsDetailActivity.this);
        zProgressHUD.show();
        getData();
    }

    private void getData() {
        // Uses the code and timestamp from initData, which therefore has to run first; onCreate
        // comes before onResume, so it does. All five requests go out back to back, without
        // waiting for any answer.
        goodsDetailPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timestamp, "app");
        goodsDetailPredenter.getGoodDetail(AppConstants.COMPANY_ID, mGoodId);
        //商品参数
        goodsDetailPredenter.getGoodsParameters(AppConstants.COMPANY_ID, mGoodId);
        goodsDetailPredenter.ifCollect(AppConstants.COMPANY_ID, mGoodId);
        //读取购物车数据,更新购物车数量
        goodsDetailPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
    }

    /**
     * Reads the launch extras, sets up the mode, restores the stored selection label, attaches the
     * presenter view and prepares the login signature, in that order.
     */
    private void initData() {

        //获取数据
        Intent intent = getIntent();
        // Without an intent the defaults stay: mGoodId is 0 and mType is null, which gives normal
        // mode.
        if (intent != null) {
            mGoodId = getIntent().getIntExtra("good_id", 0);
            mClass_id = getIntent().getIntExtra("class_id", 0);
            mType = getIntent().getStringExtra("type");

        }
        //获取站点地址
        mBaseurl = MyUtils.getMetaValue(NewGoodsDetailActivity.this, "companyURL");
        Log.e(TAG, "initData: " + mGoodId);
        // Points-exchange and flash-sale modes hide the parameter row and the add-to-cart button,
        // so in those modes the popup is never opened from this screen.
        if ("积分兑换".equals(mType)) {
            llChooseParams.setVisibility(View.GONE);
            tvAddShopcar.setVisibility(View.GONE);
            tvPay.setText("立即兑换");
        } else if ("促销秒杀".equals(mType)) {
            llChooseParams.setVisibility(View.GONE);
            tvAddShopcar.setVisibility(View.GONE);
            tvPay.setText("开始抢购");
        } else {
            llChooseParams.setVisibility(View.VISIBLE);
            tvAddShopcar.setVisibility(View.VISIBLE);
            tvPay.setText("立即购买");
        }
        //获取存储的数据
        mSelectParameters = (String) SPUtils.get(String.valueOf(mGoodId), "");
        // The stored JSON holds the last pick. An empty parameter2 marks a product with only one
        // level of parameters.
        if (!TextUtils.isEmpty(mSelectParameters)) {
            savedSelection = new Gson().fromJson(mSelectParameters, SelectParameters.class);
            String parameter2 = savedSelection.getParameter2();
            //判断商品是否是带第二个参数的
            if (!TextUtils.isEmpty(parameter2)) {
                tvChoosed.setText("已选：" + savedSelection.getParameter1() + "   " + parameter2);
            } else {
                tvChoosed.setText("已选：" + savedSelection.getParameter1() + "   ");
            }
        }
        //绑定Presenter
        goodsDetailPredenter.onCreate();
        goodsDetailPredenter.attachView(goodsDetailView);
        //安全代码
        safetyCode = MyUtils.getMetaValue(NewGoodsDetailActivity.this, "safetyCode");
        timestamp = Utils.getTimeStamp();
        code = Utils.md5(safetyCode + timestamp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSter(String event) {
        Toast.makeText(this, "" + event, Toast.LENGTH_SHORT).show();

    }

    @OnClick({R.id.iv_gooddetail_back, R.id.ll_choose_params, R.id.ll_collect, R.id.ll_service, R.id.tv_add_shopcar, R.id.tv_pay, R.id.iv_gooddetail_share, R.id.ll_gooddetail_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gooddetail_back:
                //返回
                onBackPressed();
                break;
            case R.id.ll_choose_params:
                //选择参数
                showPopUpWindow("1");
                break;
            case R.id.ll_collect:
                //收藏

                goodsDetailPredenter.setCollect(AppConstants.COMPANY_ID, mGoodId);
                break;
            case R.id.ll_service:
                //跳转到购物车
                startActivity(new Intent(this, MainActivity.class).putExtra("type", "shopcar"));
                break;
            case R.id.tv_add_shopcar:
                //加入购物车
                //判断是否登录
                if (ifLogin > 0) {
                    showPopUpWindow("2");
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("type", "allorder"), 123);
                    return;

                }

                break;
            case R.id.tv_pay:
                //判断是否登录
                if (ifLogin > 0) {
                    // Until the parameters response arrives there is no specification to send.
                    if (mGoodsParameters == null) {
                        break;
                    }
                    //直接购买
                    if ("积分兑换".equals(mType)) {
                        // In points and flash-sale modes no popup can set the positions, so they
                        // stay at 0 and the first attribute's first entry is bought.
                        type = 2;
                        goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh(), 1, AppConstants.ADD_INTERGRAL, 0, "app");
                    } else if ("促销秒杀".equals(mType)) {
                        type = 3;
                        goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh(), 1, AppConstants.ADD_SECKILL, 0, "app");
                    } else {
                        // If the stored positions are out of range, the exception is swallowed and no
                        // request is sent. The quantity is fixed at 1.
                        try {
                            type = 1;
                            Log.e(TAG, "onViewClicked: " + mPosition1 + "==>" + mPosition2);
                            //直接购买，跳转到确认订单界面
                            String shop_attribute_hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                            goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, shop_attribute_hh, 1, 1, 0, "app");
                        } catch (Exception e) {
                        }
                    }

                } else {
                    // Request code 1 is the one onActivityResult checks, so the purchase goes on
                    // after a successful login.
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("type", "allorder"), 1);
                    return;

                }

                break;
            case R.id.iv_gooddetail_share:
                //分享
                showShare();
                break;
            case R.id.ll_gooddetail_evaluate:
                //查看所有评论

                startActivity(new Intent(this, EvaluateActivity.class).putExtra("goodid", mGoodId));

                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login from request 1, the buy path, continues the purchase (backing out of the
        // login also answers 11). It repeats the buy branch with the last stored positions, which
        // default to 0.
        if (resultCode == 11 && requestCode == 1 && data != null && "登录成功".equals(data.getStringExtra("login"))) {
            if ("积分兑换".equals(mType)) {
                type = 2;
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh(), 1, AppConstants.ADD_INTERGRAL, 0, "app");
            } else if ("促销秒杀".equals(mType)) {
                type = 3;
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh(), 1, AppConstants.ADD_SECKILL, 0, "app");
            } else {
                type = 1;
                Log.e(TAG, "onViewClicked: " + mPosition1 + "==>" + mPosition2);
                //直接购买，跳转到确认订单界面
                String shop_attribute_hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, shop_attribute_hh, 1, 1, 0, "app");
            }
        }
    }

    /**
     * Builds a fresh popup on every call. showType "1" shows the add and buy pair and "2" shows
     * the single commit button; any other value leaves both as the layout inflates them.
     */
    private void showPopUpWindow(String showType) {
        //1--选择参数展示界面   2--加入购物车
        View popView = LayoutInflater.from(NewGoodsDetailActivity.this).inflate(R.layout.item_pop_parameters, null);

        // The new window replaces popWnd, so later dismiss calls act only on this latest popup.
        popWnd = new PopupWindow(this);
        popWnd.setContentView(popView);
        popWnd.setWidth(ViewPager.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewPager.LayoutParams.WRAP_CONTENT);
        //获取控件
        mIvClose = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_close);
        //颜色尺寸
        LinearLayout llTitle1 = (LinearLayout) popView.findViewById(R.id.ll_title1);
        LinearLayout mLlTitle2 = (LinearLayout) popView.findViewById(R.id.ll_title2);
        TextView tvTitle1 = (TextView) popView.findViewById(R.id.tv_title1);
        TextView mTvTitle2 = (TextView) popView.findViewById(R.id.tv_title2);
        TagFlowLayout mTfTitle1 = (TagFlowLayout) popView.findViewById(R.id.tf_lvpop);
        TagFlowLayout tfTitle2 = (TagFlowLayout) popView.findViewById(R.id.tf_lvpop_two);
        ImageView ivGoods = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_image);
        TextView tvPopPrice = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_price);
        //实际的拍下价格
        TextView tvRealPrice = (TextView) popView.findViewById(R.id.tv_poppara_realprice);
        TextView tvPopGoodsName = (TextView) popView.findViewById(R.id.tv_poppara_goodsname);
        TextView mTvKuCun = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_kucun);
        ImageView ivSub = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_sub);
        ImageView ivAdd = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_add);
        TextView tvNum = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_num);
        mBtnCommit = (Button) popView.findViewById(R.id.btn_popgoodsdetail_commit);
        LinearLayout llCommit = (LinearLayout) popView.findViewById(R.id.ll_popgoodsdetail_commit);
        TextView tvPopAddShopcar = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_addshopcar);
        TextView tvPopBuy = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_buy);
        //设置商品名字
        tvPopGoodsName.setText(mGoodsName);
        //中划线
        tvRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //添加事件监听
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWnd.dismiss();
            }
        });

        //实际选择的参数
        final SelectParameters xuanze = new SelectParameters();
        xuanze.setGoodId(mGoodId);
        //设置图片
        if (!TextUtils.isEmpty(mLogoImage)) {
            GlideUtils.setNetImage(NewGoodsDetailActivity.this, "http:" + mLogoImage, ivGoods);
        }
        // Starts with the base price from the detail callback, and the parameter data below
        // overwrites it when it is present.
        tvPopPrice.setText(mPrice + "");
        if (mGoodsParameters != null) {
            if (mGoodsParameters.getStatus() > 0) {
                final List<GoodsParameters.ShopAttributeBean.ShopAttributeDataBean> mListTitle2 = new ArrayList<>();
                String shop_title1 = mGoodsParameters.getShop_title1();
                final String title2 = mGoodsParameters.getShop_title2();
                // Uses savedSelection from initData to index stock and prices, and also writes the
                // main price label from that entry.
                if (savedSelection != null) {
                    mTvKuCun.setText(mGoodsParameters.getShop_attribute().get(savedSelection.getPosition1()).getShop_attribute_data().get(savedSelection.getPosition2()).getShop_attribute_stock() + "");
                    tvRealPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(savedSelection.getPosition1()).getShop_attribute_data().get(savedSelection.getPosition2()).getShop_attribute_price2());
                    tvPopPrice.setText(mGoodsParameters.getShop_attribute().get(savedSelection.getPosition1()).getShop_attribute_data().get(savedSelection.getPosition2()).getShop_attribute_price() + "");
                    tvGoodsPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(savedSelection.getPosition1()).getShop_attribute_data().get(savedSelection.getPosition2()).getShop_attribute_price());
                } else {
                    //设置第一个参数被选中的默认库存和价格
                    mTvKuCun.setText(mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_stock() + "");
                    tvRealPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_price2());
                    tvPopPrice.setText(mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_price());
                    tvGoodsPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_price());
                }
                //判断数据是否存在
                if (TextUtils.isEmpty(shop_title1)) {
                    //隐藏第一个参数
                    llTitle1.setVisibility(View.GONE);
                } else {
                    mListTitle = new ArrayList<>();
                    llTitle1.setVisibility(View.VISIBLE);
                    tvTitle1.setText(shop_title1);
                    //遍历所有的参数
                    for (int i = 0; i < mGoodsParameters.getShop_attribute().size(); i++) {
                        mListTitle.add(mGoodsParameters.getShop_attribute().get(i).getShop_attribute_xh());
                    }
                    Log.e(TAG, "showPopUpWindow: " + mListTitle.toString());
                    //设置第一个参数的Adapter
                    mTfTitle1.setAdapter(new TagAdapter<String>(mListTitle) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(NewGoodsDetailActivity.this)
                                    .inflate(R.layout.tv, mTfTitle1, false);
                            tv.setText(s);
                            return tv;
                        }

                    });

                    mTfTitle1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // mPosition keeps the first-level choice. The second-level listener
                            // reads it to fill parameter1 and the label. mPosition1 and
                            // mPosition2 keep the choice the buy button buys.
                            mPosition = position;
                            mPosition1 = position;
                            mPosition2 = 0;
                            //判断数据是否存在
                            if (!TextUtils.isEmpty(title2)) {
                                //有第二个参数
                                xuanze.setPosition1(position);
                                xuanze.setPosition2(0);
                                xuanze.setPrice(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(0).getShop_attribute_price());
                                //设置其他的数据
                                mLlTitle2.setVisibility(View.VISIBLE);
                                mTvTitle2.setText(title2);
                                Log.e(TAG, "showPopUpWindow: " + position);
                                // mListTitle2 is final and is never null. Clearing and refilling
                                // the same list object keeps the second-level listener reading
                                // current entries.
                                if (mListTitle2 != null) {
                                    mListTitle2.clear();
                                }
                                mListTitle2.addAll(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data());
                                //设置第二个集合的Adapter
                                tfTitle2.setAdapter(new TagAdapter<GoodsParameters.ShopAttributeBean.ShopAttributeDataBean>(mListTitle2) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, GoodsParameters.ShopAttributeBean.ShopAttributeDataBean s) {
                                        TextView tv = (TextView) LayoutInflater.from(NewGoodsDetailActivity.this)
                                                .inflate(R.layout.tv, tfTitle2, false);
                                        tv.setText(s.getShop_attribute_gg());

                                        return tv;
                                    }

                                });
                                tvChoosed.setText("已选：" + mListTitle.get(mPosition));

                            } else {
                                // For a single-level product the loop writes every data entry in
                                // turn, so the last entry wins. With three entries the labels and
                                // the stored price come from the third one.
                                xuanze.setParameter1(mListTitle.get(mPosition));

                                for (int i = 0; i < mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().size(); i++) {
                                    mTvKuCun.setText(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_stock() + "");
                                    tvRealPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price2());
                                    tvPopPrice.setText(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price());
                                    tvGoodsPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price());
                                    xuanze.setPrice(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price());
                                }
                                tvChoosed.setText("已选：" + mListTitle.get(mPosition));
                                String json = new Gson().toJson(xuanze);

                                //存储SP
                                SPUtils.put(String.valueOf(mGoodId), json);
                                mLlTitle2.setVisibility(View.GONE);

                            }
                            return false;
                        }
                    });
                }
                //第二个参数的点击事件
                tfTitle2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        Log.e(TAG, "onTagClick: " + mPosition);
                        mPosition2 = position;
                        xuanze.setPosition2(position);
                        xuanze.setParameter1(mListTitle.get(mPosition));
                        xuanze.setParameter2(mListTitle2.get(position).getShop_attribute_gg());
                        xuanze.setPrice(mListTitle2.get(position).getShop_attribute_price());
                        Log.e(TAG, "onTagClick: ");
                        mTvKuCun.setText(mListTitle2.get(position).getShop_attribute_stock() + "");
                        tvRealPrice.setText("¥" + mListTitle2.get(position).getShop_attribute_price2());
                        tvPopPrice.setText(mListTitle2.get(position).getShop_attribute_price());
                        tvGoodsPrice.setText("¥" + mListTitle2.get(position).getShop_attribute_price());
                        tvChoosed.setText("已选：" + mListTitle.get(mPosition) + "   " + mListTitle2.get(position).getShop_attribute_gg());
                        String json = new Gson().toJson(xuanze);
                        //存储SP
                        SPUtils.put(String.valueOf(mGoodId), json);
                        return false;
                    }
                });
            } else {
                Toast.makeText(this, "数据获取失败", Toast.LENGTH_SHORT).show();
            }
        }


        //获取存储的数据
        String savedParameters = (String) SPUtils.get(this, String.valueOf(mGoodId), "");
        Log.e(TAG, "showPopUpWindow--sssss: " + savedParameters);
        if (!TextUtils.isEmpty(savedParameters)) {
            SelectParameters selection = new Gson().fromJson(savedParameters, SelectParameters.class);
            if (mTfTitle1.getChildAt(selection.getPosition1()) != null) {
                mTfTitle1.getChildAt(selection.getPosition1()).performClick();
            }
            if (tfTitle2.getChildAt(selection.getPosition2()) != null) {
                tfTitle2.getChildAt(selection.getPosition2()).performClick();
            }
        } else {
            //手动设置默认值
            if (mTfTitle1.getChildAt(0) != null) {
                mTfTitle1.getChildAt(0).performClick();
            }
            if (tfTitle2.getChildAt(0) != null) {
                tfTitle2.getChildAt(0).performClick();
            }

        }
        // Takes the selected tag indices from both layouts; each loop keeps the last element, and
        // an empty set leaves the previous position, so a selected set of {2} gives position 2.
        // The quantity text is parsed as an int, and this add-to-cart request passes 3 as the
        // fifth argument.
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加入购物车,发送网络数据
                type = 0;
                Set<Integer> selectedList = mTfTitle1.getSelectedList();
                for (Integer integer : selectedList) {
                    mPosition1 = integer;
                }
                Set<Integer> selectedList2 = tfTitle2.getSelectedList();
                for (Integer integer : selectedList2) {
                    mPosition2 = integer;
                }

                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1);
                //根据条件，获取到商品的具体属性
                String shop_attribute_hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                String quantity = tvNum.getText().toString().trim();
                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1 + shop_attribute_hh);
                Log.e(TAG, "onClick: " + "536" + mGoodId + shop_attribute_hh + quantity + "30" + "app");
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, shop_attribute_hh, Integer.parseInt(quantity), 3, 0, "app");
            }
        });
        // Does the same as the commit button, with the same arguments and type 0; this one is the
        // add button shown in mode "1".
        tvPopAddShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加入购物车,发送网络数据
                type = 0;
                Set<Integer> selectedList = mTfTitle1.getSelectedList();
                for (Integer integer : selectedList) {
                    mPosition1 = integer;
                }
                Set<Integer> selectedList2 = tfTitle2.getSelectedList();
                for (Integer integer : selectedList2) {
                    mPosition2 = integer;
                }

                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1);
                //根据条件，获取到商品的具体属性
                String shop_attribute_hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                String quantity = tvNum.getText().toString().trim();
                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1 + shop_attribute_hh);
                Log.e(TAG, "onClick: " + "536" + mGoodId + shop_attribute_hh + quantity + "30" + "app");
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, shop_attribute_hh, Integer.parseInt(quantity), 3, 0, "app");
            }
        });
        // Like the add button, but it sets type 1 and passes 1 as the fifth argument, so success
        // opens the order confirmation.
        tvPopBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                for (Integer integer : mTfTitle1.getSelectedList()) {
                    mPosition1 = integer;
                }
                for (Integer integer : tfTitle2.getSelectedList()) {
                    mPosition2 = integer;
                }
                //根据条件，获取到商品的具体属性
                String shop_attribute_hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                String quantity = tvNum.getText().toString().trim();
                //直接购买，跳转到确认订单界面
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, shop_attribute_hh, Integer.parseInt(quantity), 1, 0, "app");
            }
        });
        // Decrements only while the value is above 0, so from 1 it goes to 0 and then stays at 0.
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(tvNum.getText().toString().trim());
                if (num <= 0) {
                    return;
                }
                num = num - 1;
                tvNum.setText(num + "");
            }
        });
        // Increments only while the value is below the stock label. With a stock of 5 and a count
        // of 5 nothing changes.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(tvNum.getText().toString().trim());
                //不能超过库存
                if (num >= Integer.valueOf(mTvKuCun.getText().toString().trim())) {
                    return;
                }
                num = num + 1;
                tvNum.setText(num + "");
            }
        });
        switch (showType) {
            //1--选择参数展示界面   2--加入购物车
            case "1":
                llCommit.setVisibility(View.VISIBLE);
                mBtnCommit.setVisibility(View.GONE);
                break;
            case "2":
                llCommit.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.VISIBLE);
                break;
        }

        //得到焦点，让下面不能点击
        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setOutsideTouchable(true);
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.8f);  //透明度
        popWnd.setOnDismissListener(new poponDismissListener());
        // An outside touch dismisses the popup and consumes the event.
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The add-to-cart view is only the anchor that provides the window; Gravity.BOTTOM with
        // zero offsets pins the popup to the bottom of the screen.
        popWnd.showAtLocation((View) findViewById(R.id.tv_add_shopcar), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, from 0 for transparent to 1 for opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 当popWindow消失时将背景改变回来
     *
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(String content) {
        //加载详情
        WebSettings ws = wvDetail.getSettings();
        ws.setSaveFormData(false);

        ws.setJavaScriptEnabled(true);
        //不支持缩放
        ws.setSupportZoom(false);
        //不设置缩放按钮
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        //更改WebView中的UserAgent
        ws.setUserAgentString(ws.getUserAgentString().replace("Android", "tjtv5android"));
        wvDetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        wvDetail.loadUrl("file:///android_asset/content.html");
        wvDetail.setWebViewClient(new MyWebViewClient(this, AppConstants.COMPANY_ID, content, "webview"));

        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= 21) {
            wvDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle("示例商城");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用


        Log.e(TAG, "showShare: http:" + mLogoImage);

        oks.setImageUrl("http:" + mLogoImage);

        oks.setTitleUrl("http://www.anzhi.com/pkg/7bad_com.example.a13001.kuolaopicao.html");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("示例商城");
        // url仅在微信（包括好友和朋友圈）中使用

        Log.e(TAG, "showShareqqqq: " + mBaseurl + "/content/" + mGoodId + ".aspx");
        oks.setUrl(mBaseurl + "/content/" + mGoodId + ".aspx");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("示例商城");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(mBaseurl + "/content/" + mGoodId + ".aspx");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (bannerAdapter != null) {
            bannerAdapter.setVideoDestory();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerAdapter != null) {
            //页面停止时销毁视频
            bannerAdapter.setVideoDestory();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus, matching the registration in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
