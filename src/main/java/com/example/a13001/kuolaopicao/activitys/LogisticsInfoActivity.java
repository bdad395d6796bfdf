/*
 * Shows the courier trail of one shipment. The order number and courier name come in the launching
 * Intent, a signed request goes to OrderListPredenter.getExpress, and the orderListView callback
 * fills a ListView with the returned traces. The presenter is built at field initialization;
 * onCreate calls its onCreate and attachView before initData issues the request, so the callback
 * has a view to report to.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.adapters.LogisticsInfoLvAdapter;
import com.example.a13001.kuolaopicao.base.AppConstants;
import com.example.a13001.kuolaopicao.base.BaseActivity;
import com.example.a13001.kuolaopicao.modle.CommonResult;
import com.example.a13001.kuolaopicao.modle.Order;
import com.example.a13001.kuolaopicao.modle.WuLiu;
import com.example.a13001.kuolaopicao.mvpview.OrderListView;
import com.example.a13001.kuolaopicao.presenter.OrderListPredenter;
import com.example.a13001.kuolaopicao.utils.MyUtils;
import com.example.a13001.kuolaopicao.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoActivity extends BaseActivity {

    @BindView(R.id.iv_logisticsinfo_back)
    ImageView ivLogisticsinfoBack;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_logisticsinfo_orderid)
    TextView tvLogisticsinfoOrderid;
    @BindView(R.id.tv_logisticsinfo_companyname)
    TextView tvLogisticsinfoCompanyname;
    @BindView(R.id.tv_logisticsinfo_phone)
    TextView tvLogisticsinfoPhone;
    @BindView(R.id.lv_logisticsinfo)
    ListView lvLogisticsinfo;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private String ordernumber;
    private String kuaidigongsi;
    private String code;
    private String timestamp;
    private static final String TAG = "LogisticsInfoActivity";
    /**
     * Backing list shared with mAdapter; it is only appended to, after a successful express
     * response.
     */
    private List<WuLiu.TracesBean> mList;
    private LogisticsInfoLvAdapter mAdapter;

    private OrderListPredenter orderListPredenter = new OrderListPredenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        tvTitleCenter.setText("物流信息");
        orderListPredenter.onCreate();
        orderListPredenter.attachView(orderListView);
        initData();
    }

    /**
     * The list and adapter are created before getExpress is called, so a response delivered at any
     * point afterwards finds them ready; the adapter is attached to the ListView last.
     */
    private void initData() {
        if (getIntent() != null) {
            ordernumber = getIntent().getStringExtra("ordernumber");
            kuaidigongsi = getIntent().getStringExtra("kuaidigongsi");
            tvLogisticsinfoCompanyname.setText(kuaidigongsi);
        }
        timestamp = Utils.getTimeStamp();
        // The signature is the MD5 of the safetyCode meta-data plus the timestamp, the same scheme
        // the login requests use.
        code = Utils.md5(MyUtils.getMetaValue(this, "safetyCode") + timestamp);


        mList = new ArrayList<>();
        mAdapter = new LogisticsInfoLvAdapter(this, mList);

        Log.e(TAG, "initData: "+ordernumber+"====536==code=="+code+"=="
                +"timestamp=="+ timestamp);
        orderListPredenter.getExpress(AppConstants.COMPANY_ID, code, timestamp, ordernumber);

        lvLogisticsinfo.setAdapter(mAdapter);

    }


    /**
     * Only the title-bar arrow is bound here; it closes the screen through onBackPressed.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the express and error callbacks act; the order-list, cancel and affirm callbacks are
     * empty on this screen.
     */
    OrderListView orderListView = new OrderListView() {
        @Override
        public void onGetOrderList(Order order) {

        }

        @Override
        public void onError(String result) {
            // Errors are only logged, so the user sees the courier name over an empty trail.
            Log.e(TAG, "onError: " + result);
        }

        @Override
        public void onSuccessCancelOrder(CommonResult commonResult) {

        }

        @Override
        public void onSuccessAffirmOrder(CommonResult commonResult) {

        }

        @Override
        public void onSuccessGetExpress(WuLiu wuLiu) {
            Log.e(TAG, "onSuccessGetExpress: "+ wuLiu.toString());
            if (wuLiu.isSuccess()) {
                // A missing logistic code leaves the order id blank.
                tvLogisticsinfoOrderid.setText(wuLiu.getLogisticCode()!=null?wuLiu.getLogisticCode():"");

                // traces arrive oldest first; show newest first
                for (int i = wuLiu.getTraces().size() - 1; i >=0 ; i--) {
                    // Rows are appended after whatever mList already holds. Example: traces [A, B,
                    // C] are added as C, B, A, so the first row is C.
                    mList.add(wuLiu.getTraces().get(i));
                }
                mAdapter.notifyDataSetChanged();
            }else {
                // On failure the backend's reason is shown as a toast and the list is left
                // unchanged.
                Toast.makeText(LogisticsInfoActivity.this, ""+wuLiu.getReason().toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
