/*
 * Shows the detail of one purchased item's review. It reads a cart id from the launching intent,
 * asks the presenter for that review and, when the callback reports a positive status, fills the
 * image, quantity, name, spec, date, label, text, star rating and a list of review images.
 * onCreate sets the layout and binds views before initData, because initData writes the title and
 * the callback writes the rest. The presenter is created and attached to the anonymous view
 * callback before the request is sent, so the result has somewhere to go.
 */
package com.example.a13001.kuolaopicao.activitys;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.example.a13001.kuolaopicao.adapters.ShouHouDetailLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateList;
import com.example.a13001.kuolaopicao.mvpview.GoodsEvaluateView;
import com.example.a13001.kuolaopicao.presenter.GoodsEvaluatePredenter;
import com.example.a13001.kuolaopicao.utils.GlideUtils;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class GooodsEvaluateDetailActivity extends BaseActivity {
    private static final String TAG = "GooodsEvaluateDetailAct";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.drb_goevaluate_level)
    DrawableRatingBar drbGoevaluateLevel;
    @BindView(R.id.iv_goevaluate_logo)
    ImageView ivGoevaluateLogo;
    @BindView(R.id.iv_goevaluate_number)
    TextView ivGoevaluateNumber;
    @BindView(R.id.tv_goevaluate_goodsname)
    TextView tvGoevaluateGoodsname;
    @BindView(R.id.iv_goevaluate_guige)
    TextView ivGoevaluateGuige;
    @BindView(R.id.tv_goevaluate_lable)
    TextView tvGoevaluateLable;
    @BindView(R.id.tv_goevaluate_xinde)
    TextView tvGoevaluateXinde;
    @BindView(R.id.mlv_tupian)
    MyListView mlvTupian;
    @BindView(R.id.sv_goodsevaluatedetail)
    ScrollView svGoodsevaluatedetail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private String timeStamp;
    private String code;
    /**
     * Built when the activity object is constructed, before onCreate runs, and handed this
     * activity.
     */
    GoodsEvaluatePredenter goodsEvaluatePredenter = new GoodsEvaluatePredenter(this);
    private ShouHouDetailLvAdapter mAdapter;
    private List<String> mList;
    private int mCartid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gooods_evaluatedetail);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        // goodsEvaluateView is already non-null here, even though it is declared further down,
        // because field initializers run at construction.
        goodsEvaluatePredenter.onCreate();
        goodsEvaluatePredenter.attachView(goodsEvaluateView);
        // code is the MD5 of the "safetyCode" manifest meta-data value followed by timeStamp.
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);

        tvTitleCenter.setText("商品评价");
        mlvTupian.setFocusable(false);
        if (getIntent() != null) {
            // A missing extra gives 0, which is still sent as the string "0".
            mCartid = getIntent().getIntExtra("cartid", 0);
        }
        // code and timeStamp must come from the same pass through initData to match; the cart id
        // goes as text and the last argument is the fixed value "app".
        goodsEvaluatePredenter.getGoodsEvaluateDetail(AppConstants.COMPANY_ID, code, timeStamp, String.valueOf(mCartid), "app");
    }

    GoodsEvaluateView goodsEvaluateView = new GoodsEvaluateView() {

        @Override
        public void onSuccessGetGoodsEvaluateList(GoodsEvaluateList goodsEvaluateList) {

        }

        @Override
        public void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail goodsEvaluateDetail) {
            Log.e(TAG, "onSuccessGetGoodsEvaluateDetail: " + goodsEvaluateDetail.toString());
            // A status of zero or below leaves every view as the layout drew it.
            if (goodsEvaluateDetail.getStatus() > 0) {
                // The server value is joined straight after "http:", so it must already hold
                // everything that follows the scheme's colon.
                GlideUtils.setNetImage(GooodsEvaluateDetailActivity.this, "http:" + goodsEvaluateDetail.getCartImg(), ivGoevaluateLogo);
                ivGoevaluateNumber.setText("数量X" + goodsEvaluateDetail.getCommodityNumber());
                tvGoevaluateGoodsname.setText(goodsEvaluateDetail.getCommodityName() != null ? goodsEvaluateDetail.getCommodityName() : "");
                ivGoevaluateGuige.setText(goodsEvaluateDetail.getCommodityProperty() != null ? goodsEvaluateDetail.getCommodityProperty() : "");
                tvDate.setText(goodsEvaluateDetail.getCommentTime() != null ? goodsEvaluateDetail.getCommentTime() : "");
                tvGoevaluateLable.setText(goodsEvaluateDetail.getCommentPQ() != null ? goodsEvaluateDetail.getCommentPQ() : "");
                tvGoevaluateXinde.setText(goodsEvaluateDetail.getCommentContent() != null ? goodsEvaluateDetail.getCommentContent() : "");
                drbGoevaluateLevel.setRating(goodsEvaluateDetail.getCommentLevel());
                mList = new ArrayList<>();
                // Pattern.quote is needed because split takes a regex and a bare "|" is an empty
                // alternation that splits between every character; quoted, "a.jpg|b.jpg" yields
                // two entries, each then prefixed with "http:".
                String[] cartImages = (goodsEvaluateDetail.getCommentImages() != null ? goodsEvaluateDetail.getCommentImages() : "").split(Pattern.quote("|"));
                for (int j = 0;j<cartImages.length;j++){
                    mList.add("http:" + cartImages[j]);
                }
                // A new list and adapter replace any earlier ones on each successful callback.
                mAdapter = new ShouHouDetailLvAdapter(GooodsEvaluateDetailActivity.this, mList);
                mlvTupian.setAdapter(mAdapter);
            }

        }

        @Override
        public void onError(String error) {

        }
    };

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        // Only the back image is routed here, and it acts like the system back action.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
