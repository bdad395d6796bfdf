/*
 * Binds the order-detail screen's views to fields of OrderDetailActivity and routes taps on the
 * back icon to its onViewClicked method. The constructor looks up each view by resource id in the
 * given root, checks it against the expected widget class and stores it straight into the
 * activity's field. If a view is absent or has the wrong class, Butter Knife's Utils throws, and
 * the quoted description names the field that failed. unbind reverses this: it nulls every field,
 * then detaches the back icon's listener, and it may run only once per binding.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind, so null here means the bindings are
   * already cleared.
   */
  private OrderDetailActivity target;

  /**
   * The back icon's view is kept separately because unbind must reach it to remove the click
   * listener after the target's fields are nulled.
   */
  private View ivTitleBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the
    // activity's content; setContentView must have run before this, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mlvOrderdetail = Utils.findRequiredViewAsType(source, R.id.mlv_orderdetail, "field 'mlvOrderdetail'", MyListView.class);
    // The view is fetched untyped first because it serves both as the ivTitleBack field and as the
    // click source; the description names both so a failure message points at either use.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // Butter Knife's debouncing listener drops repeat taps that arrive before the first one has
    // been handled, then doClick passes the tapped view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderdetailOrdernumber = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_ordernumber, "field 'tvOrderdetailOrdernumber'", TextView.class);
    target.tvOrderdetailOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_ordertime, "field 'tvOrderdetailOrdertime'", TextView.class);
    target.tvOrderdetailPayway = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payway, "field 'tvOrderdetailPayway'", TextView.class);
    target.tvOrderdetailDeliverway = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deliverway, "field 'tvOrderdetailDeliverway'", TextView.class);
    target.tvOrderdetailTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_totalprice, "field 'tvOrderdetailTotalprice'", TextView.class);
    target.tvOrderdetailYunfei = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_yunfei, "field 'tvOrderdetailYunfei'", TextView.class);
    target.tvOrderdetailRealpay = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_realpay, "field 'tvOrderdetailRealpay'", TextView.class);
    target.llOrderdetailBtn = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_btn, "field 'llOrderdetailBtn'", LinearLayout.class);
    target.tvOrderstate = Utils.findRequiredViewAsType(source, R.id.tv_orderstate, "field 'tvOrderstate'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.ivCompanyhead = Utils.findRequiredViewAsType(source, R.id.iv_companyhead, "field 'ivCompanyhead'", ImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.tvOrderdetailWuliugongsi = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_wuliugongsi, "field 'tvOrderdetailWuliugongsi'", TextView.class);
    target.tvOrderdetailWkuaididanhao = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_wkuaididanhao, "field 'tvOrderdetailWkuaididanhao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call ends here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference before the fields keeps the double-unbind check
    // effective for any later call.
    this.target = null;

    target.mlvOrderdetail = null;
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.btn1 = null;
    target.btn2 = null;
    target.rlRoot = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvOrderdetailOrdernumber = null;
    target.tvOrderdetailOrdertime = null;
    target.tvOrderdetailPayway = null;
    target.tvOrderdetailDeliverway = null;
    target.tvOrderdetailTotalprice = null;
    target.tvOrderdetailYunfei = null;
    target.tvOrderdetailRealpay = null;
    target.llOrderdetailBtn = null;
    target.tvOrderstate = null;
    target.tvTitleRight = null;
    target.ivOrder = null;
    target.ivCompanyhead = null;
    target.tvCompanyname = null;
    target.tvCount2 = null;
    target.tvTotalprice = null;
    target.tvOrderdetailWuliugongsi = null;
    target.tvOrderdetailWkuaididanhao = null;

    // Removing the listener releases the anonymous click handler, which holds the activity through
    // target, so the view no longer keeps the activity reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
