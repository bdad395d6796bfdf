/*
 * Lists the payment types passed in by the caller and returns the tapped one. The list from the
 * extra is copied into mList, which backs the adapter. A tap puts mList's entry at the tapped
 * position into a new intent, sets it as the result and finishes.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.PaymentWayLvAdapter;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式: lists the payment types of the settlement ("payway") and returns the tapped one as
 * "paywayobj" with result code 11.
 */
public class PaymentWayActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    //支付方式条目
    @BindView(R.id.lv_paymentway)
    ListView lvPaymentway;
    /**
     * Starts empty, so a missing extra shows an empty list instead of failing.
     */
    private List<CloaseAccount.PaymentTypeListBean> mList = new ArrayList<>();
    private PaymentWayLvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_way);
        ButterKnife.bind(this);

        tvTitleCenter.setText("支付方式");

        // The cast is unchecked. The caller must put a List of PaymentTypeListBean under "payway".
        List<CloaseAccount.PaymentTypeListBean> payways = (List<CloaseAccount.PaymentTypeListBean>) getIntent().getSerializableExtra("payway");
        if (payways != null) {
            mList.addAll(payways);
        }
        mAdapter = new PaymentWayLvAdapter(this, mList);
        lvPaymentway.setAdapter(mAdapter);
        lvPaymentway.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                //把支付方式放回去
                intent.putExtra("paywayobj", mList.get(position));
                // The result code is 11, not RESULT_OK, so the caller must compare against 11 to
                // read "paywayobj".
                setResult(11, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

}
