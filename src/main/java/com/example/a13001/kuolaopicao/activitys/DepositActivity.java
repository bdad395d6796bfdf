/*
 * Shows a deposit screen with four filter labels that behave as tabs, while the back icon leaves
 * the screen. Tapping a label repaints all four in the idle style and then highlights the tapped
 * one. The click handler relies on ButterKnife.bind in onCreate having filled the label fields. No
 * data is loaded here; the tabs only change colors.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.base.BaseActivity;

public class DepositActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_deposit_all)
    TextView tvDepositAll;
    @BindView(R.id.tv_deposit_sqtx)
    TextView tvDepositSqtx;
    @BindView(R.id.tv_deposit_txsb)
    TextView tvDepositTxsb;
    @BindView(R.id.tv_deposit_txcg)
    TextView tvDepositTxcg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);
        ButterKnife.bind(this);
    }

    /**
     * The five ids routed here match the five cases below, and each tab case calls initColor
     * first, so at most one label is highlighted at a time and none is highlighted before the
     * first tap.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_deposit_all, R.id.tv_deposit_sqtx, R.id.tv_deposit_txcg, R.id.tv_deposit_txsb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Back goes through onBackPressed, the same path the system back key takes.
                onBackPressed();
                break;
            case R.id.tv_deposit_all:
                initColor();
                tvDepositAll.setBackgroundColor(getResources().getColor(R.color.dac583));
                tvDepositAll.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_deposit_sqtx:
                initColor();
                tvDepositSqtx.setBackgroundColor(getResources().getColor(R.color.dac583));
                tvDepositSqtx.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_deposit_txcg:
                initColor();
                tvDepositTxcg.setBackgroundColor(getResources().getColor(R.color.dac583));
                tvDepositTxcg.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_deposit_txsb:
                initColor();
                tvDepositTxsb.setBackgroundColor(getResources().getColor(R.color.dac583));
                tvDepositTxsb.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Resets all four labels to a white background with t666 text, and the tab cases repaint their
     * own label afterwards. For example, tapping sqtx after all leaves all in white with t666
     * text, and sqtx with a dac583 background and white text.
     */
    private void initColor(){
        tvDepositAll.setBackgroundColor(getResources().getColor(R.color.white));
        tvDepositSqtx.setBackgroundColor(getResources().getColor(R.color.white));
        tvDepositTxsb.setBackgroundColor(getResources().getColor(R.color.white));
        tvDepositTxcg.setBackgroundColor(getResources().getColor(R.color.white));

        tvDepositAll.setTextColor(getResources().getColor(R.color.t666));
        tvDepositSqtx.setTextColor(getResources().getColor(R.color.t666));
        tvDepositTxsb.setTextColor(getResources().getColor(R.color.t666));
        tvDepositTxcg.setTextColor(getResources().getColor(R.color.t666));
    }
}
