/*
 * Binds IntegraShopActivity's title bar and goods list by id and routes back-arrow clicks to
 * onViewClicked, passing the clicked view so its id can be switched on. Construction stores the
 * target and the back arrow's view. unbind nulls the bound fields and detaches that listener, and
 * may run only once.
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

public class IntegraShopActivity_ViewBinding implements Unbinder {
  private IntegraShopActivity target;

  /**
   * Held so the listener can be removed in unbind after the target's field is cleared.
   */
  private View ivTitleBackView;

  @UiThread
  public IntegraShopActivity_ViewBinding(IntegraShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegraShopActivity_ViewBinding(final IntegraShopActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, as the description string names both;
    // a missing id throws with that description.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which is what lets onViewClicked switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rvIntegralshop = Utils.findRequiredViewAsType(source, R.id.rv_integralshop, "field 'rvIntegralshop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraShopActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.rvIntegralshop = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
