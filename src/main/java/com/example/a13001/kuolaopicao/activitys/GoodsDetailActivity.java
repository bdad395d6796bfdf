/*
 * Shows one product's detail page and lets the user pick a specification, add it to the cart, buy
 * it directly, favourite it or share it. onCreate reads the product id and mode from the Intent,
 * sets up the bottom bar for that mode, attaches goodsDetailView to the presenter and sends the
 * four requests in getData. The presenter's answers come back through the goodsDetailView
 * callbacks, which fill the banner, prices, description WebView, spec line, login flag and
 * favourite icon. Purchases go through addShopCar with the spec chosen by mPosition1/mPosition2.
 * The type field, set just before each request, decides what onSuccessAddShopCar does on success,
 * and the chosen spec is kept as Gson JSON in SPUtils under the product id.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Context;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity {

    private static final String TAG = "GoodsDetailActivity";
    @BindView(R.id.iv_gooddetail_back)
    ImageView ivGooddetailBack;
    @BindView(R.id.iv_gooddetail_share)
    ImageView ivGooddetailShare;
    @BindView(R.id.vp_goodsdetail)
    ViewPager vpGoodsdetail;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goodsdetail_yuanjia)
    TextView tvGoodsdetailYuanjia;
    @BindView(R.id.ll_gooddetail_evaluate)
    LinearLayout llGooddetailEvaluate;
    @BindView(R.id.tv_choosed)
    TextView tvChoosed;
    @BindView(R.id.ll_choose_params)
    LinearLayout llChooseParams;
    @BindView(R.id.wv_detail)
    WebView wvDetail;
    @BindView(R.id.ll_gooddetail_queandans)
    LinearLayout llGooddetailQueandans;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_add_shopcar)
    TextView tvAddShopcar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Created together with the activity, but it can deliver results only after onCreate calls
     * attachView, which happens before getData sends any request.
     */
    private GoodsDetailPredenter goodsDetailPredenter = new GoodsDetailPredenter(this);
    /**
     * MD5 of the "safetyCode" meta value followed by timestamp, computed once in onCreate, so the
     * login-status request always sends the pair made when the page opened.
     */
    private String code;
    private String baseurl;
    private String timestamp;
    /**
     * Starts at 0 and becomes 1 only when onSuccessLoginStatus sees a positive status; until that
     * response arrives, the add-to-cart and pay buttons send the user to the login screen.
     */
    private int ifLogin;
    private List<GoodsList.ListBean> mList;
    private GoodsDetailTuiJianLvAdapter mAdapter;
    private int mGoodId;
    /**
     * Null until onSuccess delivers it; the popup and the pay button check it before indexing into
     * its attribute lists.
     */
    private GoodsParameters mGoodsParameters;
    private String mGoodsName;
    private List<String> mListTitle;
    private PopupWindow popWnd;
    /**
     * Detail price formatted with two decimals; it is set only on the branches where no saved spec
     * price is used, and the popup shows it until a spec's price replaces it.
     */
    private String mPrice;
    private Button mBtnCommit;
    /**
     * Raw JSON read from SPUtils under the product id; selectedParameters is its parsed form and
     * stays null when nothing was saved.
     */
    private String mSelectParameters;
    private SelectParameters selectedParameters;
    /**
     * Index into getShop_attribute(); mPosition2 indexes that attribute's
     * getShop_attribute_data(). Together they pick the spec whose getShop_attribute_hh() is sent
     * to addShopCar.
     */
    private int mPosition1;
    private int mPosition2;
    private BannerAdapter bannerAdapter;
    private String mContent = null;
    private int mClass_id;
    private ZProgressHUD zProgressHUD;
    @BindView(R.id.tv_goodsdetail_text1)
    TextView tvGoodsdetailText1;
    private String mLogoImage;
    private ImageView mIvClose;
    private String mType;
    /**
     * First-row tag index kept by the first-row listener so the second-row listener can build the
     * "已选" text and parameter1.
     */
    private int mPosition = 0;
    /**
     * Purpose of the next addShopCar call, read in onSuccessAddShopCar case 10: 0 add to cart, 1
     * buy, 2 points exchange, 3 flash sale; -1 until the first request is made.
     */
    private int type = -1;
    private int pageindex = 1;
    private String classifyid = "";
    private int mCurrentposition;
    private DecimalFormat df;
    /**
     * Presenter callbacks. Each one updates the views or the fields above from a single response
     * type.
     */
    private GoodsDetailView goodsDetailView = new GoodsDetailView() {
        @Override
        public void onSuccess(GoodsParameters goodsParameters) {
            Log.e(TAG, "onSuccess: " + goodsParameters.toString());
            mGoodsParameters = goodsParameters;
            // Joins the first attribute's xh and its first data entry's gg with no separator, so
            // the response needs at least one of each. If it arrives after onCreate restored a
            // saved choice, this text replaces the "已选" text.
            tvChoosed.setText(goodsParameters.getShop_attribute().get(0).getShop_attribute_xh() +
                    goodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_gg());
        }

        @Override
        public void onSuccessGoodsDetail(DetailGoods detailGoods) {
            Log.e(TAG, "onSuccessGoodsDetail: " + detailGoods.toString());
            // Local list that hides the mList field; it holds the banner sources, with an optional
            // video URL first and then the images, and the page listener below captures it.
            List<String> mList = new ArrayList<>();
            if (detailGoods.getStatus() > 0) {
                classifyid = String.valueOf(detailGoods.getContent().get(0).getClassid());
                mLogoImage = detailGoods.getContent().get(0).getImages();
                // The subtitle view is hidden when text1 is null or empty, so the layout does not
                // keep a blank line.
                if (TextUtils.isEmpty(detailGoods.getContent().get(0).getText1())) {
                    tvGoodsdetailText1.setVisibility(View.GONE);
                } else {
                    tvGoodsdetailText1.setVisibility(View.VISIBLE);
                    tvGoodsdetailText1.setText(detailGoods.getContent().get(0).getText1());
                }
                // Any exception while reading the video field, such as an empty fields list, is
                // swallowed so the banner still shows the images.
                try {
                    // A value of a single space is treated like an empty one, so no blank slide is
                    // added.
                    if (!TextUtils.isEmpty((detailGoods.getFields().get(0).getMY_video())) && !" ".equals(detailGoods.getFields().get(0).getMY_video())) {
                        mList.add(detailGoods.getFields().get(0).getMY_video());
                    }
                } catch (Exception e) {
                }
                String imagesAll = detailGoods.getContent().get(0).getImagesAll();
                // A comma list becomes one slide per entry ("a.jpg,b.jpg" gives two), and
                // String.split drops trailing empty parts ("a,b," also gives two). Without a comma
                // the whole string is one slide.
                if (imagesAll.contains(",")) {
                    String[] split = imagesAll.split(",");
                    for (int i = 0; i < split.length; i++) {
                        mList.add(split[i]);
                    }
                } else {
                    mList.add(imagesAll);
                }
                Log.e(TAG, "onNext: " + mList.toString());
                // Adds one grey indicator dot per banner entry, with 10px right and bottom
                // margins; the first dot is then switched to the highlighted drawable.
                for (int i = 0; i < mList.size(); i++) {
                    ImageView imageView = new ImageView(GoodsDetailActivity.this);
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    llp.setMargins(0, 0, 10, 10);
                    imageView.setLayoutParams(llp);
                    imageView.setImageResource(R.drawable.shape_point_hui);
                    llContainer.addView(imageView);
                }
                ((ImageView) llContainer.getChildAt(0)).setImageResource(R.drawable.shape_point_h);
                bannerAdapter = new BannerAdapter(GoodsDetailActivity.this);
                // The adapter receives the same list the dots were built from, so dot index and
                // slide index match.
                bannerAdapter.update(mList);
                vpGoodsdetail.setAdapter(bannerAdapter);
                vpGoodsdetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e(TAG, "onPageSelected: " + position);
                        // Pages are mapped back onto the list with position % size: with 3
                        // entries, page 7 gives index 1, so the second dot lights up.
                        Log.e(TAG, "onPageSelected:111 " + position % mList.size());
                        // Video playback is stopped whenever the newly selected slide is not an
                        // .mp4 source.
                        if (!mList.get(position % mList.size()).contains(".mp4")) {
                            bannerAdapter.setVideoDestory();
                        }
                        mCurrentposition = position;
                        // Exactly one dot is highlighted, the one at the mapped index, and every
                        // other dot is reset to grey.
                        for (int i = 0; i < mList.size(); i++) {
                            if (i == (position % mList.size())) {
                                ((ImageView) llContainer.getChildAt(position % mList.size())).setImageResource(R.drawable.shape_point_h);

                            } else {
                                ((ImageView) llContainer.getChildAt(i)).setImageResource(R.drawable.shape_point_hui);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // A null title becomes "", so the popup and the name view never show "null".
                mGoodsName = detailGoods.getContent().get(0).getTitle() != null ? detailGoods.getContent().get(0).getTitle() : "";
                tvGoodsName.setText(mGoodsName);
                // In points mode the raw price is shown as a point count with no decimal
                // formatting; the other modes show a ¥ amount.
                if ("积分兑换".equals(mType)) {
                    tvGoodsPrice.setText("积分：" + detailGoods.getContent().get(0).getPrice());
                } else {
                    // A saved spec price takes priority. Otherwise the detail price is formatted
                    // with "0.00" (12.5 becomes "12.50") and also kept in mPrice for the popup.
                    if (selectedParameters != null) {
                        String price = selectedParameters.getPrice();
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

                // The product id as a string, handed to MyWebViewClient through setWebView.
                mContent = String.valueOf(detailGoods.getContent().get(0).getId());
                setWebView(mContent); // 设置WebView属性，并加载数据
                DecimalFormat df = new DecimalFormat("0.00");
                // Original price uses the same two-decimal format and is drawn with a
                // strike-through line.
                String originalPrice = df.format(detailGoods.getContent().get(0).getPrice2());
                tvGoodsdetailYuanjia.setText("¥" + originalPrice);
                tvGoodsdetailYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // A non-positive status leaves the banner, name and prices empty and only shows a
                // toast.
                Toast.makeText(GoodsDetailActivity.this, "商品详情获取失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessGetShopCarGoods(ShopCarGoods data) {
        }

        @Override
        public void onSuccessLoginStatus(LoginStatus loginstatus) {
            Log.e(TAG, "onSuccessLoginStatus: " + loginstatus.toString());
            // The progress HUD shown in onCreate is closed here or in onError, whichever of the
            // two runs.
            zProgressHUD.dismiss();
            if (loginstatus.getStatus() > 0) {
                ifLogin = 1;
            } else {
                ifLogin = 0;
            }
        }

        @Override
        public void onSuccessAddShopCar(Result result) {
            Log.e(TAG, "onSuccessAddShopCar: " + result.toString());
            // Statuses 0 to 4 and -1 each show a failure toast and 10 is success; any other value
            // produces no feedback.
            switch (result.getStatus()) {
                case 0:
                    Toast.makeText(GoodsDetailActivity.this, "加入购物车失败，会员未登录 ", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(GoodsDetailActivity.this, "加入购物车失败，发生意外错误", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Toast.makeText(GoodsDetailActivity.this, " 加入购物车失败，商品已下架  ", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(GoodsDetailActivity.this, " 加入购物车失败，超出购买数量 ", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(GoodsDetailActivity.this, "加入购物车失败，超出库存数量", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(GoodsDetailActivity.this, "加入购物车失败，积分不足", Toast.LENGTH_SHORT).show();
                    break;
                case 10:
                    // Add to cart: close the spec popup and post AddShopCarEvent so other EventBus
                    // subscribers can react to the change.
                    if (type == 0) {
                        Toast.makeText(GoodsDetailActivity.this, "加入购物车成功", Toast.LENGTH_SHORT).show();
                        if (popWnd != null) {
                            popWnd.dismiss();
                        }

                        EventBus.getDefault().post(new AddShopCarEvent("成功"));
                    } else if (type == 1) {
                        // Direct buy: close the popup and open order confirmation with the cartId
                        // returned by the server.
                        if (popWnd != null) {
                            popWnd.dismiss();
                        }
                        startActivity(new Intent(GoodsDetailActivity.this, AffirmOrderActivity.class).putExtra("cartId", result.getCartId()));
                    } else if (type == 2) {
                        // Points exchange uses its own confirmation screen; flash sale (type 3)
                        // uses the normal one. When type is -1, nothing happens.
                        startActivity(new Intent(GoodsDetailActivity.this, AffirmIntegralOrderActivity.class).putExtra("cartId", result.getCartId()));
                    } else if (type == 3) {
                        startActivity(new Intent(GoodsDetailActivity.this, AffirmOrderActivity.class).putExtra("cartId", result.getCartId()));
                    }
                    break;
            }
        }

        @Override
        public void onSuccessIfCollect(CommonResult commonResult) {
            Log.e(TAG, "onSuccessIfCollect: " + commonResult.toString());
            // Status 0 and status 2 choose between the two favourite icons; other statuses leave
            // the icon as it is.
            switch (commonResult.getStatus()) {
                case 0:
                    ivCollect.setImageResource(R.drawable.img_gooddetail_lover);
                    break;
                case 2:
                    ivCollect.setImageResource(R.drawable.img_gooddetail_love);
                    break;
            }
        }

        @Override
        public void onSuccessSetCollect(CommonResult commonResult) {
            Log.e(TAG, "onSuccessSetCollect: " + commonResult.toString());
            switch (commonResult.getStatus()) {
                case -1:
                    Toast.makeText(GoodsDetailActivity.this, "会员未登录", Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(GoodsDetailActivity.this, "参数ID不正确", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    // After a toggle succeeds, the icon is set at once, and ifCollect is queried
                    // again so onSuccessIfCollect can set it from the server's state.
                    goodsDetailPredenter.ifCollect(AppConstants.COMPANY_ID, mGoodId);
                    ivCollect.setImageResource(R.drawable.img_gooddetail_lover);
                    break;
                case 2:
                    goodsDetailPredenter.ifCollect(AppConstants.COMPANY_ID, mGoodId);
                    ivCollect.setImageResource(R.drawable.img_gooddetail_love);
                    break;
            }
        }

        @Override
        public void onSuccessGetGoodList(GoodsList goodsList) {
            // Results are appended only when the status is positive, then the adapter is told to
            // redraw.
            if (goodsList.getStatus() > 0) {
                mList.addAll(goodsList.getList());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String message) {
            Log.e(TAG, "onError: " + message);
            // Closes the HUD on any failed request, so the page does not stay blocked by a
            // spinner.
            zProgressHUD.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before the mode switch below touches llChooseParams and the other
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; it works because getSter is a @Subscribe method.
        EventBus.getDefault().register(this);
        zProgressHUD = new ZProgressHUD(this);
        zProgressHUD.show();
        // Missing extras leave the good id and class id at 0 and mType null, which selects the
        // normal-purchase layout.
        if (getIntent() != null) {
            mGoodId = getIntent().getIntExtra("good_id", 0);
            mClass_id = getIntent().getIntExtra("class_id", 0);
            mType = getIntent().getStringExtra("type");
        }
        // 积分兑换不需要购物车、选择属性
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
        Log.e(TAG, "onCreate: " + mGoodId);
        // The presenter is started and given the view before getData, so every response has a
        // target.
        goodsDetailPredenter.onCreate();
        goodsDetailPredenter.attachView(goodsDetailView);
        timestamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);
        baseurl = MyUtils.getMetaValue(this, "companyURL");
        getData();
        // Restores the choice saved by the popup; with parameter1 "A" and parameter2 "B" the line
        // reads "已选：A   B", with three spaces between them.
        mSelectParameters = (String) SPUtils.get(String.valueOf(mGoodId), "");
        if (!TextUtils.isEmpty(mSelectParameters)) {
            selectedParameters = new Gson().fromJson(mSelectParameters, SelectParameters.class);
            String parameter2 = selectedParameters.getParameter2();
            if (!TextUtils.isEmpty(parameter2)) {
                tvChoosed.setText("已选：" + selectedParameters.getParameter1() + "   " + parameter2);
            } else {
                tvChoosed.setText("已选：" + selectedParameters.getParameter1() + "   ");
            }
        }
    }

    /**
     * Sends four requests, each answered through goodsDetailView: login status (signed with code
     * and timestamp), product detail, spec parameters and favourite state.
     */
    private void getData() {
        goodsDetailPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timestamp, "app");
        goodsDetailPredenter.getGoodDetail(AppConstants.COMPANY_ID, mGoodId);
        goodsDetailPredenter.getGoodsParameters(AppConstants.COMPANY_ID, mGoodId);
        goodsDetailPredenter.ifCollect(AppConstants.COMPANY_ID, mGoodId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //设置WebView属性，并加载数据
    private void setWebView(String content) {
        // Form data is not saved, zoom is turned off, and the page is fitted to the screen width.
        WebSettings webSettings = wvDetail.getSettings();
        webSettings.setSaveFormData(false);
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//不显示内置缩放控件
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //修改当前UserAgent
        String userAgentString = webSettings.getUserAgentString();
        // Every occurrence of "Android" in the default user agent is replaced with "tjtv5android".
        userAgentString = userAgentString.replace("Android", "tjtv5android");
        webSettings.setUserAgentString(userAgentString);
        //设置滚动条的样式
        wvDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Loads the bundled content.html; MyWebViewClient receives the product id, company id and
        // the "webview" tag.
        wvDetail.loadUrl("file:///android_asset/content.html");
        wvDetail.setWebViewClient(new MyWebViewClient(GoodsDetailActivity.this, AppConstants.COMPANY_ID, content, "webview"));
        // Mixed-content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            wvDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to balance onCreate, and stops any banner video.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bannerAdapter != null) {
            bannerAdapter.setVideoDestory();
        }
    }

    @OnClick({R.id.iv_gooddetail_back, R.id.ll_gooddetail_evaluate, R.id.ll_collect, R.id.tv_add_shopcar,
            R.id.tv_pay, R.id.ll_choose_params, R.id.iv_gooddetail_share})
    public void onViewClicked(View view) {
        // The back, evaluate, choose-spec, favourite, add-to-cart, pay and share views are all
        // routed here.
        switch (view.getId()) {
            case R.id.iv_gooddetail_back:
                onBackPressed();
                break;
            case R.id.ll_gooddetail_evaluate:
                startActivity(new Intent(this, EvaluateActivity.class).putExtra("goodid", mGoodId));
                break;
            case R.id.ll_choose_params:
                // Mode "1" shows the popup with the add-to-cart and buy pair of buttons.
                showPopUpWindow("1");
                break;
            case R.id.ll_collect:
                goodsDetailPredenter.setCollect(AppConstants.COMPANY_ID, mGoodId);
                break;
            case R.id.tv_add_shopcar:
                // A logged-in user gets the popup in mode "2", which has a single confirm button.
                // Otherwise login opens with request 123, which onActivityResult ignores, so
                // nothing is repeated after that login.
                if (ifLogin > 0) {
                    showPopUpWindow("2");
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("type", "allorder"), 123);
                }
                break;
            case R.id.tv_pay:
                if (ifLogin > 0) {
                    // Until the parameters response arrives there is no specification to send.
                    if (mGoodsParameters == null) {
                        break;
                    }
                    // The mode picks the type and cart flag: points uses ADD_INTERGRAL with type
                    // 2, flash sale uses ADD_SECKILL with type 3, and a normal purchase uses flag
                    // 1 with type 1. The quantity is always 1.
                    if ("积分兑换".equals(mType)) {
                        type = 2;
                        goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh(), 1, AppConstants.ADD_INTERGRAL, 0, "app");
                    } else if ("促销秒杀".equals(mType)) {
                        type = 3;
                        goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh(), 1, AppConstants.ADD_SECKILL, 0, "app");
                    } else {
                        type = 1;
                        Log.e(TAG, "onViewClicked: " + mPosition1 + "==>" + mPosition2);
                        // mPosition1 and mPosition2 are 0 unless a choice in the popup stored a
                        // selection, so the first spec is bought with quantity 1.
                        String hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                        goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, hh, 1, 1, 0, "app");
                    }
                } else {
                    // Request code 1 marks this login so that onActivityResult can resend the
                    // purchase once login succeeds.
                    startActivityForResult(new Intent(this, LoginActivity.class).putExtra("type", "allorder"), 1);
                }
                break;
            case R.id.iv_gooddetail_share:
                showShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login from request 1 (the pay button's login) repeats the pay action (backing out
        // of the login also answers 11).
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
                String hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, hh, 1, 1, 0, "app");
            }
        }

    }

    /**
     * 显示选择规格的dialog
     */
    private void showPopUpWindow(String from) {
        View popView;
        popView = LayoutInflater.from(this).inflate(R.layout.item_pop_parameters, null);
        popWnd = new PopupWindow(this);
        popWnd.setContentView(popView);
        popWnd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mIvClose = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_close);
        LinearLayout mLlTitle1 = (LinearLayout) popView.findViewById(R.id.ll_title1);
        LinearLayout mLlTitle2 = (LinearLayout) popView.findViewById(R.id.ll_title2);
        TextView mTvTitle1 = (TextView) popView.findViewById(R.id.tv_title1);
        TextView mTvTitle2 = (TextView) popView.findViewById(R.id.tv_title2);
        TagFlowLayout mTfLvpop = (TagFlowLayout) popView.findViewById(R.id.tf_lvpop);
        TagFlowLayout mTfLvpopTwo = (TagFlowLayout) popView.findViewById(R.id.tf_lvpop_two);
        ImageView mIvTupian = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_image);
        TextView mTvPrice = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_price);
        TextView mRealPrice = (TextView) popView.findViewById(R.id.tv_poppara_realprice);
        TextView mTvPopName = (TextView) popView.findViewById(R.id.tv_poppara_goodsname);
        TextView mTvKuCun = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_kucun);
        ImageView mIvSub = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_sub);
        ImageView mIvAdd = (ImageView) popView.findViewById(R.id.iv_popgoodsdetail_add);
        TextView mTvNum = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_num);
        mBtnCommit = (Button) popView.findViewById(R.id.btn_popgoodsdetail_commit);
        LinearLayout mLlCommit = (LinearLayout) popView.findViewById(R.id.ll_popgoodsdetail_commit);
        TextView mLlAddShopCar = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_addshopcar);
        TextView tv_popgoodsdetail_buy = (TextView) popView.findViewById(R.id.tv_popgoodsdetail_buy);
        mTvPopName.setText(mGoodsName);
        mRealPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWnd.dismiss();
            }
        });
        // Collects the choice as it is being made; its JSON is written to SPUtils under the
        // product id whenever a selection is completed.
        final SelectParameters xuanze = new SelectParameters();
        xuanze.setGoodId(mGoodId);
        if (!TextUtils.isEmpty(mLogoImage)) {
            // The stored image path is prefixed with "http:" to form the URL loaded into the
            // thumbnail.
            GlideUtils.setNetImage(this, "http:" + mLogoImage, mIvTupian);
        }
        mTvPrice.setText("" + mPrice);
        if (mGoodsParameters != null && mGoodsParameters.getStatus() > 0) {
            final List<GoodsParameters.ShopAttributeBean.ShopAttributeDataBean> mListTitle3 = new ArrayList<>();
            String shop_title1 = mGoodsParameters.getShop_title1();
            final String shop_title2 = mGoodsParameters.getShop_title2();
            // Shows stock, struck-through original price and price for the saved spec if there is
            // one, otherwise for the first spec, and copies that price to the page's main price
            // view.
            if (selectedParameters != null) {
                mTvKuCun.setText("库存：" + mGoodsParameters.getShop_attribute().get(selectedParameters.getPosition1()).getShop_attribute_data().get(selectedParameters.getPosition2()).getShop_attribute_stock() + "件");
                mRealPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(selectedParameters.getPosition1()).getShop_attribute_data().get(selectedParameters.getPosition2()).getShop_attribute_price2());
                mTvPrice.setText("" + mGoodsParameters.getShop_attribute().get(selectedParameters.getPosition1()).getShop_attribute_data().get(selectedParameters.getPosition2()).getShop_attribute_price());
                tvGoodsPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(selectedParameters.getPosition1()).getShop_attribute_data().get(selectedParameters.getPosition2()).getShop_attribute_price());
            } else {
                mTvKuCun.setText("库存：" + mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_stock() + "件");
                mRealPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_price2());
                mTvPrice.setText(mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_price());
                tvGoodsPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(0).getShop_attribute_data().get(0).getShop_attribute_price());
            }
            // With no first title, row one is hidden and gets no listener, and mListTitle keeps
            // whatever an earlier call left in it.
            if (TextUtils.isEmpty(shop_title1)) {
                mLlTitle1.setVisibility(View.GONE);
            } else {
                mListTitle = new ArrayList<>();
                mLlTitle1.setVisibility(View.VISIBLE);
                mTvTitle1.setText(shop_title1);
                // One tag per attribute, in the same order as getShop_attribute(), so a tag's
                // position is that attribute's index.
                for (int i = 0; i < mGoodsParameters.getShop_attribute().size(); i++) {
                    mListTitle.add(mGoodsParameters.getShop_attribute().get(i).getShop_attribute_xh());
                }
                Log.e(TAG, "showPopUpWindow: " + mListTitle.toString());
                mTfLvpop.setAdapter(new TagAdapter<String>(mListTitle) {
                    @Override
                    public View getView(FlowLayout parent, final int position, final String str) {
                        TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.tv,
                                mTfLvpop, false);
                        tv.setText(str);
                        return tv;
                    }
                });
                mTfLvpop.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, final int position, FlowLayout parent) {
                        // mPosition keeps the first-level index for the second-level listener
                        // below; mPosition1 and mPosition2 the choice the pay button buys.
                        mPosition = position;
                        // Choosing a first-row value resets the second-row choice to its first
                        // entry.
                        mPosition1 = position;
                        mPosition2 = 0;
                        // Two-level specs: record the first entry's price, show row two and refill
                        // its tags from this attribute's data list.
                        if (!TextUtils.isEmpty(shop_title2)) {
                            xuanze.setPosition1(position);
                            xuanze.setPosition2(0);
                            xuanze.setPrice(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(0).getShop_attribute_price());
                            mLlTitle2.setVisibility(View.VISIBLE);
                            mTvTitle2.setText(shop_title2);
                            Log.e(TAG, "showPopUpWindow: " + position);
                            // mListTitle3 is final and captured by the second-row listener, so it
                            // is cleared and refilled rather than replaced.
                            if (mListTitle3 != null) {
                                mListTitle3.clear();
                            }
                            mListTitle3.addAll(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data());
                            mTfLvpopTwo.setAdapter(new TagAdapter<GoodsParameters.ShopAttributeBean.ShopAttributeDataBean>(mListTitle3) {
                                @Override
                                public View getView(FlowLayout parent, final int position, final GoodsParameters.ShopAttributeBean.ShopAttributeDataBean listBean) {
                                    TextView tv = (TextView) LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.tv,
                                            mTfLvpopTwo, false);
                                    tv.setText(listBean.getShop_attribute_gg());
                                    return tv;
                                }
                            });
                            // Only the first value is shown here, and nothing is saved until a
                            // second-row tag is chosen.
                            tvChoosed.setText("已选：" + mListTitle.get(mPosition));
                        } else {
                            // Single-level specs: only parameter1 and price are set on xuanze. The
                            // loop writes every data entry in turn, so the last one stays on
                            // screen: with 3 entries, entry 2's stock and prices are shown.
                            xuanze.setParameter1(mListTitle.get(mPosition)
                            );
                            for (int i = 0; i < mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().size(); i++) {
                                mTvKuCun.setText("库存：" + mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_stock() + "件");
                                mRealPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price2());
                                mTvPrice.setText(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price());
                                tvGoodsPrice.setText("¥" + mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price());
                                xuanze.setPrice(mGoodsParameters.getShop_attribute().get(position).getShop_attribute_data().get(i).getShop_attribute_price());
                            }
                            tvChoosed.setText("已选：" + mListTitle.get(mPosition));
                            String selectionJson = new Gson().toJson(xuanze);
                            SPUtils.put(String.valueOf(mGoodId), selectionJson);
                            mLlTitle2.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            }
            // Completes a two-level choice: stores position2, both parameter texts and the price,
            // updates the displays, then saves the JSON under the product id.
            mTfLvpopTwo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Log.e(TAG, "onTagClick: " + mPosition);
                    mPosition2 = position;
                    xuanze.setPosition2(position);
                    xuanze.setParameter1(mListTitle.get(mPosition)
                    );
                    xuanze.setParameter2(mListTitle3.get(position)
                            .getShop_attribute_gg()
                    );
                    xuanze.setPrice(mListTitle3.get(position)
                            .getShop_attribute_price()
                    );
                    Log.e(TAG, "onTagClick: ");
                    mTvKuCun.setText("库存：" + mListTitle3.get(position)
                            .getShop_attribute_stock() + "件");
                    mRealPrice.setText("¥" + mListTitle3.get(position)
                            .getShop_attribute_price2());
                    mTvPrice.setText(mListTitle3.get(position)
                            .getShop_attribute_price());
                    tvGoodsPrice.setText("¥" + mListTitle3.get(position).getShop_attribute_price());
                    tvChoosed.setText("已选：" + mListTitle.get(mPosition) + "   " + mListTitle3.get(position)
                            .getShop_attribute_gg());
                    String selectionJson = new Gson().toJson(xuanze);
                    SPUtils.put(String.valueOf(mGoodId), selectionJson);
                    return false;
                }
            });
        }
        // Re-selects the saved tags, or the first tag of each row, by calling performClick on each
        // child that exists.
        String savedJson = (String) SPUtils.get(this, String.valueOf(mGoodId), "");
        Log.e(TAG, "showPopUpWindow--sssss: " + savedJson);
        if (!TextUtils.isEmpty(savedJson)) {
            SelectParameters savedSelection = new Gson().fromJson(savedJson, SelectParameters.class);
            if (mTfLvpop.getChildAt(savedSelection.getPosition1()) != null) {
                mTfLvpop.getChildAt(savedSelection.getPosition1()).performClick();
            }
            if (mTfLvpopTwo.getChildAt(savedSelection.getPosition2()) != null) {
                mTfLvpopTwo.getChildAt(savedSelection.getPosition2()).performClick();
            }
        } else {
            if (mTfLvpop.getChildAt(0) != null) {
                mTfLvpop.getChildAt(0).performClick();
            }
            if (mTfLvpopTwo.getChildAt(0) != null) {
                mTfLvpopTwo.getChildAt(0).performClick();
            }
        }

        // Mode "2" confirm: the loops keep the last index in each getSelectedList(), and an empty
        // selection leaves the previous mPosition values. The quantity is parsed from the counter
        // and sent with cart flag 3.
        mBtnCommit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                type = 0;
                for (Integer selectPos : mTfLvpop.getSelectedList()) {
                    mPosition1 = selectPos;
                }
                for (Integer selectPos : mTfLvpopTwo.getSelectedList()) {
                    mPosition2 = selectPos;
                }
                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1);
                String hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                String num = mTvNum.getText().toString().trim();
                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1 + hh);
                Log.e(TAG, "onClick: " + "536" + mGoodId + hh + num + "30" + "app");
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, hh, Integer.parseInt(num), 3, 0, "app");
            }
        });
        // Add-to-cart button in mode "1": same request as the confirm button, with type 0 and flag
        // 3.
        mLlAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                for (Integer selectPos : mTfLvpop.getSelectedList()) {
                    mPosition1 = selectPos;
                }
                for (Integer selectPos : mTfLvpopTwo.getSelectedList()) {
                    mPosition2 = selectPos;
                }
                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1);
                String hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                String num = mTvNum.getText().toString().trim();
                Log.e(TAG, "onClick: " + mPosition2 + "------" + mPosition1 + hh);
                Log.e(TAG, "onClick: " + "536" + mGoodId + hh + num + "30" + "app");
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, hh, Integer.parseInt(num), 3, 0, "app");
            }
        });
        // Buy button in mode "1": type 1 and flag 1, so the success callback opens order
        // confirmation.
        tv_popgoodsdetail_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                for (Integer selectPos : mTfLvpop.getSelectedList()) {
                    mPosition1 = selectPos;
                }
                for (Integer selectPos : mTfLvpopTwo.getSelectedList()) {
                    mPosition2 = selectPos;
                }
                String hh = mGoodsParameters.getShop_attribute().get(mPosition1).getShop_attribute_data().get(mPosition2).getShop_attribute_hh();
                String num = mTvNum.getText().toString().trim();
                goodsDetailPredenter.addShopCar(AppConstants.COMPANY_ID, mGoodId, hh, Integer.parseInt(num), 1, 0, "app");
            }
        });
        // The counter does not go below 1: "3" becomes "2", while "1" stays "1".
        mIvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(mTvNum.getText().toString().trim());
                if (num == 1) {
                    return;
                } else {
                    num--;
                }
                mTvNum.setText("" + num);
            }
        });
        // No upper limit here; statuses 2 and 3 in onSuccessAddShopCar report quantities above the
        // purchase or stock limits.
        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(mTvNum.getText().toString().trim());
                num++;
                mTvNum.setText("" + num);
            }
        });
        // Mode "1" shows the add/buy pair and mode "2" shows the single confirm button; any other
        // value leaves the layout's default visibility.
        switch (from) {
            case "1":
                mLlCommit.setVisibility(View.VISIBLE);
                mBtnCommit.setVisibility(View.GONE);
                break;
            case "2":
                mLlCommit.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.VISIBLE);
                break;
        }
        //设置弹出窗体可点击
        popWnd.setTouchable(true);
        popWnd.setFocusable(true);
        //  设置允许在外点击消失
        popWnd.setOutsideTouchable(true);
        // 设置背景
        popWnd.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置背景透明度

        backgroundAlpha((float) 0.8);
        //添加pop窗口关闭事件
        popWnd.setOnDismissListener(new poponDismissListener());
        // Touches outside the popup close it and are consumed, so they do not reach the page
        // underneath.
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The add-to-cart view only supplies the window to attach to; the popup appears at the
        // bottom edge.
        popWnd.showAtLocation((View) findViewById(R.id.tv_add_shopcar), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window (0.0 to 1.0), not of a single view.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        Log.e(TAG, "showShare: 1111");
        oks.setTitle("示例商城");
        Log.e(TAG, "showShare: " + "http:" + mLogoImage);
        oks.setImageUrl("https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=517735934,3607000238&fm=5");
        oks.setTitleUrl("http://www.anzhi.com/pkg/7bad_com.example.a13001.kuolaopicao.html");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我是分享文本");
        //分享网络图片
        oks.setImageUrl("http:" + mLogoImage);
        oks.setUrl("http://www.anzhi.com/pkg/7bad_com.example.a13001.kuolaopicao.html");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.anzhi.com/pkg/7bad_com.example.a13001.kuolaopicao.html");
        
        // The share theme overrides showPlatformPage and showEditPage with its own methods.
        oks.setCallback(new OnekeyShareThemeImpl() {
            @Override
            protected void showPlatformPage(Context context) {
            }

            @Override
            protected void showEditPage(Context context, Platform platform, Platform.ShareParams params) {
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Restores full window opacity however the popup is closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha((float) 1);
        }

    }

    @Override
    public void onBackPressed() {
        // Stops banner video after the default back handling. onStop and onDestroy repeat the same
        // call.
        super.onBackPressed();
        if (bannerAdapter != null) {
            bannerAdapter.setVideoDestory();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerAdapter != null) {
            bannerAdapter.setVideoDestory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSter(String aString) {
    }
}
