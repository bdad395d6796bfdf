/*
 * Links AccountBalanceActivity's fields to views found under a root view and sends clicks on four
 * of them to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. Each lookup fails at once if the id is missing or the view has the wrong type. The
 * clickable views are also kept here so unbind can remove their listeners. unbind clears every
 * field and may run only once.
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

public class AccountBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AccountBalanceActivity target;

  /**
   * Kept only so unbind can detach the listener from the view bound to ivTitleBack.
   */
  private View view2131296593;

  private View view2131297291;

  private View view2131296984;

  private View view2131296983;

  @UiThread
  public AccountBalanceActivity_ViewBinding(AccountBalanceActivity target) {
    // The decor view is the top of the window, so any id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalanceActivity_ViewBinding(final AccountBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the message names the field and method so the layout at fault is
    // easy to find.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // Checks the found view is an ImageView before storing it.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296593 = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step and not kept here.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvAccountbalanceZhye = Utils.findRequiredViewAsType(source, R.id.tv_accountbalance_zhye, "field 'tvAccountbalanceZhye'", TextView.class);
    target.tvAccountbalanceXfze = Utils.findRequiredViewAsType(source, R.id.tv_accountbalance_xfze, "field 'tvAccountbalanceXfze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accountbalance_lijicz, "field 'tvAccountbalanceLijicz' and method 'onViewClicked'");
    target.tvAccountbalanceLijicz = Utils.castView(view, R.id.tv_accountbalance_lijicz, "field 'tvAccountbalanceLijicz'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountbalance_deposit, "field 'tvAccountbalanceDeposit' and method 'onViewClicked'");
    target.tvAccountbalanceDeposit = Utils.castView(view, R.id.tv_accountbalance_deposit, "field 'tvAccountbalanceDeposit'", TextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvAccountbalance = Utils.findRequiredViewAsType(source, R.id.lv_accountbalance, "field 'lvAccountbalance'", ListView.class);
    target.srflAccount = Utils.findRequiredViewAsType(source, R.id.srfl_account, "field 'srflAccount'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBalanceActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the target is unbound even though the fields are reset after this.
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.tvAccountbalanceZhye = null;
    target.tvAccountbalanceXfze = null;
    target.tvAccountbalanceLijicz = null;
    target.tvAccountbalanceDeposit = null;
    target.lvAccountbalance = null;
    target.srflAccount = null;

    // Removing the listener stops these views from calling the activity after unbinding.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
