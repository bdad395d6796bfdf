/*
 * Shows the points shop as a vertical list of goods, loaded a page at a time from DataManager with
 * RxJava. initData sets up the list and adapter, fetches the first page, and wires item taps and
 * pull-up paging. getGoodList performs every fetch and appends successful pages to mList. Each
 * request's subscription goes into mCompositeSubscription, which onDestroy unsubscribes, and
 * tapping a row opens NewGoodsDetailActivity with that row's ids.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.GoodsListRvAdapter;
import com.example.a13001.kuolaopicao.adapters.IntegralShopRvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.GoodsList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class IntegraShopActivity extends BaseActivity {
    private static final String TAG = "IntegraShopActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rv_integralshop)
    RecyclerView rvIntegralshop;
    private IntegralShopRvAdapter mAdapter;
    private List<GoodsList.ListBean> mList;
    /**
     * Holds every goods request so all of them can be cancelled together in onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;


    /**
     * Page to fetch next; it starts at 1 and only grows as the user pages.
     */
    private int pageIndex = 1;
    /**
     * elite and xinpin are passed to the goods query as given; both stay empty in this screen.
     */
    private String elite = "";
    private String xinpin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integra_shop);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("积分商城");
        manager = new DataManager(this);
        mCompositeSubscription = new CompositeSubscription();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvIntegralshop.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvIntegralshop.addItemDecoration(divider);


        mList = new ArrayList<>();
        // The adapter shares mList, so adding to the list and notifying is enough to show new
        // rows.
        mAdapter = new IntegralShopRvAdapter(IntegraShopActivity.this, mList);

        getGoodList();
        rvIntegralshop.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new GoodsListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent(IntegraShopActivity.this, NewGoodsDetailActivity.class);
                // position indexes mList directly, so the list and the adapter must stay in step.
                intent.putExtra("good_id", mList.get(position).getId());
                intent.putExtra("class_id", mList.get(position).getClassid());
                // A fixed type string goes along with the ids for the detail screen to read.
                intent.putExtra("type", "积分兑换");
                startActivity(intent);
            }
        });
        // Pulling up at the end asks for the next page of 20.
        SmartRefreshLayout srflIntegralshop = (SmartRefreshLayout) findViewById(R.id.srfl_integralshop);
        srflIntegralshop.setRefreshFooter(new ClassicsFooter(this));
        srflIntegralshop.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before fetching, for example from 1 to 2, and getGoodList
                // appends the result below the rows already shown.
                pageIndex++;
                getGoodList();
                // Closes the footer after 2000 ms without waiting for the reply.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }


    private void getGoodList() {
        // An empty class id, like the other empty strings below, is sent to the query as is.
        String classId = "";
        mCompositeSubscription.add(manager.getGoodsList(AppConstants.COMPANY_ID, AppConstants.CREDITS_CHANEL_ID, classId,
                elite, "", xinpin, "", "",
                "", "", "", "", "", AppConstants.PAGE_SIZE, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsList>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(GoodsList goodsList) {
                        Log.e(TAG, "onNext: " + goodsList.toString());

                        // Only status 1 counts as success; any other status shows the server's
                        // message instead.
                        if (1 == goodsList.getStatus()) {
                            mList.addAll(goodsList.getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Appending an empty string turns a null message into the text null
                            // rather than passing null.
                            Toast.makeText(IntegraShopActivity.this, goodsList.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
        );
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, so any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A goods request still running must not reach the list of a screen that is gone.
        mCompositeSubscription.unsubscribe();
    }
}
