/*
 * Finds the views of an AfterSaleListActivity layout by id, assigns them to the activity's fields,
 * and sends clicks on the back icon and six status TextViews to the activity's onViewClicked. The
 * constructor does all lookups and listener wiring at once, so it must run on the UI thread after
 * the layout exists. unbind reverses the work: it clears every bound field, detaches the seven
 * listeners, and refuses to run twice.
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
 * Holds the target while bound; a null target marks the binding as already cleared.
 */
public class AfterSaleListActivity_ViewBinding implements Unbinder {
  private AfterSaleListActivity target;

  /**
   * Each of these seven fields keeps a clickable view only so unbind can later detach its
   * listener.
   */
  private View view2131296593;

  private View view2131297001;

  private View view2131297003;

  private View view2131297002;

  private View view2131297004;

  private View view2131297000;

  private View view2131297005;

  @UiThread
  public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
    // Searches from the window's decor view, so the whole window hierarchy is covered;
    // setContentView must have been called first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleListActivity_ViewBinding(final AfterSaleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using this description in the error so the
    // missing field and method are named.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in the activity.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296593 = view;
    // The debouncing listener ignores a second click that arrives before its re-enable is posted
    // to the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method with the clicked view, so onViewClicked has to
        // tell the buttons apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_aftersalelist_daishenhe, "field 'tvAftersalelistDaishenhe' and method 'onViewClicked'");
    target.tvAftersalelistDaishenhe = Utils.castView(view, R.id.tv_aftersalelist_daishenhe, "field 'tvAftersalelistDaishenhe'", TextView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view1 to view6 views are bound as plain Views with no listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.tv_aftersalelist_yibohui, "field 'tvAftersalelistYibohui' and method 'onViewClicked'");
    target.tvAftersalelistYibohui = Utils.castView(view, R.id.tv_aftersalelist_yibohui, "field 'tvAftersalelistYibohui'", TextView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_aftersalelist_daiyouji, "field 'tvAftersalelistDaiyouji' and method 'onViewClicked'");
    target.tvAftersalelistDaiyouji = Utils.castView(view, R.id.tv_aftersalelist_daiyouji, "field 'tvAftersalelistDaiyouji'", TextView.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.tv_aftersalelist_yishouhuo, "field 'tvAftersalelistYishouhuo' and method 'onViewClicked'");
    target.tvAftersalelistYishouhuo = Utils.castView(view, R.id.tv_aftersalelist_yishouhuo, "field 'tvAftersalelistYishouhuo'", TextView.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.tv_aftersalelist_chulizhong, "field 'tvAftersalelistChulizhong' and method 'onViewClicked'");
    target.tvAftersalelistChulizhong = Utils.castView(view, R.id.tv_aftersalelist_chulizhong, "field 'tvAftersalelistChulizhong'", TextView.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    view = Utils.findRequiredView(source, R.id.tv_aftersalelist_yiwancheng, "field 'tvAftersalelistYiwancheng' and method 'onViewClicked'");
    target.tvAftersalelistYiwancheng = Utils.castView(view, R.id.tv_aftersalelist_yiwancheng, "field 'tvAftersalelistYiwancheng'", TextView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    // The list and the SmartRefreshLayout are bound only as fields; any adapter or refresh
    // handling is left to the activity.
    target.lvAftersalelist = Utils.findRequiredViewAsType(source, R.id.lv_aftersalelist, "field 'lvAftersalelist'", ListView.class);
    target.srflAftersale = Utils.findRequiredViewAsType(source, R.id.srfl_aftersale, "field 'srflAftersale'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind hits the null
    // check and throws IllegalStateException instead of clearing again.
    AfterSaleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is no longer in
    // use.
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvAftersalelistDaishenhe = null;
    target.view1 = null;
    target.tvAftersalelistYibohui = null;
    target.view2 = null;
    target.tvAftersalelistDaiyouji = null;
    target.view3 = null;
    target.tvAftersalelistYishouhuo = null;
    target.view4 = null;
    target.tvAftersalelistChulizhong = null;
    target.view5 = null;
    target.tvAftersalelistYiwancheng = null;
    target.view6 = null;
    target.lvAftersalelist = null;
    target.srflAftersale = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity alive.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
