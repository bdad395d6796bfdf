/*
 * Binds LogisticsInfoActivity's views to its fields and sends clicks on the title back button to
 * the activity's onViewClicked. The constructor looks up each view by id under the source view and
 * assigns it to the matching activity field. unbind clears those fields and removes the click
 * listener, and it may run only once per binding.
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

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private LogisticsInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View ivTitleBackView;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // quoted text names the field in that failure message.
    target.ivLogisticsinfoBack = Utils.findRequiredViewAsType(source, R.id.iv_logisticsinfo_back, "field 'ivLogisticsinfoBack'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvLogisticsinfoCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_logisticsinfo_companyname, "field 'tvLogisticsinfoCompanyname'", TextView.class);
    target.tvLogisticsinfoOrderid = Utils.findRequiredViewAsType(source, R.id.tv_logisticsinfo_orderid, "field 'tvLogisticsinfoOrderid'", TextView.class);
    target.tvLogisticsinfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_logisticsinfo_phone, "field 'tvLogisticsinfoPhone'", TextView.class);
    target.lvLogisticsinfo = Utils.findRequiredViewAsType(source, R.id.lv_logisticsinfo, "field 'lvLogisticsinfo'", ListView.class);
    // The view is fetched untyped first because it needs both a typed field assignment and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores repeated clicks fired in quick succession, so one tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogisticsinfoBack = null;
    target.textView6 = null;
    target.tvLogisticsinfoCompanyname = null;
    target.tvLogisticsinfoOrderid = null;
    target.tvLogisticsinfoPhone = null;
    target.lvLogisticsinfo = null;
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlRoot = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
