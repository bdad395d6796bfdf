/*
 * Shows a paged list of after-sale records filtered by one of six status tabs. Clicking a tab
 * highlights it, clears the list, sets status to that tab's code (0 to 5), resets to page 1 and
 * asks ApplyAfterSalePredenter for that page. The presenter's results come back through the
 * applyAfterSaleView callback and are appended to mList, which is the same list the adapter
 * displays. Pull-to-refresh reloads page 1 and pull-up loads the next page, both with the current
 * status. All requests reuse the one code/timeStamp pair computed in onCreate. Tapping a row opens
 * ShouHouDetailActivity with that record's cart, content and order ids.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.adapters.AfterSaleLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.AddressOrderId;
import com.example.a13001.kuolaopicao.modle.AfterSale;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.ShouHouDetail;
import com.example.a13001.kuolaopicao.modle.UpFile;
import com.example.a13001.kuolaopicao.mvpview.ApplyAfterSaleView;
import com.example.a13001.kuolaopicao.presenter.ApplyAfterSalePredenter;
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

public class AfterSaleListActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_aftersalelist_daishenhe)
    TextView tvAftersalelistDaishenhe;
    @BindView(R.id.tv_aftersalelist_yibohui)
    TextView tvAftersalelistYibohui;
    @BindView(R.id.tv_aftersalelist_daiyouji)
    TextView tvAftersalelistDaiyouji;
    @BindView(R.id.tv_aftersalelist_yishouhuo)
    TextView tvAftersalelistYishouhuo;
    @BindView(R.id.tv_aftersalelist_chulizhong)
    TextView tvAftersalelistChulizhong;
    @BindView(R.id.tv_aftersalelist_yiwancheng)
    TextView tvAftersalelistYiwancheng;
    @BindView(R.id.lv_aftersalelist)
    ListView lvAftersalelist;
    @BindView(R.id.srfl_aftersale)
    SmartRefreshLayout srflAftersale;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    /**
     * Status filter sent with every list request: 0 for the daishenhe tab, 1 yibohui, 2 daiyouji,
     * 3 yishouhuo, 4 chulizhong, 5 yiwancheng; it starts at 0 and is changed only by tab clicks.
     */
    private int status;
    /**
     * Request signature and its timestamp, computed once in onCreate; refreshes and page loads
     * reuse the same pair rather than making a new one.
     */
    private String code;
    private String timeStamp;
    private static final String TAG = "AfterSaleListActivity";
    /**
     * Backing list shared with mAdapter; it is only ever cleared and appended to in place, so the
     * adapter always sees the current rows.
     */
    private List<AfterSale.RepairsListBean> mList;
    private AfterSaleLvAdapter mAdapter;
    private ZProgressHUD zProgressHUD;
    /**
     * Built as a field with this activity, but no request may go out until onCreate has called
     * onCreate() and attachView() on it.
     */
    private ApplyAfterSalePredenter applyAfterSalePredenter = new ApplyAfterSalePredenter(this);
    /**
     * One-based page number for the next request, reset to 1 on every tab change and refresh.
     */
    private int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_list);
        ButterKnife.bind(this);
        timeStamp = Utils.getTimeStamp();
        // The code is the MD5 of the manifest meta-data value "safetyCode" joined with the
        // timestamp, so both must come from the same moment to match.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
        tvTitleCenter.setText("商品售后");
        applyAfterSalePredenter.onCreate();
        // Attaching the view here, before the performClick below, makes sure the first response
        // has a callback to land in.
        applyAfterSalePredenter.attachView(applyAfterSaleView);
        mList = new ArrayList<>();
        mAdapter = new AfterSaleLvAdapter(this, mList);
        lvAftersalelist.setAdapter(mAdapter);
        // The progress HUD is shown only once, here, and is dismissed by the first success or
        // error callback; later tab or page loads run without it.
        zProgressHUD = new ZProgressHUD(this);
        zProgressHUD.show();
        // Simulating a click on the daishenhe tab goes through onViewClicked, which loads status
        // 0, page 1 as the opening list; this needs ButterKnife.bind above to have wired the click
        // first.
        tvAftersalelistDaishenhe.performClick();
        lvAftersalelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AfterSaleListActivity.this, ShouHouDetailActivity.class);
                // The tapped position indexes mList directly to pick the record's cart, content
                // and order ids for the detail screen.
                intent.putExtra("cartid", mList.get(position).getCartId());
                intent.putExtra("commodityid", mList.get(position).getContentid());
                intent.putExtra("orderid", mList.get(position).getOrdersId());
                startActivity(intent);

            }
        });
        setRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up the pull-down header and pull-up footer of the refresh layout and the handlers that
     * reload or extend the list.
     */
    private void setRefresh() {
        srflAftersale.setRefreshHeader(new ClassicsHeader(this));
        srflAftersale.setRefreshFooter(new ClassicsFooter(this));
        srflAftersale.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                // Clearing and notifying right away removes the old rows before the new page 1
                // arrives, so the refreshed page is not appended below stale data.
                if (mList != null) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                // Closes the header after a fixed 2000 ms, whether or not the response has arrived
                // yet.
                refreshLayout.finishRefresh(2000);
            }
        });
        srflAftersale.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Advances before asking, so after page 1 the first pull-up requests page 2, and
                // the callback appends it after the rows already shown.
                pageindex++;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                // Like the refresh, the footer closes on a fixed 2000 ms delay regardless of the
                // response.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.tv_aftersalelist_daishenhe, R.id.tv_aftersalelist_daiyouji, R.id.tv_aftersalelist_yibohui, R.id.tv_aftersalelist_yishouhuo, R.id.tv_aftersalelist_chulizhong, R.id.tv_aftersalelist_yiwancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_aftersalelist_yibohui:
                initColor();
                tvAftersalelistYibohui.setTextColor(getResources().getColor(R.color.dac583));
                view2.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                status = 1;
                pageindex = 1;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                // Re-setting the same adapter makes the ListView read the just-cleared mList
                // again, since clear() above is not followed by notifyDataSetChanged.
                lvAftersalelist.setAdapter(mAdapter);
                break;
            case R.id.tv_aftersalelist_daishenhe:
                initColor();
                tvAftersalelistDaishenhe.setTextColor(getResources().getColor(R.color.dac583));
                view1.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                status = 0;
                pageindex = 1;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvAftersalelist.setAdapter(mAdapter);
                break;
            case R.id.tv_aftersalelist_daiyouji:
                initColor();
                tvAftersalelistDaiyouji.setTextColor(getResources().getColor(R.color.dac583));
                view3.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                status = 2;
                pageindex = 1;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvAftersalelist.setAdapter(mAdapter);
                break;
            case R.id.tv_aftersalelist_yishouhuo:
                initColor();
                tvAftersalelistYishouhuo.setTextColor(getResources().getColor(R.color.dac583));
                view4.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                status = 3;
                pageindex = 1;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvAftersalelist.setAdapter(mAdapter);
                break;
            case R.id.tv_aftersalelist_chulizhong:
                initColor();
                tvAftersalelistChulizhong.setTextColor(getResources().getColor(R.color.dac583));
                view5.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                status = 4;
                pageindex = 1;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvAftersalelist.setAdapter(mAdapter);
                break;
            case R.id.tv_aftersalelist_yiwancheng:
                initColor();
                tvAftersalelistYiwancheng.setTextColor(getResources().getColor(R.color.dac583));
                view6.setVisibility(View.VISIBLE);
                if (mList != null) {
                    mList.clear();
                }
                status = 5;
                pageindex = 1;
                applyAfterSalePredenter.getAfterSaleList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, status, "", "", "", "app");
                lvAftersalelist.setAdapter(mAdapter);
                break;
        }
    }

    /**
     * Returns all six tabs to the t333 colour and hides all six underline views, so after any tab
     * case exactly one tab is highlighted.
     */
    private void initColor() {
        tvAftersalelistDaishenhe.setTextColor(getResources().getColor(R.color.t333));
        tvAftersalelistYibohui.setTextColor(getResources().getColor(R.color.t333));
        tvAftersalelistDaiyouji.setTextColor(getResources().getColor(R.color.t333));
        tvAftersalelistYishouhuo.setTextColor(getResources().getColor(R.color.t333));
        tvAftersalelistChulizhong.setTextColor(getResources().getColor(R.color.t333));
        tvAftersalelistYiwancheng.setTextColor(getResources().getColor(R.color.t333));
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
        view5.setVisibility(View.INVISIBLE);
        view6.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Callback the presenter reports to; only the list-loaded and error methods do anything here,
     * and the other callbacks are left empty.
     */
    ApplyAfterSaleView applyAfterSaleView = new ApplyAfterSaleView() {
        @Override
        public void onSuccessUpFile(UpFile upFile) {

        }

        @Override
        public void onSuccess(CommonResult commonResult) {

        }

        @Override
        public void onError(String errorMsg) {
            Log.e(TAG, "onError: " + errorMsg);
            // An error closes the HUD with its failure style; the list and pageindex keep whatever
            // state they had before the request.
            zProgressHUD.dismissWithFailure();
        }

        @Override
        public void onSuccessGetAfterSaleList(AfterSale afterSaleList) {
            Log.e(TAG, "onSuccessGetAfterSaleList: "+ afterSaleList);
            // The HUD is dismissed on every list response, even one whose status shows no data.
            zProgressHUD.dismiss();
            // Only a status above 0 adds rows; any other status leaves mList as it was. Because
            // rows are appended, page 2's records follow page 1's.
            if (afterSaleList.getStatus() > 0) {
                mList.addAll(afterSaleList.getRepairsList());
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessGetShouHouDetail(ShouHouDetail shouHouDetail) {

        }

        @Override
        public void onSuccessGetAddressOrderId(AddressOrderId addressOrderId) {

        }

    };

}
