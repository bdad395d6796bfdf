/*
 * Connects a RechargeActivity to its layout: it looks up the title bar, amount field, pay checkbox
 * and confirm button under a root view and stores them in the activity's fields. It then routes
 * clicks on the back icon and on the confirm button to the activity's onViewClicked. unbind
 * reverses this by nulling the fields and detaching both listeners, and it can run only once per
 * binding.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove the click listener later; the activity field holds the same
   * view, cast to ImageView.
   */
  private View ivTitleBackView;

  private View tvRechargeSureView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // one of these views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.cbRechargeWechatpay = Utils.findRequiredViewAsType(source, R.id.cb_recharge_wechatpay, "field 'cbRechargeWechatpay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_sure, "field 'tvRechargeSure' and method 'onViewClicked'");
    target.tvRechargeSure = Utils.castView(view, R.id.tv_recharge_sure, "field 'tvRechargeSure'", TextView.class);
    tvRechargeSureView = view;
    // Both clickable views share one handler, which receives the clicked view so it can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.etRechargeMoney = null;
    target.cbRechargeWechatpay = null;
    target.tvRechargeSure = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvRechargeSureView.setOnClickListener(null);
    tvRechargeSureView = null;
  }
}
