/*
 * Collects a new shipping address and posts it to the server. onCreate binds the views and
 * computes one timestamp and its md5 code, which every save from this screen reuses. The region
 * row opens a BottomDialog whose selection callback fills mProvince, mCity, mArea and mStreet and
 * shows them as one string. The save button checks the fields in order, then calls editAddress,
 * which runs the request on the io scheduler and handles the answer on the main thread. Requests
 * are collected in mCompositeSubscription so onDestroy can cancel them.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.ZprogressHud.ZProgressHUD;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.manager.DataManager;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 新增收货地址: name, phone, region (address selector), detailed address and the default switch,
 * saved through editAddress with an empty address id. The address list reloads in its onResume.
 */
public class NewAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    private static final String TAG = "NewAddressActivity";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.et_newaddress_name)
    EditText etNewaddressName;
    @BindView(R.id.et_newaddress_phone)
    EditText etNewaddressPhone;
    @BindView(R.id.ll_newaddress_region)
    LinearLayout llNewaddressRegion;
    @BindView(R.id.tv_newaddress_region)
    TextView tvNewaddressRegion;
    @BindView(R.id.et_newaddress_detail)
    EditText etNewaddressDetail;
    @BindView(R.id.sw_newaddress_default)
    Switch swNewaddressDefault;
    @BindView(R.id.btn_newaddress_save)
    Button btnNewaddressSave;

    /**
     * Holds every request started here so onDestroy can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;
    /**
     * Written by onNext and read in onCompleted, so it carries the server's answer between the two
     * callbacks.
     */
    private CommonResult mCommonResult;
    private ZProgressHUD zProgressHUD;
    /**
     * Built on the first tap of the region row and reused on later taps.
     */
    private BottomDialog dialog;
    /**
     * Computed once in onCreate, so every save on this screen sends the same code and timeStamp
     * pair.
     */
    private String code;
    private String timeStamp;
    /**
     * The region parts start as "" and stay "" until a region is picked, so the save check on
     * mProvince fails until then.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String mStreet = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        ButterKnife.bind(this);
        mCompositeSubscription = new CompositeSubscription();
        manager = new DataManager(this);
        zProgressHUD = new ZProgressHUD(this);
        tvTitleCenter.setText("新增收货地址");
        timeStamp = Utils.getTimeStamp();
        // The code is the md5 of the "safetyCode" manifest meta-data value followed by the
        // timestamp, which ties it to that exact timeStamp.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timeStamp);
    }

    @OnClick({R.id.iv_title_back, R.id.ll_newaddress_region, R.id.btn_newaddress_save})
    public void onViewClicked(View view) {
        // One handler serves the three bound views, so it tells them apart by view id.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.ll_newaddress_region:
                // The keyboard is hidden first so it does not cover the bottom dialog.
                hideSoftInput();
                // The first tap registers this activity as both the selection listener and the
                // close listener. Later taps only show the same dialog again.
                if (dialog == null) {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    dialog.setTextSize(14);
                    dialog.setIndicatorBackgroundColor(R.color.colorPrimary);
                    dialog.setTextSelectedColor(R.color.colorPrimary);
                    dialog.setTextUnSelectedColor(R.color.t333);
                }
                dialog.show();
                break;
            case R.id.btn_newaddress_save:
                // Values are trimmed, so input made only of spaces counts as empty and is rejected
                // below.
                String name = etNewaddressName.getText().toString().trim();
                String phone = etNewaddressPhone.getText().toString().trim();
                String detail = etNewaddressDetail.getText().toString().trim();
                // The checks run in form order and each one returns on failure, so only the first
                // missing field is reported.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // Only the province is required. City, area and street may still be "" when the
                // address is sent.
                if (TextUtils.isEmpty(mProvince)) {
                    toast("请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    toast("请输入详细地址");
                    return;
                }
                // The request has no street slot, so a picked street leads the detailed address.
                editAddress(AppConstants.COMPANY_ID, code, timeStamp, 0, "", name, phone, mProvince, mCity, mArea,
                        mStreet + detail, swNewaddressDefault.isChecked() ? 1 : 0);
                break;
        }
    }

    /**
     * 提交地址. addressId "" = a new address; isDefault 1 = the default address.
     */
    private void editAddress(String companyId, String code, String timeStamp, int userId, String addressId,
                             String name, String phone, String province, String city, String area,
                             String address, int isDefault) {
        // The HUD stays up until onCompleted or onError dismisses it.
        zProgressHUD.show();
        // The request runs on the io scheduler, and its callbacks run on the main thread, which
        // lets them touch views and show toasts.
        mCompositeSubscription.add(manager.editAddress(companyId, code, timeStamp, userId, addressId, name, phone,
                province, city, area, address, isDefault)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonResult>() {
                    @Override
                    public void onCompleted() {
                        zProgressHUD.dismiss();
                        // The server's message is shown in both outcomes. A positive status closes
                        // the screen; any other status keeps the form so it can be corrected and
                        // saved again.
                        toast(mCommonResult.getReturnMsg());
                        if (mCommonResult.getStatus() > 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // On a failed request the screen stays open with its input intact.
                        zProgressHUD.dismissWithFailure();
                        toast("数据请求失败");
                    }

                    @Override
                    public void onNext(CommonResult commonResult) {
                        // This only stores the answer. If more than one value were emitted, the
                        // last one would be the one read in onCompleted.
                        mCommonResult = commonResult;
                    }
                }));
    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Levels the selector leaves null become "". For example, a pick with no street shows
        // province, city and county only, and the saved detail gets no prefix.
        mProvince = province == null ? "" : province.name;
        mCity = city == null ? "" : city.name;
        mArea = county == null ? "" : county.name;
        mStreet = street == null ? "" : street.name;
        // The parts are joined with no separator, for display only. The request sends them as
        // separate values.
        tvNewaddressRegion.setText(mProvince + mCity + mArea + mStreet);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the callbacks from running against this activity after it is
        // destroyed.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
