/*
 * Binds OrderListActivity's views from a root view into the activity's fields and gives six views
 * a debouncing click listener: the back button and the five status tabs. All six listeners call
 * the same onViewClicked(View), so the activity must branch on the clicked view's id. The right
 * title text, the five plain views, the list and the refresh layout are stored without listeners.
 * A missing id or wrong view type throws during construction. unbind() clears every field, removes
 * the six listeners, and throws if called a second time.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds OrderListActivity's title bar, status tabs with their underlines, list and refresh layout,
 * and routes the back button's and the tabs' clicks to onViewClicked(View).
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here marks the binding as already released.
   */
  private OrderListActivity target;

  /**
   * These six fields keep each view that received a listener, so unbind can detach it. Views
   * without listeners are only stored in the activity.
   */
  private View ivTitleBackView;

  private View tvOrderlistAllView;

  private View tvOrderlistNopayView;

  private View tvOrderlistNogroupView;

  private View tvOrderlistDelivergoodsView;

  private View tvOrderlistTakegoodsView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searching the decor view covers the whole window, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    // The target is recorded before any lookup, but if a lookup throws, the fields already
    // assigned remain set on the activity.
    this.target = target;

    View view;
    // The description names both the field and the handler. It is only used in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // All six listeners in this class share ButterKnife's debounce, so a quick second tap on
    // another tab is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // Bound as a TextView only. No click reaches the activity from it through this class.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Each tab is found, type-checked, kept for unbind and wired the same way as the back button.
    view = Utils.findRequiredView(source, R.id.tv_orderlist_all, "field 'tvOrderlistAll' and method 'onViewClicked'");
    target.tvOrderlistAll = Utils.castView(view, R.id.tv_orderlist_all, "field 'tvOrderlistAll'", TextView.class);
    tvOrderlistAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderlist_nopay, "field 'tvOrderlistNopay' and method 'onViewClicked'");
    target.tvOrderlistNopay = Utils.castView(view, R.id.tv_orderlist_nopay, "field 'tvOrderlistNopay'", TextView.class);
    tvOrderlistNopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderlist_nogroup, "field 'tvOrderlistNogroup' and method 'onViewClicked'");
    target.tvOrderlistNogroup = Utils.castView(view, R.id.tv_orderlist_nogroup, "field 'tvOrderlistNogroup'", TextView.class);
    tvOrderlistNogroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderlist_delivergoods, "field 'tvOrderlistDelivergoods' and method 'onViewClicked'");
    target.tvOrderlistDelivergoods = Utils.castView(view, R.id.tv_orderlist_delivergoods, "field 'tvOrderlistDelivergoods'", TextView.class);
    tvOrderlistDelivergoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderlist_takegoods, "field 'tvOrderlistTakegoods' and method 'onViewClicked'");
    target.tvOrderlistTakegoods = Utils.castView(view, R.id.tv_orderlist_takegoods, "field 'tvOrderlistTakegoods'", TextView.class);
    tvOrderlistTakegoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 to view5 are stored as plain Views with no type check, so any widget with these ids is
    // accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    // The refresh layout and the list are bound last, after all the listeners have been attached.
    target.srflOrderlist = Utils.findRequiredViewAsType(source, R.id.srfl_orderlist, "field 'srflOrderlist'", SmartRefreshLayout.class);
    target.lvOrderlist = Utils.findRequiredViewAsType(source, R.id.lv_orderlist, "field 'lvOrderlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled so the activity no longer holds views once unbinding is done.
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.tvOrderlistAll = null;
    target.tvOrderlistNopay = null;
    target.tvOrderlistNogroup = null;
    target.tvOrderlistDelivergoods = null;
    target.tvOrderlistTakegoods = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.srflOrderlist = null;
    target.lvOrderlist = null;

    // Detaching the listeners breaks their reference to the activity. Each view field is then
    // cleared.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvOrderlistAllView.setOnClickListener(null);
    tvOrderlistAllView = null;
    tvOrderlistNopayView.setOnClickListener(null);
    tvOrderlistNopayView = null;
    tvOrderlistNogroupView.setOnClickListener(null);
    tvOrderlistNogroupView = null;
    tvOrderlistDelivergoodsView.setOnClickListener(null);
    tvOrderlistDelivergoodsView = null;
    tvOrderlistTakegoodsView.setOnClickListener(null);
    tvOrderlistTakegoodsView = null;
  }
}
