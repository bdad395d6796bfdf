/*
 * Shows the shopping cart as a list where the user can tick items, change quantities, switch into
 * a delete mode and check out. Cart contents and login state arrive asynchronously from the
 * presenter, which calls back into the anonymous ShopCarView; those callbacks fill mList, the list
 * that ShopCarLvAdapter also displays, and they update it in place. The adapter calls back into
 * this fragment through its check, count and delete interfaces, and selection or quantity changes
 * end in statistics(), which rebuilds the total label. Each reload clears mList first, because the
 * success callback appends rather than replaces. An EventBus subscription, live from onCreate to
 * onDestroy, runs the same clear-and-reload after goods are added or an order is submitted
 * elsewhere.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.activitys.AffirmOrderActivity;
import com.example.a13001.kuolaopicao.activitys.LoginActivity;
import com.example.a13001.kuolaopicao.adapters.ShopCarLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.event.AddShopCarEvent;
import com.example.a13001.kuolaopicao.modle.AppConfig;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.LoginStatus;
import com.example.a13001.kuolaopicao.modle.ShopCarGoods;
import com.example.a13001.kuolaopicao.mvpview.ShopCarView;
import com.example.a13001.kuolaopicao.presenter.ShopCarPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车页面的Fragment
 */
public class ShopCarFragment extends Fragment implements View.OnClickListener, ShopCarLvAdapter.CheckInterface, ShopCarLvAdapter.ModifyCountInterface, ShopCarLvAdapter.doDeleteMessageInterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "ShopCarFragment";
    private String mParam1;
    private String mParam2;
    /**
     * Backing list shared by reference with mAdapter, so it is cleared and refilled in place and
     * never reassigned after initData; each ListBean carries its own chosen flag, quantity and
     * cartId.
     */
    private List<ShopCarGoods.ListBean> mList;
    private OnFragmentInteractionListener mListener;
    private ShopCarLvAdapter mAdapter;
    private TextView mTvTitleCenter;
    private ListView mLvShopCar;
    private TextView mTvEdit;
    private TextView mTvTotal;
    private CheckBox mCbAll;
    private TextView mTvCloseAccount;
    private LinearLayout mLlTotal;
    private SmartRefreshLayout mSrflShopCar;
    /**
     * Only the edit button flips this; it decides which labels and which adapter mode are shown.
     */
    private boolean editing = false;// 编辑/完成 的标记
    /**
     * Recomputed from scratch on every statistics() call, so it holds no running value between
     * calls.
     */
    private double totalPrice = 0.00;// 购买的商品总价，初始化为0
    /**
     * Counts chosen rows, not units: two chosen rows with quantities 3 and 1 give 2.
     */
    private int totalCount = 0;// 购买的商品总数，初始化为0
    /**
     * Stays at its default 0 until the login-status response arrives, so a tap on the checkout
     * button before then opens LoginActivity.
     */
    private int ifLogin;
    /**
     * Both are computed once in onCreateView and reused for the later login-status request in
     * onActivityResult, so that request carries the timestamp from when the view was created.
     */
    private String timeStamp;
    private String code;
    private ZProgressHUD zProgressHUD;

    public ShopCarFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings are put in the arguments Bundle and read back into mParam1 and mParam2 in
     * onCreate.
     */
    public static ShopCarFragment newInstance(String param1, String param2) {
        ShopCarFragment fragment = new ShopCarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    ShopCarPredenter shopCarPredenter = new ShopCarPredenter(getActivity());
    /**
     * Receives every presenter result; the presenter only reaches it after attachView in
     * onCreateView.
     */
    ShopCarView shopCarView = new ShopCarView() {

        @Override
        public void onSuccess(ShopCarGoods shopCarGoods) {
            Log.e(TAG, "onSuccess: " + shopCarGoods.toString());
            zProgressHUD.dismiss();
            // A positive status appends the returned rows; otherwise only the adapter is
            // refreshed, so whatever mList held stays visible (empty after the usual clear).
            if (shopCarGoods.getStatus() > 0) {
                mList.addAll(shopCarGoods.getList());
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSuccessLoginStatus(LoginStatus loginStatus) {
            zProgressHUD.dismiss();
            Log.e(TAG, "onSuccessLoginStatus: " + loginStatus.toString());
            if (loginStatus.getStatus() > 0) {
                ifLogin = 1;
            } else {
                ifLogin = 0;
            }
        }

        @Override
        public void onSuccessDeleteShopCar(CommonResult commonResult) {
            Log.e(TAG, "onSuccessDeleteShopCar: " + commonResult.toString());
            // After a successful delete, whether of a single row or of all chosen rows, the cart
            // is rebuilt from the server instead of removing rows locally, and the select-all box
            // and total are reset because no row remains chosen.
            if (commonResult.getStatus() > 0) {
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                if (null != mList) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                shopCarPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
                mCbAll.setChecked(false);
                mTvTotal.setText("合计:0.00");
            } else {
                Toast.makeText(getActivity(), "" + commonResult.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccessDoCloaseAccount(CloaseAccount closaeAccount) {
            Log.e(TAG, "onSuccessDoCloaseAccount: " + closaeAccount.toString());
        }

        @Override
        public void onSuccessGetAppConfig(AppConfig appConfig) {
        }

        @Override
        public void onSuccessUpdateShopCarNum(CommonResult updateShopCarNum) {
            Log.e(TAG, "onSuccessUpdateShopCarNum: " + updateShopCarNum.toString());
        }

        @Override
        public void onError(String error) {
            // Any failed request ends in dismissWithFailure, including requests made after the HUD
            // was already dismissed.
            Log.e(TAG, "onError: " + error);
            zProgressHUD.dismissWithFailure();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registration here is paired with unregister in onDestroy, so events are received for the
        // fragment's whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this);// 订阅eventBus
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 获得购物车Fragment的view
        View view = inflater.inflate(R.layout.fragment_shop_car, container, false);
        initView(view);
        initData();
        initListener();
        // The presenter must be created and given the view before the requests below, or their
        // results would have no receiver.
        shopCarPredenter.onCreate();
        shopCarPredenter.attachView(shopCarView);
        timeStamp = Utils.getTimeStamp();
        // The request signature is the MD5 of the manifest meta-data value "safetyCode" followed
        // by the timestamp.
        code = Utils.md5(MyUtils.getMetaValue(getActivity(), "safetyCode") + timeStamp);
        zProgressHUD = ZProgressHUD.getInstance(getActivity());
        // Two requests start together under one HUD: the cart contents and the login status that
        // gates checkout and delete.
        zProgressHUD.show();
        shopCarPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
        shopCarPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 处理eventBus的数据，加入购物车之后，获取数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addShopCarSuccess(AddShopCarEvent event) {
        String msg = "onEventMainThread收到了消息：" + event.getMsg();
        Log.e(TAG, "addShopCarSuccess: " + msg);
        if (!TextUtils.isEmpty(msg)) {
            // Only these two messages trigger a reload; the list is cleared first because
            // onSuccess appends, and selection UI is reset since the fresh rows come from the
            // server.
            if ("成功".equals(event.getMsg()) || "提交订单成功".equals(event.getMsg())) {// 成功加入购物车
                if (null != mList) {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                shopCarPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
                mCbAll.setChecked(false);
                mTvTotal.setText("合计:0.00");
            }
        }
    }

    private void initListener() {
        mTvEdit.setOnClickListener(this);
        mCbAll.setOnClickListener(this);
        mTvCloseAccount.setOnClickListener(this);
    }

    private void initData() {
        // Created before the adapter so the adapter and this fragment share the same list
        // instance.
        mList = new ArrayList<>();
        mAdapter = new ShopCarLvAdapter(getActivity(), mList);
        mAdapter.setCheckInterface(this);// 关键步骤1:设置复选框接口
        mAdapter.setModifyCountInterface(this);// 关键步骤2:设置增删减接口
        mLvShopCar.setAdapter(mAdapter);
        mAdapter.setDoDeleteMessageInterface(this);
    }

    private void initView(View view) {
        // 隐藏左上角的返回键
        view.findViewById(R.id.iv_title_back).setVisibility(View.GONE);
        // 设置中间的title
        mTvTitleCenter = view.findViewById(R.id.tv_title_center);
        mTvTitleCenter.setText("购物车");
        // 购物车的listview
        mLvShopCar = view.findViewById(R.id.lv_shopcar);
        // 编辑按钮
        mTvEdit = view.findViewById(R.id.tv_shopcar_edit);
        // 合计总价
        mTvTotal = view.findViewById(R.id.tv_shopcar_total);
        // 全选按钮
        mCbAll = view.findViewById(R.id.cb_shopcar_all);
        // 结算按钮
        mTvCloseAccount = view.findViewById(R.id.tv_shopcar_closeaccount);
        mLlTotal = view.findViewById(R.id.ll_shopcar_total);
        // 购物车为空的提示
        mLvShopCar.setEmptyView(view.findViewById(R.id.list_empty));
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_shopcar_all:// 全选/全不选
                // With an empty cart the loop is skipped and statistics() just shows a zero total.
                if (null != mList && 0 != mList.size()) {// 当有商品的时候
                    // A CheckBox has already toggled its own state when the click listener runs,
                    // so isChecked() is the new state the user asked for and every row is set to
                    // match it.
                    if (mCbAll.isChecked()) {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setChoosed(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setChoosed(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.tv_shopcar_edit:// 编辑按钮/完成按钮
                // editing holds the edit mode. The button text switches between 结算 and 删除, and
                // both onClick and onActivityResult choose the action by that text, so the strings
                // must stay identical in all three places.
                editing = !editing;
                if (editing) {
                    mTvEdit.setText("完成");
                    mAdapter.isShow(true);
                    mTvCloseAccount.setText("删除");
                    mLlTotal.setVisibility(View.INVISIBLE);
                } else {
                    mTvEdit.setText("编辑");
                    mAdapter.isShow(false);
                    mTvCloseAccount.setText("结算");
                    mLlTotal.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_shopcar_closeaccount:// 结算按钮/删除按钮
                // Both checkout and delete need a login; otherwise LoginActivity is opened with
                // request code 1, and onActivityResult resumes the action the button was showing.
                if (ifLogin > 0) {// 已登录
                    if ("结算".equals(mTvCloseAccount.getText().toString().trim())) {// 结算
                        doJieSuan();
                    } else if ("删除".equals(mTvCloseAccount.getText().toString().trim())) {// 删除
                        doDelete();
                    }
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("type", "allorder"), 1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the login screen that reports success continues; a cancelled login
        // returns null data and is ignored.
        if (requestCode == 1 && data != null) {
            if ("登录成功".equals(data.getStringExtra("login"))) {
                // 判断？结算/删除
                if ("结算".equals(mTvCloseAccount.getText().toString().trim())) {// 结算
                    // Checkout runs on the current selection before the list is cleared and
                    // reloaded, since the reload drops all chosen flags.
                    doJieSuan();
                    // 登录后刷新购物车
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    shopCarPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
                    mCbAll.setChecked(false);
                    mTvTotal.setText("合计:0.00");
                } else if ("删除".equals(mTvCloseAccount.getText().toString().trim())) {// 删除
                    // Delete likewise reads the selection first; its server result also reloads
                    // the cart through onSuccessDeleteShopCar.
                    doDelete();
                    // 登录后刷新购物车: the list held the logged-out cart
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    shopCarPredenter.getShopCarGoods(AppConstants.COMPANY_ID, "app");
                    mCbAll.setChecked(false);
                }
                // 刷新登录状态
                shopCarPredenter.getLoginStatus(AppConstants.COMPANY_ID, code, timeStamp, "app");
            }
        }
    }

    /**
     * 复选框接口回调
     *
     * @param position  组元素的下标
     * @param isChecked 组元素的选择与否
     */
    @Override
    public void checkGrour(int position, boolean isChecked) {
        // After one row changes, the select-all box is recomputed rather than toggled, so
        // unticking any row clears it and ticking the last unticked row sets it.
        mList.get(position).setChoosed(isChecked);
        if (isAllCheck())
            mCbAll.setChecked(true);
        else
            mCbAll.setChecked(false);
        mAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 判断是否商品全部被选
     */
    private boolean isAllCheck() {
        // Returns true for an empty list, since no row fails the check.
        for (ShopCarGoods.ListBean shopCar : mList) {
            if (!shopCar.isChoosed())
                return false;
        }
        return true;
    }

    /**
     *
     * 商品加
     *
     * @param position 元素位置
     * @param showCountView 用于展示商品数量
     *
     * @param isChecked 组元素选择框状态
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // The local quantity and count view are updated at once, before the server confirms; the
        // update response is only logged, so a failed update leaves the shown number unchanged. No
        // upper limit is applied here.
        int currentCount = mList.get(position).getCommodityNumber();
        currentCount++;
        mList.get(position).setCommodityNumber(currentCount);
        TextView tv = (TextView) showCountView;
        tv.setText(currentCount + "");
        // The server receives the new absolute quantity for this cartId, not a delta.
        shopCarPredenter.updateShopCarNum(AppConstants.COMPANY_ID, mList.get(position).getCartId(), currentCount);
        mAdapter.notifyDataSetChanged();
        statistics();
    }


    /**
     * 商品减
     *
     * @param position  元素位置
     * @param showCountView 用于展示商品数量
     * @param isChecked 元素选中与否
     */
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        int currentCount = mList.get(position).getCommodityNumber();
        // The quantity never goes below 1: at 1 the method returns before any view change or
        // server update.
        if (currentCount == 1)
            return;
        currentCount--;
        mList.get(position).setCommodityNumber(currentCount);
        TextView tv = (TextView) showCountView;
        tv.setText(currentCount + "");
        shopCarPredenter.updateShopCarNum(AppConstants.COMPANY_ID, mList.get(position).getCartId(), currentCount);
        mAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 统计操作
     * 1.先清空全局计数器<br/>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作
     *
     */
    public void statistics() {

        totalCount = 0;
        totalPrice = 0.00;
        // Example: chosen rows priced 12.5 with quantity 2 and 3.0 with quantity 1 give totalPrice
        // 28.0 and totalCount 2; unchosen rows add nothing.
        for (int i = 0; i < mList.size(); i++) {
            ShopCarGoods.ListBean shopCar = mList.get(i);
            if (shopCar.isChoosed()) {
                totalCount++;
                Log.e("aaa", "------->" + (shopCar.getCommodityXPrice() * shopCar.getCommodityNumber()));
                totalPrice += shopCar.getCommodityXPrice() * shopCar.getCommodityNumber();
            }
        }
        // The pattern always prints two decimals, so 28.0 becomes "28.00" and 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String money = df.format(totalPrice);
        if (".00".equals(money)) {
            mTvTotal.setText("合计:0.00");
        } else {
            mTvTotal.setText("合计:" + money);
        }
        Log.e("aaa", "------->" + totalPrice);

    }

    /**
     * 做结算操作
     */
    protected void doJieSuan() {
        // 做结算的业务需求，跳到订单页面，获得选中的商品作为列表长度
        List<ShopCarGoods.ListBean> list = new ArrayList<>();
        // Chosen cartIds are joined with commas: ids 5 and 9 build "5,9," and the trailing comma
        // is removed to give "5,9".
        StringBuilder ids = new StringBuilder();// cartId
        for (int i = 0; i < mList.size(); i++) {
            ShopCarGoods.ListBean shopCar = mList.get(i);
            if (shopCar.isChoosed()) {
                list.add(shopCar);
                ids.append(shopCar.getCartId()
                        + ",");
            }
        }
        // Checkout starts only when at least one row is chosen; the order screen receives just the
        // joined cartIds, not the row objects.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
            startActivity(new Intent(getActivity(), AffirmOrderActivity.class).putExtra("cartId", ids.toString()));
        } else {
            Toast.makeText(getActivity(), "您还没有选择宝贝哦~", Toast.LENGTH_SHORT).show();
        }
        statistics();

    }

    /**
     * 做删除【删除选中】操作
     */
    protected void doDelete() {
        // 对于选中的项做操作，删除，拼成cartId字符串，传给后台,先从网络删除，再移除列表
        List<ShopCarGoods.ListBean> list = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            ShopCarGoods.ListBean shopCar = mList.get(i);
            if (shopCar.isChoosed()) {
                list.add(shopCar);
                ids.append(shopCar.getCartId()
                        + ",");
            }
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        Log.e(TAG, "doDelete: " + ids.toString());
        // The joined ids go to the server in a single request; rows leave the list only when
        // onSuccessDeleteShopCar reloads the cart.
        shopCarPredenter.deleteShopCar(AppConstants.COMPANY_ID, ids.toString());
        statistics();
    }


    @Override
    public void childDelete(int position) {

    }

    @Override
    public void doDelete(int shopcarId) {
        // Single-row delete from the adapter sends one cartId and shares the same success path,
        // which reloads the whole cart.
        shopCarPredenter.deleteShopCar(AppConstants.COMPANY_ID, String.valueOf(shopcarId));

    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
