/*
 * Binds PaymentWayActivity's title bar and payment-way list, and sends back-arrow taps to
 * target.onViewClicked(). A missing or mistyped id makes the constructor throw. unbind() nulls the
 * fields and detaches the listener, and it may be called only once.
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

public class PaymentWayActivity_ViewBinding implements Unbinder {
  private PaymentWayActivity target;

  private View ivTitleBackView;

  @UiThread
  public PaymentWayActivity_ViewBinding(PaymentWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentWayActivity_ViewBinding(final PaymentWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This activity's handler takes no argument, so the tapped view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.lvPaymentway = Utils.findRequiredViewAsType(source, R.id.lv_paymentway, "field 'lvPaymentway'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentWayActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() fails here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.lvPaymentway = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
