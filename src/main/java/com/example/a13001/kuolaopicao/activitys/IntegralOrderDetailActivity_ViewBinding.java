/*
 * Binds IntegralOrderDetailActivity to its layout. It looks up every annotated view by id in a
 * root view, checks that the view exists and has the expected type, and stores it in the
 * activity's field. The back arrow and the confirm view also get debounced click listeners that
 * forward to the activity's onViewClicked. Those two views are kept here so unbind can detach
 * their listeners after it nulls every field. A second call to unbind throws.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class IntegralOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private IntegralOrderDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View ivTitleBackView;

  /**
   * Held only so unbind can remove the confirm view's click listener.
   */
  private View tvIntegralorderdetailCommitView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's window are found.
   */
  @UiThread
  public IntegralOrderDetailActivity_ViewBinding(IntegralOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralOrderDetailActivity_ViewBinding(final IntegralOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException built from this description when the id is
    // absent, so a layout without the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a type mismatch using the field
    // description.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the required lookup and the type cast in one call, for views
    // that have no click handler.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvIntegralorderdetailOrderid = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_orderid, "field 'tvIntegralorderdetailOrderid'", TextView.class);
    target.tvIntegralorderdetailState = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_state, "field 'tvIntegralorderdetailState'", TextView.class);
    target.ivIntegralorderdetailGoodsimg = Utils.findRequiredViewAsType(source, R.id.iv_integralorderdetail_goodsimg, "field 'ivIntegralorderdetailGoodsimg'", ImageView.class);
    target.tvIntegralorderdetailGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_goodsname, "field 'tvIntegralorderdetailGoodsname'", TextView.class);
    target.tvIntegralorderdetailGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_goodsnum, "field 'tvIntegralorderdetailGoodsnum'", TextView.class);
    target.tvIntegralorderdetailJifen = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_jifen, "field 'tvIntegralorderdetailJifen'", TextView.class);
    target.tvIntegralorderdetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_address, "field 'tvIntegralorderdetailAddress'", TextView.class);
    target.tvIntegralorderdetailPostcode = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_postcode, "field 'tvIntegralorderdetailPostcode'", TextView.class);
    target.tvIntegralorderdetailName = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_name, "field 'tvIntegralorderdetailName'", TextView.class);
    target.tvIntegralorderdetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_phone, "field 'tvIntegralorderdetailPhone'", TextView.class);
    target.tvIntegralorderdetailOrderdate = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_orderdate, "field 'tvIntegralorderdetailOrderdate'", TextView.class);
    target.tvIntegralorderdetailExpresscompany = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_expresscompany, "field 'tvIntegralorderdetailExpresscompany'", TextView.class);
    target.tvIntegralorderdetailTrackingnumber = Utils.findRequiredViewAsType(source, R.id.tv_integralorderdetail_trackingnumber, "field 'tvIntegralorderdetailTrackingnumber'", TextView.class);
    // Same find, cast and listener steps as the back arrow, for the view that sends the order
    // confirmation.
    view = Utils.findRequiredView(source, R.id.tv_integralorderdetail_commit, "field 'tvIntegralorderdetailCommit' and method 'onViewClicked'");
    target.tvIntegralorderdetailCommit = Utils.castView(view, R.id.tv_integralorderdetail_commit, "field 'tvIntegralorderdetailCommit'", TextView.class);
    tvIntegralorderdetailCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralOrderDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.tvIntegralorderdetailOrderid = null;
    target.tvIntegralorderdetailState = null;
    target.ivIntegralorderdetailGoodsimg = null;
    target.tvIntegralorderdetailGoodsname = null;
    target.tvIntegralorderdetailGoodsnum = null;
    target.tvIntegralorderdetailJifen = null;
    target.tvIntegralorderdetailAddress = null;
    target.tvIntegralorderdetailPostcode = null;
    target.tvIntegralorderdetailName = null;
    target.tvIntegralorderdetailPhone = null;
    target.tvIntegralorderdetailOrderdate = null;
    target.tvIntegralorderdetailExpresscompany = null;
    target.tvIntegralorderdetailTrackingnumber = null;
    target.tvIntegralorderdetailCommit = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvIntegralorderdetailCommitView.setOnClickListener(null);
    tvIntegralorderdetailCommitView = null;
  }
}
