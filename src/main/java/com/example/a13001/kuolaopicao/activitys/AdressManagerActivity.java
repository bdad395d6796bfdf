/*
 * Shows the delivery address list in a pull-to-refresh list and lets the user pick, delete or set
 * a default address. Requests go through AdressManagerPredenter with a signature made once in
 * initData from the "safetyCode" meta value and a timestamp. Replies come back to the
 * adressManagerView callbacks, which append to mList and refresh mAdapter. Every path that reloads
 * clears mList first and then refetches, because onSuccess only appends. Tapping a row returns
 * that address to the caller with result code 44 and closes the screen.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.AddressAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.Address;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.mvpview.AdressManagerView;
import com.example.a13001.kuolaopicao.presenter.AdressManagerPredenter;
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

/**
 * Implements the adapter's delete and default-address callbacks, so the row buttons in
 * AddressAdapter call back into doDelete and setDefault with the row position.
 */
public class AdressManagerActivity extends BaseActivity implements AddressAdapter.deleteInterface,AddressAdapter.defaultAddressInterface {
    private static final String TAG = "AdressManagerActivity";
    @BindView(R.id.tv_title_center)
    TextView title;
    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.refresh_addresslist)
    SmartRefreshLayout refreshAddresslist;
    @BindView(R.id.ViewLoading)
    LinearLayout ViewLoading;

    /**
     * Built at field initialization with this activity, but it only receives its view in initData,
     * so no request may be made before that runs.
     */
    private AdressManagerPredenter adressManagerPredenter = new AdressManagerPredenter(this);
    /**
     * Shared backing list of mAdapter; it is cleared and refilled in place rather than replaced,
     * so the adapter keeps seeing the same instance.
     */
    private List<Address.DeliveryAddressListBean> mList;
    private AddressAdapter mAdapter;
    /**
     * Only ever set to 1 in this class, so each fetch asks for the first page of
     * AppConstants.PAGE_SIZE entries.
     */
    private int pageindex=1;
    private String safetyCode;
    /**
     * MD5 of safetyCode plus timeStamp; both are set once in initData and reused for every request
     * made while the screen lives.
     */
    private String code;
    private String timeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_manager);
        ButterKnife.bind(this);

        // initData must run before onResume, which issues the first list request using code and
        // timeStamp and relies on the presenter already having its view attached.
        initData();
        setRefresh();

    }



    private void setRefresh() {
        refreshAddresslist.setRefreshHeader(new ClassicsHeader(this));
        refreshAddresslist.setRefreshFooter(new ClassicsFooter(this));
        //刷新监听
        refreshAddresslist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page and empties the list before refetching; otherwise
                // onSuccess would append the same addresses again after the existing ones.
                pageindex = 1;
                if (mList != null) {
                    mList.clear();
                }
                adressManagerPredenter.getAdressList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, 0, "");
                // Closes the header after at most 2000 ms; onSuccess and onError also finish it as
                // soon as a reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载监听
        refreshAddresslist.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only closes the footer after 2000 ms and requests nothing further.
                refreshlayout.finishLoadMore(2000);
            }
        });

    }

    /**
     * Callbacks the presenter invokes with server replies; a status above zero means success,
     * otherwise the reply's message is toasted.
     */
    AdressManagerView adressManagerView = new AdressManagerView() {
        @Override
        public void onSuccess(Address address) {
            Log.e(TAG, "onSuccess: " + address.toString());
            ViewLoading.setVisibility(View.GONE);
            refreshAddresslist.finishRefresh();
            refreshAddresslist.finishLoadMore();
            if (address.getStatus()>0){
                // Appends rather than replaces, which is why every caller clears mList beforehand.
                mList.addAll(address.getDelivery_AddressList());
                mAdapter.notifyDataSetChanged();
            }else {
                Toast.makeText(AdressManagerActivity.this,""+address.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessDeleteAddress(CommonResult result) {
            Log.e(TAG, "onSuccessDeleteAddress: "+result.toString() );
            // After a successful delete the whole list is cleared and fetched again instead of
            // removing one row locally, so the rows match what the server now holds, including
            // default flags.
            if (result.getStatus() >0){
                if (mList!=null){
                    mList.clear();
                }
                adressManagerPredenter.getAdressList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, 0, "");
            }else {
                Toast.makeText(AdressManagerActivity.this,""+result.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessSetDefaultAddress(CommonResult result) {
            Log.e(TAG, "onSuccessSetDefaultAddress: "+result.toString() );
            if (result.getStatus()>0){
                if (mList!=null){
                    mList.clear();
                }
                adressManagerPredenter.getAdressList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, 0, "");
            }else {
                Toast.makeText(AdressManagerActivity.this,""+result.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String message) {
            // Null checks guard against the reply arriving after the views have been unbound.
            if (refreshAddresslist!=null){
                refreshAddresslist.finishRefresh();
                refreshAddresslist.finishLoadMore();
            }
            if (ViewLoading!=null){
                ViewLoading.setVisibility(View.GONE);
            }
        }
    };
    private void initData() {
        adressManagerPredenter.onCreate();
        adressManagerPredenter.attachView(adressManagerView);
        title.setText("收货地址管理");
        mList = new ArrayList<>();
        mAdapter = new AddressAdapter(this,mList);
        lvAddress.setAdapter(mAdapter);
        //实现接口 在适配器中使用
        mAdapter.setDeleteInterface(this);
        mAdapter.setDefaultInterface(this);

        //点击item返回选中的地址
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The selected bean travels as an extra; AffirmIntegralOrderActivity reads it with
                // getParcelableExtra when it opened this screen with request code 4 and receives
                // result code 44.
                intent.putExtra("address",mList.get(position));
                setResult(44,intent);
                finish();
            }
        });

        safetyCode = MyUtils.getMetaValue(AdressManagerActivity.this, "safetyCode");
        timeStamp = Utils.getTimeStamp();
        code = Utils.md5(safetyCode + timeStamp);
        Log.e(TAG, "onCreate: "+code+"-==="+Utils.getTimeStamp());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for instance after adding an address in
        // NewAddressActivity, so the list is rebuilt from the server each time.
        if (mList!=null){
            mList.clear();
        }
        adressManagerPredenter.getAdressList(AppConstants.COMPANY_ID, code, timeStamp, AppConstants.PAGE_SIZE, pageindex, 0, "");
    }

    @OnClick({R.id.iv_title_back, R.id.btn_newaddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.btn_newaddress:
                Intent intent = new Intent(this,NewAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    //删除地址的逻辑
    @Override
    public void doDelete(int position) {
        // The position indexes mList directly, so it relies on the adapter rows matching mList;
        // the address id is sent as a string.
        adressManagerPredenter.deleteAddress(AppConstants.COMPANY_ID,code,timeStamp,String.valueOf(mList.get(position).getAddresslId()));
    }

    //设定默认地址
    @Override
    public void setDefault(int position) {
        // As with delete, the reply arrives in onSuccessSetDefaultAddress, which clears and
        // reloads the list.
        adressManagerPredenter.setDefaultAddress(AppConstants.COMPANY_ID,code,timeStamp,String.valueOf(mList.get(position).getAddresslId()));
    }
}
