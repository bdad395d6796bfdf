/*
 * Connects MyCouponListActivity's fields to views found under a source view and attaches click
 * handlers to five of them. Each listener holds the activity, and the binding keeps its own
 * reference to each clickable view so unbind can detach the listeners later. unbind() nulls every
 * activity field, then removes the five listeners, and it may run only once. The one-argument
 * constructor uses the activity's decor view as the search root.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyCouponListActivity's title bar, the three coupon tabs with their underlines, list and
 * refresh layout. Clicks go to onViewClicked(View); the third tab also calls its own
 * onViewClicked(), in declaration order.
 */
public class MyCouponListActivity_ViewBinding implements Unbinder {
  private MyCouponListActivity target;

  /**
   * These five fields exist only so unbind() can reach the clickable views after the activity's
   * fields are nulled.
   */
  private View ivTitleBackView;

  private View tvTitleRightView;

  private View tvMycouponlistUnuseView;

  private View tvMycouponlistHaveuseView;

  private View tvMycouponlistYishixiaoView;

  @UiThread
  public MyCouponListActivity_ViewBinding(MyCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponListActivity_ViewBinding(final MyCouponListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names both the field
    // and the click method so the error says what the layout lacks.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener drops taps that arrive while an earlier debounced click is still
    // being handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share onViewClicked(View), which tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mycouponlist_unuse, "field 'tvMycouponlistUnuse' and method 'onViewClicked'");
    target.tvMycouponlistUnuse = Utils.castView(view, R.id.tv_mycouponlist_unuse, "field 'tvMycouponlistUnuse'", TextView.class);
    tvMycouponlistUnuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1, view2 and view3 are typed as plain View, so no cast check is made on them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_mycouponlist_haveuse, "field 'tvMycouponlistHaveuse' and method 'onViewClicked'");
    target.tvMycouponlistHaveuse = Utils.castView(view, R.id.tv_mycouponlist_haveuse, "field 'tvMycouponlistHaveuse'", TextView.class);
    tvMycouponlistHaveuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // This tab is bound to two handlers, which the description lists as two onViewClicked methods.
    view = Utils.findRequiredView(source, R.id.tv_mycouponlist_yishixiao, "field 'tvMycouponlistYishixiao', method 'onViewClicked', and method 'onViewClicked'");
    target.tvMycouponlistYishixiao = Utils.castView(view, R.id.tv_mycouponlist_yishixiao, "field 'tvMycouponlistYishixiao'", TextView.class);
    tvMycouponlistYishixiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View overload runs first, then the no-argument onViewClicked(), on every tap of this
        // tab.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // Checked against RecyclerView, and the next line against SmartRefreshLayout. Either mismatch
    // throws at bind time.
    target.rvMycouponlist = Utils.findRequiredViewAsType(source, R.id.rv_mycouponlist, "field 'rvMycouponlist'", RecyclerView.class);
    target.srflMycouponlist = Utils.findRequiredViewAsType(source, R.id.srfl_mycouponlist, "field 'srflMycouponlist'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponListActivity target = this.target;
    // A second unbind() throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.tvMycouponlistUnuse = null;
    target.view1 = null;
    target.tvMycouponlistHaveuse = null;
    target.view2 = null;
    target.tvMycouponlistYishixiao = null;
    target.view3 = null;
    target.rvMycouponlist = null;
    target.srflMycouponlist = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // captured target.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    tvMycouponlistUnuseView.setOnClickListener(null);
    tvMycouponlistUnuseView = null;
    tvMycouponlistHaveuseView.setOnClickListener(null);
    tvMycouponlistHaveuseView = null;
    tvMycouponlistYishixiaoView.setOnClickListener(null);
    tvMycouponlistYishixiaoView = null;
  }
}
