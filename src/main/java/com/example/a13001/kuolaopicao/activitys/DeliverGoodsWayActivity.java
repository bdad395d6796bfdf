/*
 * Lets the user pick a delivery method from a list the caller passes in, and returns the choice.
 * The chosen ExpressBean goes back under "deliverwayobj" with result code 22, and then the screen
 * closes. The back icon closes the screen without setting a result.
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
import com.example.a13001.kuolaopicao.adapters.DeliverWayLvAdapter;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CloaseAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 送货方式
 */
public class DeliverGoodsWayActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    //送货方式条目
    @BindView(R.id.lv_delivergoods)
    ListView lvDelivergoods;
    /**
     * Initialised at declaration so it exists before the passed-in list is copied into it.
     */
    private List<CloaseAccount.ExpressBean> mList = new ArrayList<>();
    private DeliverWayLvAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods_way);
        ButterKnife.bind(this);

        tvTitleCenter.setText("送货方式");

        // The caller must put a list under "deliverway"; if it is absent the cast gives null and
        // addAll throws.
        List<CloaseAccount.ExpressBean> deliverways = (List<CloaseAccount.ExpressBean>) getIntent().getSerializableExtra("deliverway");
        mList.addAll(deliverways);
        mAdapter = new DeliverWayLvAdapter(this, mList);
        lvDelivergoods.setAdapter(mAdapter);
        lvDelivergoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                //把送货方式放回去
                intent.putExtra("deliverwayobj", mList.get(position));
                // Callers test for result code 22, and finish returns straight to them.
                setResult(22, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        onBackPressed();
    }

}
