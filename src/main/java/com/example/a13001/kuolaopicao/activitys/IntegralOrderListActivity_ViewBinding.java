/*
 * Binds IntegralOrderListActivity's annotated fields to views and routes the back button and the
 * three tab views to target.onViewClicked. The constructor finds each view by id under the source
 * view, casts it into the matching field and, for clickable ones, keeps the view so its listener
 * can be removed later. unbind reverses this once: it clears the target reference, nulls every
 * bound field and detaches the four click listeners, and a second call throws.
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
 * Holds the target only between construction and unbind; a null value marks the bindings as
 * cleared.
 */
public class IntegralOrderListActivity_ViewBinding implements Unbinder {
  private IntegralOrderListActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them.
   */
  private View titleBackClickView;
  private View weifahuoClickView;
  private View yifahuoClickView;
  private View yiqianshouClickView;

  @UiThread
  public IntegralOrderListActivity_ViewBinding(IntegralOrderListActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderListActivity_ViewBinding(final IntegralOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these views stops binding at that point.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integralorderlist_weifahuo, "field 'tvIntegralorderlistWeifahuo' and method 'onViewClicked'");
    target.tvIntegralorderlistWeifahuo = Utils.castView(view, R.id.tv_integralorderlist_weifahuo, "field 'tvIntegralorderlistWeifahuo'", TextView.class);
    weifahuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integralorderlist_yifahuo, "field 'tvIntegralorderlistYifahuo' and method 'onViewClicked'");
    target.tvIntegralorderlistYifahuo = Utils.castView(view, R.id.tv_integralorderlist_yifahuo, "field 'tvIntegralorderlistYifahuo'", TextView.class);
    yifahuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integralorderlist_yiqianshou, "field 'tvIntegralorderlistYiqianshou' and method 'onViewClicked'");
    target.tvIntegralorderlistYiqianshou = Utils.castView(view, R.id.tv_integralorderlist_yiqianshou, "field 'tvIntegralorderlistYiqianshou'", TextView.class);
    yiqianshouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvIntegralorderlist = Utils.findRequiredViewAsType(source, R.id.lv_integralorderlist, "field 'lvIntegralorderlist'", ListView.class);
    target.srflIntegralorderlist = Utils.findRequiredViewAsType(source, R.id.srfl_integralorderlist, "field 'srflIntegralorderlist'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderListActivity target = this.target;
    // Guards against a second unbind touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvIntegralorderlistWeifahuo = null;
    target.tvIntegralorderlistYifahuo = null;
    target.tvIntegralorderlistYiqianshou = null;
    target.lvIntegralorderlist = null;
    target.srflIntegralorderlist = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    weifahuoClickView.setOnClickListener(null);
    weifahuoClickView = null;
    yifahuoClickView.setOnClickListener(null);
    yifahuoClickView = null;
    yiqianshouClickView.setOnClickListener(null);
    yiqianshouClickView = null;
  }
}
