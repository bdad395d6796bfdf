/*
 * Binds RechargeSheetActivity's back icon, title text, list and refresh layout from a root view
 * into the activity's fields, and sends back-icon clicks to onViewClicked. unbind clears those
 * four fields and the back listener, and throws if it is called a second time.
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

public class RechargeSheetActivity_ViewBinding implements Unbinder {
  private RechargeSheetActivity target;

  private View ivTitleBackView;

  @UiThread
  public RechargeSheetActivity_ViewBinding(RechargeSheetActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSheetActivity_ViewBinding(final RechargeSheetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the activity's layout must contain all four
    // ids.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.lvMyintegral = Utils.findRequiredViewAsType(source, R.id.lv_myintegral, "field 'lvMyintegral'", ListView.class);
    target.srflMyintegral = Utils.findRequiredViewAsType(source, R.id.srfl_myintegral, "field 'srflMyintegral'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSheetActivity target = this.target;
    // target is cleared on the first call, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.lvMyintegral = null;
    target.srflMyintegral = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
