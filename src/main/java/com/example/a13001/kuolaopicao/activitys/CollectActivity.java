/*
 * Lists the user's saved goods and lets each row be deleted or opened. onCreate builds the list
 * and adapter, signs the request with a code made from a timestamp, and loads the first page
 * through getLoveList. The adapter calls back through doDelete and doStartDetail. A delete that
 * succeeds empties the list and reloads the same page, reusing the code and timestamp made at
 * creation. Every request shares one composite subscription, which onDestroy cancels.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.CollectGvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.Collect;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的收藏
 */
public class CollectActivity extends BaseActivity implements CollectGvAdapter.doDeleteCollectInterface {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.gv_collect)
    ListView gvCollect;
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Set by onNext and read in onCompleted; it holds the last list response between loads.
     */
    private Collect mCollect;
    /**
     * Last delete response, handed from onNext to onCompleted in the same way.
     */
    private CommonResult mCommonResult;
    private CollectGvAdapter mAdapter;
    /**
     * Starts at 1 and is not changed in this class, so every load and reload asks for page 1.
     */
    private int pageindex = 1;
    private ArrayList<Collect.ListBean> mList;
    /**
     * Made once in onCreate and reused, with timestamp, by every later delete and reload.
     */
    private String code;
    private String timestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        tvTitleCenter.setText("我的收藏");
        // initData must run before the request so that mList and mAdapter exist when the response
        // arrives.
        initData();
        timestamp = Utils.getTimeStamp();
        // The signing code is the md5 of the safetyCode meta value followed by this timestamp.
        code = Utils.md5(MyUtils.getMetaValue(this,"safetyCode") + timestamp);
        getLoveList(AppConstants.COMPANY_ID, code, timestamp, AppConstants.PAGE_SIZE, pageindex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once unsubscribed, the composite also unsubscribes anything added to it later, so this
        // waits until the screen is gone: a goods detail opened from here stops it only.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void initData() {
        mList = new ArrayList<Collect.ListBean>();
        mAdapter = new CollectGvAdapter(this, mList);
        // The adapter calls back into this activity for delete and open-detail taps.
        mAdapter.setDoDeleteCollectInterface(this);
        gvCollect.setAdapter(mAdapter);

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 收藏列表
     *
     * @param companyId
     */
    public void getLoveList(String companyId, String code, String time, int count, int pageindex) {
        mCompositeSubscription.add(manager.getLoveList(companyId, code, time, count, pageindex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Collect>() {
                    @Override
                    public void onCompleted() {
                        if (mCollect != null) {
                            // A status above zero means rows came back. They are appended to what
                            // is shown, which is why a reload clears mList first.
                            if (mCollect.getStatus() > 0) {
                                mList.addAll(mCollect.getList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the list keeps its current rows and the error text is shown
                        // in a toast.
                        Toast.makeText(CollectActivity.this, "请求失败" + throwable.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Collect collect) {
                        mCollect = collect;
                    }
                }));
    }

    /**
     * 删除收藏
     */

    public void doDeleteCollect(String companyId, String ecode, String timestamp, int collectId) {
        mCompositeSubscription.add(manager.doDeleteCollection(companyId, ecode, timestamp, collectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        if (mCommonResult != null) {
                            if (mCommonResult.getStatus() > 0) {
                                // Clearing first makes the fresh page replace the old rows instead
                                // of duplicating them; the list shows empty until the reload
                                // returns.
                                if (mList != null) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The reload uses the same code and timestamp as the delete, both
                                // taken from onCreate.
                                getLoveList(companyId, ecode, timestamp, AppConstants.PAGE_SIZE, pageindex);
                            } else {
                                // A status of zero or below shows the server's message and leaves
                                // the list as it is.
                                Toast.makeText(CollectActivity.this, "" + mCommonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(CollectActivity.this, "请求失败" + throwable.toString(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        mCommonResult = commonResult;
                    }
                }));
    }

    @Override
    public void doDelete(int position) {
        // position indexes mList, the list the adapter draws from, to find the collection id to
        // delete.
        doDeleteCollect(AppConstants.COMPANY_ID, code, timestamp, mList.get(position).getCollectlId());
    }

    @Override
    public void doStartDetail(int position) {
        Intent intent = new Intent(this, NewGoodsDetailActivity.class);
        // The detail screen receives the row's commodity id under "good_id" and the fixed type
        // "a".
        intent.putExtra("good_id", mList.get(position).getCommodityId());
        intent.putExtra("type", "a");
        startActivity(intent);
    }
}
