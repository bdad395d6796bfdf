/*
 * Binds the evaluation list screen's views under a root view into GoodsEvaluateListActivity's
 * fields. Clicks on the back icon and the three tab labels go to the activity's
 * onViewClicked(View). All of the binding happens in the constructor. The four clickable views are
 * also kept here, because unbind() clears the activity's fields first and then needs these
 * references to remove the listeners. unbind() may run once; a second call throws.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsEvaluateListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() checks this and fails.
   */
  private GoodsEvaluateListActivity target;

  /**
   * Kept clickable views. unbind() calls setOnClickListener(null) on each one without a null
   * check, so each must be assigned in the constructor.
   */
  private View view7f090151;

  private View view7f090336;

  private View view7f090337;

  private View view7f090338;

  @UiThread
  public GoodsEvaluateListActivity_ViewBinding(GoodsEvaluateListActivity target) {
    // The root is the window's decor view, so binding must come after setContentView. The
    // activity's later performClick on the first tab depends on the tab listener installed here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateListActivity_ViewBinding(final GoodsEvaluateListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // view1 to view3 are bound as plain View with no cast, since the activity only changes their
    // visibility.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // Tab labels are bound both as fields, for their text colour, and as click sources. A missing
    // id or a view that is not a TextView throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_goodsevaluatelist_all, "field 'tvGoodsevaluatelistAll' and method 'onViewClicked'");
    target.tvGoodsevaluatelistAll = Utils.castView(view, R.id.tv_goodsevaluatelist_all, "field 'tvGoodsevaluatelistAll'", TextView.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsevaluatelist_daipingjia, "field 'tvGoodsevaluatelistDaipingjia' and method 'onViewClicked'");
    target.tvGoodsevaluatelistDaipingjia = Utils.castView(view, R.id.tv_goodsevaluatelist_daipingjia, "field 'tvGoodsevaluatelistDaipingjia'", TextView.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsevaluatelist_yipingjia, "field 'tvGoodsevaluatelistYipingjia' and method 'onViewClicked'");
    target.tvGoodsevaluatelistYipingjia = Utils.castView(view, R.id.tv_goodsevaluatelist_yipingjia, "field 'tvGoodsevaluatelistYipingjia'", TextView.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvGoodsevaluatelist = Utils.findRequiredViewAsType(source, R.id.lv_goodsevaluatelist, "field 'lvGoodsevaluatelist'", ListView.class);
    target.srflGoodsevaluatelist = Utils.findRequiredViewAsType(source, R.id.srfl_goodsevaluatelist, "field 'srflGoodsevaluatelist'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateListActivity target = this.target;
    // Checked and cleared first, so the steps below never run twice for the same target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the activity holds.
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.tvGoodsevaluatelistAll = null;
    target.tvGoodsevaluatelistDaipingjia = null;
    target.tvGoodsevaluatelistYipingjia = null;
    target.lvGoodsevaluatelist = null;
    target.srflGoodsevaluatelist = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listener holds.
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
