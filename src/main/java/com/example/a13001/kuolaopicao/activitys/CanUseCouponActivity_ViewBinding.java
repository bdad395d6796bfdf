/*
 * Binds CanUseCouponActivity's annotated fields and its click handler to views under a given root,
 * and undoes this in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. The back icon and the right title both send clicks to onViewClicked, which decides by
 * view id.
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

public class CanUseCouponActivity_ViewBinding implements Unbinder {
  private CanUseCouponActivity target;

  /**
   * Views that got listeners are kept so unbind can detach those listeners.
   */
  private View ivTitleBackView;
  private View tvTitleRightView;

  @UiThread
  public CanUseCouponActivity_ViewBinding(CanUseCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanUseCouponActivity_ViewBinding(final CanUseCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming this field and method if the layout lacks the id, so a layout
    // mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.rvCanusecoupon = Utils.findRequiredViewAsType(source, R.id.rv_canusecoupon, "field 'rvCanusecoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanUseCouponActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rvCanusecoupon = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
