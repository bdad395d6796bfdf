/*
 * Shows a paged list of goods entries fetched through GoodsEvaluatePredenter, filtered by one of
 * three tabs. onCreate builds a request signature from a meta-data value and a timestamp, attaches
 * the anonymous goodsEvaluateView callback to the presenter and clicks the first tab, which sends
 * the first request. Tab clicks, pull-to-refresh and load-more all call the presenter with the
 * shared status and pageindex fields. Replies arrive in goodsEvaluateView, which appends each page
 * to mList and notifies the adapter. mList is the list handed to the adapter, so every reset
 * clears it in place rather than replacing it.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.GoodsEvaluateListLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateDetail;
import com.example.a13001.kuolaopicao.modle.GoodsEvaluateList;
import com.example.a13001.kuolaopicao.mvpview.GoodsEvaluateView;
import com.example.a13001.kuolaopicao.presenter.GoodsEvaluatePredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateListActivity extends BaseActivity {


    private static final String TAG = "GoodsEvaluateListActivi";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_goodsevaluatelist_all)
    TextView tvGoodsevaluatelistAll;
    @BindView(R.id.tv_goodsevaluatelist_daipingjia)
    TextView tvGoodsevaluatelistDaipingjia;
    @BindView(R.id.tv_goodsevaluatelist_yipingjia)
    TextView tvGoodsevaluatelistYipingjia;
    @BindView(R.id.lv_goodsevaluatelist)
    ListView lvGoodsevaluatelist;
    @BindView(R.id.srfl_goodsevaluatelist)
    SmartRefreshLayout srflGoodsevaluatelist;
    /**
     * Created with the activity as its argument when the instance is built. It sends no request
     * until onCreate and attachView have run.
     */
    private GoodsEvaluatePredenter goodsEvaluatePredenter = new GoodsEvaluatePredenter(this);
    /**
     * Request signature: the MD5 of the safetyCode meta-data value followed by timeStamp. Both are
     * computed once in onCreate and sent unchanged with every later request, including refreshes
     * and load-more.
     */
    private String code;
    private String timeStamp;
    /**
     * The 1-based page number sent with each request. Tab clicks and refresh reset it to 1; each
     * load-more raises it by one.
     */
    private int pageindex = 1;
    private List<GoodsEvaluateList.OrderGoodsListBean> mList;
    private GoodsEvaluateListLvAdapter mAdapter;
    /**
     * Shown once in onCreate and dismissed by the first reply or error.
     */
    private ZProgressHUD zProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_evaluate_list);
        ButterKnife.bind(this);
        String safetyCode = MyUtils.getMetaValue(this,"safetyCode");
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(safetyCode + timeStamp);
        tvTitleCenter.setText("商品评价");
        goodsEvaluatePredenter.onCreate();
        // goodsEvaluateView is a field initialised when the activity object is built, so it is
        // already set here even though it is declared further down.
        goodsEvaluatePredenter.attachView(goodsEvaluateView);
        mList = new ArrayList<>();
        mAdapter = new GoodsEvaluateListLvAdapter(this,mList);
        lvGoodsevaluatelist.setAdapter(mAdapter);
        // A reviewed line opens its review, a line not yet reviewed the review form.
        lvGoodsevaluatelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsEvaluateList.OrderGoodsListBean bean = mList.get(position);
                Intent intent = new Intent(GoodsEvaluateListActivity.this, bean.getCid() > 0 ? GooodsEvaluateDetailActivity.class : GoEvaluateActivity.class);
                intent.putExtra("cartid", bean.getCartId());
                intent.putExtra("commodityId", bean.getCommodityId());
                intent.putExtra("cartimg", bean.getCartImg());
                intent.putExtra("number", bean.getCommodityNumber());
                intent.putExtra("price", bean.getCommodityXPrice());
                intent.putExtra("property", bean.getCommodityProperty());
                intent.putExtra("name", bean.getCommodityName());
                startActivity(intent);
            }
        });
        zProgressHUD = new ZProgressHUD(this);
        zProgressHUD.show();
        // The HUD is shown just before this so the first reply or error can dismiss it.
        // performClick runs the first tab's branch of onViewClicked at once: status becomes "",
        // the page becomes 1 and the first request goes out. setRefresh runs after this, so its
        // listeners never see status still null.
        tvGoodsevaluatelistAll.performClick();
        setRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Installs pull-down refresh and pull-up load-more. Both reuse the current status, so they
     * page through whichever tab is selected.
     */
    private void setRefresh() {
        srflGoodsevaluatelist.setRefreshHeader(new ClassicsHeader(this));
        srflGoodsevaluatelist.setRefreshFooter(new ClassicsFooter(this));
        srflGoodsevaluatelist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and empties the list at once, so the reply's first
                // page is not appended after stale rows.
                pageindex = 1;
                if(mList!=null)mList.clear();
                mAdapter.notifyDataSetChanged();
                goodsEvaluatePredenter.getGoodsEvaluateList(AppConstants.COMPANY_ID,code,timeStamp,AppConstants.PAGE_SIZE,pageindex,status,"app");
                // Closes the header after 2000 ms whether or not the reply has arrived; the list
                // fills in whenever the callback runs.
                refreshlayout.finishRefresh(2000);
            }
        });
        srflGoodsevaluatelist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. After a refresh, two load-more gestures
                // ask for pages 2 and 3, and each is appended to the end of mList.
                pageindex++;
                goodsEvaluatePredenter.getGoodsEvaluateList(AppConstants.COMPANY_ID,code,timeStamp,AppConstants.PAGE_SIZE,pageindex,status,"app");
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * The filter sent with each request: "" for the first tab, "0" and "1" for the other two. It
     * is null until onCreate performs the first tab's click.
     */
    private String status;
    /**
     * One handler for the back icon and the three tabs; ButterKnife routes clicks here and the
     * switch picks the branch by view id.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_goodsevaluatelist_all, R.id.tv_goodsevaluatelist_daipingjia, R.id.tv_goodsevaluatelist_yipingjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_goodsevaluatelist_all:
                // initColor resets all three tabs first, then this tab is highlighted and its
                // indicator shown, so exactly one indicator is visible.
                initColor();
                tvGoodsevaluatelistAll.setTextColor(getResources().getColor(R.color.dac583));
                view1.setVisibility(View.VISIBLE);
                if(mList!=null)mList.clear();
                // A request of the tab before may still be running: its page must not join this
                // tab's list, so it is cancelled.
                goodsEvaluatePredenter.onStop();
                // The presenter is set up again after onStop, in the same call order as in
                // onCreate, before the new request goes out.
                goodsEvaluatePredenter.onCreate();
                status = "";
                pageindex = 1;
                goodsEvaluatePredenter.getGoodsEvaluateList(AppConstants.COMPANY_ID,code,timeStamp,AppConstants.PAGE_SIZE,pageindex,status,"app");
                // Setting the same adapter again makes the ListView reload from mList, which was
                // emptied above without a notify call. The old tab's rows therefore disappear at
                // once instead of when the first reply lands.
                lvGoodsevaluatelist.setAdapter(mAdapter);
                break;
            case R.id.tv_goodsevaluatelist_daipingjia:
                // Same steps as the first tab; only the highlighted views and the status value
                // differ.
                initColor();
                tvGoodsevaluatelistDaipingjia.setTextColor(getResources().getColor(R.color.dac583));
                view2.setVisibility(View.VISIBLE);
                if(mList!=null)mList.clear();
                goodsEvaluatePredenter.onStop();
                goodsEvaluatePredenter.onCreate();
                status = "0";
                pageindex = 1;
                goodsEvaluatePredenter.getGoodsEvaluateList(AppConstants.COMPANY_ID,code,timeStamp,AppConstants.PAGE_SIZE,pageindex,status,"app");
                lvGoodsevaluatelist.setAdapter(mAdapter);
                break;
            case R.id.tv_goodsevaluatelist_yipingjia:
                initColor();
                tvGoodsevaluatelistYipingjia.setTextColor(getResources().getColor(R.color.dac583));
                view3.setVisibility(View.VISIBLE);
                if(mList!=null)mList.clear();
                goodsEvaluatePredenter.onStop();
                goodsEvaluatePredenter.onCreate();
                status = "1";
                pageindex = 1;
                goodsEvaluatePredenter.getGoodsEvaluateList(AppConstants.COMPANY_ID,code,timeStamp,AppConstants.PAGE_SIZE,pageindex,status,"app");
                lvGoodsevaluatelist.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * Puts all three tabs back to the plain colour and hides all three indicator views; each
     * caller then marks the chosen tab.
     */
    private void initColor() {
        tvGoodsevaluatelistAll.setTextColor(getResources().getColor(R.color.t333));
        tvGoodsevaluatelistDaipingjia.setTextColor(getResources().getColor(R.color.t333));
        tvGoodsevaluatelistYipingjia.setTextColor(getResources().getColor(R.color.t333));
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
    }

    /**
     * The callback the presenter reports into. It changes the list and the HUD, so replies must
     * reach it on the UI thread.
     */
    GoodsEvaluateView goodsEvaluateView = new GoodsEvaluateView() {
        @Override
        public void onSuccessGetGoodsEvaluateList(GoodsEvaluateList evaluateList) {
            Log.e(TAG, "onSuccessGetGoodsEvaluateList: "+evaluateList.toString() );
            // Every reply dismisses the HUD, including replies to refresh and load-more.
            zProgressHUD.dismiss();
            // A status of 0 or less adds nothing, so such a page leaves the list as it was. A
            // positive status appends the page after the rows already shown.
            if(evaluateList.getStatus() > 0){
                mList.addAll(evaluateList.getOrderGoodsList());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetGoodsEvaluateDetail(GoodsEvaluateDetail goodsEvaluateDetail) {

        }

        @Override
        public void onError(String s) {
            Log.e(TAG, "onError: "+s);
            // An error only ends the HUD with its failure display; the list, page number and
            // status stay as they were.
            zProgressHUD.dismissWithFailure();
        }
    };

    /**
     * Keeps the default back behaviour; the title's back icon also goes through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
