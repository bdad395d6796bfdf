/*
 * Shows the promotional flash-sale goods in a vertical list with dividers and opens a goods detail
 * screen for a tapped item. initData builds the data manager, subscription container, layout and
 * adapter, then requests one page of goods for the flash-sale channel. The response is appended to
 * mList, the same list the adapter draws from, and the adapter is told to refresh. The
 * subscription is kept in mCompositeSubscription so onDestroy can cancel it.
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
import com.example.a13001.kuolaopicao.adapters.SeckillRvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.GoodsList;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SecKillActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rv_seckill)
    RecyclerView rvSeckill;
    private static final String TAG = "SecKillActivity";
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Never changed in this class, so only the first page of PAGE_SIZE items is requested.
     */
    private int pageIndex = 1;
    /**
     * Empty filters, passed straight through to getGoodsList together with the class id below.
     */
    private String elite = "";
    private String xinpin = "";
    private String classId = "";
    /**
     * Shared by reference with the adapter, so it must be changed in place, not replaced, for
     * notifyDataSetChanged to show new items.
     */
    private List<GoodsList.ListBean> mList;
    private SeckillRvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_kill);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitleCenter.setText("促销秒杀");

        manager = new DataManager(SecKillActivity.this);
        mCompositeSubscription = new CompositeSubscription();
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rvSeckill.setLayoutManager(llManager);

        //向布局中添加分隔符
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvSeckill.addItemDecoration(divider);

        mList = new ArrayList<>();
        mAdapter = new SeckillRvAdapter(SecKillActivity.this, mList);
        // Calling this before setAdapter works because the result is delivered later on the main
        // thread, after initData has returned.
        getGoodList();
        rvSeckill.setAdapter(mAdapter);
        // The adapter reports a position that indexes mList directly, so the list and the adapter
        // must stay in step.
        mAdapter.setOnItemClickListener(new GoodsListRvAdapter.onItemClickListener() {
            @Override
            public void onClick(int index) {
                Intent intent = new Intent(SecKillActivity.this, NewGoodsDetailActivity.class);
                // The detail screen receives the goods id, its class id and a fixed type label
                // naming the section it came from.
                intent.putExtra("good_id", mList.get(index).getId());
                intent.putExtra("class_id", mList.get(index).getClassid());
                intent.putExtra("type", "促销秒杀");
                startActivity(intent);
            }
        });
    }


    private void getGoodList() {
        mCompositeSubscription.add(
                manager.getGoodsList(AppConstants.COMPANY_ID, AppConstants.SECLILL_CHANEL_ID, classId, elite, "", xinpin, "", "", "", "", "", "", "", AppConstants.PAGE_SIZE, pageIndex)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GoodsList>() {
                            @Override
                            public void onCompleted() {
                                Log.e(TAG, "onCompleted: ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged, and the list stays as it was, which is
                                // empty on the first load.
                                Log.e(TAG, "onError: " + e.toString());
                            }

                            @Override
                            public void onNext(final GoodsList hotList) {
                                Log.e(TAG, "onNext: " + hotList.toString());
                                // Only a status of exactly 1 counts as success, and addAll
                                // appends, so a second load would add to the items shown rather
                                // than replace them. Any other status shows the server's message,
                                // and the empty-string prefix turns a null message into the text
                                // "null".
                                if (1 == hotList.getStatus()) {
                                    mList.addAll(hotList.getList());
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(SecKillActivity.this, "" + hotList.getReturnMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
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
