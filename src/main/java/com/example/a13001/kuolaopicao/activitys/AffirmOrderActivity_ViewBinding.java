/*
 * Fills AffirmOrderActivity's view fields from a layout tree and routes their clicks back into the
 * activity. The constructor looks up each view by id and casts it to the field's type. Seven of
 * the views, plus the root view itself, get a DebouncingOnClickListener. Those seven call
 * target.onViewClicked(View), while the root calls the no-argument onViewClicked(). Each listened
 * view is also kept in a private field, so that unbind() can remove its listener. unbind() then
 * clears every bound field on the activity, and it may run only once per binding.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

/**
 * Implements Unbinder so the activity can drop every view reference and click listener with one
 * unbind() call.
 */
public class AffirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; it is set to null by unbind(), and that null is what marks the
   * binding as already cleared.
   */
  private AffirmOrderActivity target;

  /**
   * This and the six fields after it hold the clickable views only so that unbind() can reach them
   * again to remove their listeners.
   */
  private View titleBackView;

  private View affirmorderAddressView;

  private View affirmorderPaywayView;

  private View affirmorderDelivergoodswayView;

  private View affirmorderInvoicewayView;

  private View affirmorderCommitView;

  private View affirmorderCouponView;

  /**
   * Root view of the search, which is itself made clickable.
   */
  private View viewSource;

  @UiThread
  public AffirmOrderActivity_ViewBinding(AffirmOrderActivity target) {
    // Searches the activity's whole window through its decor view, so every id below must be
    // present somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmOrderActivity_ViewBinding(final AffirmOrderActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a listener.
    View view;
    target.lvAffirmorder = Utils.findRequiredViewAsType(source, R.id.lv_affirmorder, "field 'lvAffirmorder'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a rapid repeat click instead of delivering two calls to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share one handler, so onViewClicked(View) must tell them apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affirmorder_address, "field 'llAffirmorderAddress' and method 'onViewClicked'");
    target.llAffirmorderAddress = Utils.castView(view, R.id.ll_affirmorder_address, "field 'llAffirmorderAddress'", LinearLayout.class);
    affirmorderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvDoorderTotal = Utils.findRequiredViewAsType(source, R.id.tv_doorder_total, "field 'tvDoorderTotal'", TextView.class);
    target.tvAffirmorderPayway = Utils.findRequiredViewAsType(source, R.id.tv_affirmorder_payway, "field 'tvAffirmorderPayway'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_affirmorder_payway, "field 'llAffirmorderPayway' and method 'onViewClicked'");
    target.llAffirmorderPayway = Utils.castView(view, R.id.ll_affirmorder_payway, "field 'llAffirmorderPayway'", LinearLayout.class);
    affirmorderPaywayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAffirmorderDelivergoodsway = Utils.findRequiredViewAsType(source, R.id.tv_affirmorder_delivergoodsway, "field 'tvAffirmorderDelivergoodsway'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_affirmorder_delivergoodsway, "field 'llAffirmorderDelivergoodsway' and method 'onViewClicked'");
    target.llAffirmorderDelivergoodsway = Utils.castView(view, R.id.ll_affirmorder_delivergoodsway, "field 'llAffirmorderDelivergoodsway'", LinearLayout.class);
    affirmorderDelivergoodswayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAffirmorderInvoiceway = Utils.findRequiredViewAsType(source, R.id.tv_affirmorder_invoiceway, "field 'tvAffirmorderInvoiceway'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_affirmorder_invoiceway, "field 'llAffirmorderInvoiceway' and method 'onViewClicked'");
    target.llAffirmorderInvoiceway = Utils.castView(view, R.id.ll_affirmorder_invoiceway, "field 'llAffirmorderInvoiceway'", LinearLayout.class);
    affirmorderInvoicewayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDoorderSay = Utils.findRequiredViewAsType(source, R.id.et_doorder_say, "field 'etDoorderSay'", EditText.class);
    target.tvDoorderYouhui = Utils.findRequiredViewAsType(source, R.id.tv_doorder_youhui, "field 'tvDoorderYouhui'", TextView.class);
    target.tvDoorderYunfei = Utils.findRequiredViewAsType(source, R.id.tv_doorder_yunfei, "field 'tvDoorderYunfei'", TextView.class);
    target.tvDoorderHeji = Utils.findRequiredViewAsType(source, R.id.tv_doorder_heji, "field 'tvDoorderHeji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirmorder_commit, "field 'btnAffirmorderCommit' and method 'onViewClicked'");
    target.btnAffirmorderCommit = Utils.castView(view, R.id.btn_affirmorder_commit, "field 'btnAffirmorderCommit'", Button.class);
    affirmorderCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoaddress = Utils.findRequiredViewAsType(source, R.id.ll_noaddress, "field 'llNoaddress'", LinearLayout.class);
    target.llHaveaddress = Utils.findRequiredViewAsType(source, R.id.ll_haveaddress, "field 'llHaveaddress'", LinearLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAffirmorderDefault = Utils.findRequiredViewAsType(source, R.id.tv_affirmorder_default, "field 'tvAffirmorderDefault'", TextView.class);
    target.tvUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tvUseraddress'", TextView.class);
    target.tvAffirmorderInvoicetitle = Utils.findRequiredViewAsType(source, R.id.tv_affirmorder_invoicetitle, "field 'tvAffirmorderInvoicetitle'", TextView.class);
    target.tvAffirmorderMoney = Utils.findRequiredViewAsType(source, R.id.tv_affirmorder_money, "field 'tvAffirmorderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_affirmorder_coupon, "field 'llAffirmorderCoupon' and method 'onViewClicked'");
    target.llAffirmorderCoupon = Utils.castView(view, R.id.ll_affirmorder_coupon, "field 'llAffirmorderCoupon'", LinearLayout.class);
    affirmorderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view itself also receives clicks, but these call the separate no-argument overload,
    // not the id-switching one.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Must run on the same binding at most once; a second call fails rather than silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    AffirmOrderActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before clearing the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from keeping the views reachable after the binding is
    // released.
    target.lvAffirmorder = null;
    target.ivTitleBack = null;
    target.llAffirmorderAddress = null;
    target.tvTitleCenter = null;
    target.tvDoorderTotal = null;
    target.tvAffirmorderPayway = null;
    target.llAffirmorderPayway = null;
    target.tvAffirmorderDelivergoodsway = null;
    target.llAffirmorderDelivergoodsway = null;
    target.tvAffirmorderInvoiceway = null;
    target.llAffirmorderInvoiceway = null;
    target.etDoorderSay = null;
    target.tvDoorderYouhui = null;
    target.tvDoorderYunfei = null;
    target.tvDoorderHeji = null;
    target.btnAffirmorderCommit = null;
    target.llNoaddress = null;
    target.llHaveaddress = null;
    target.tvUsername = null;
    target.tvAffirmorderDefault = null;
    target.tvUseraddress = null;
    target.tvAffirmorderInvoicetitle = null;
    target.tvAffirmorderMoney = null;
    target.llAffirmorderCoupon = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity alive; the cached views are then dropped too.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    affirmorderAddressView.setOnClickListener(null);
    affirmorderAddressView = null;
    affirmorderPaywayView.setOnClickListener(null);
    affirmorderPaywayView = null;
    affirmorderDelivergoodswayView.setOnClickListener(null);
    affirmorderDelivergoodswayView = null;
    affirmorderInvoicewayView.setOnClickListener(null);
    affirmorderInvoicewayView = null;
    affirmorderCommitView.setOnClickListener(null);
    affirmorderCommitView = null;
    affirmorderCouponView.setOnClickListener(null);
    affirmorderCouponView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
