/*
 * Connects ShouHouDetailActivity's @BindView fields and its back-button click to the views. The
 * one-argument constructor searches under the window's decor view; the two-argument one does the
 * lookups. Each lookup fails with the quoted field description if a required id is missing or has
 * the wrong view type. unbind nulls every field and removes the click listener. It can run only
 * once per binding.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;

/**
 * Binds ShouHouDetailActivity's title bar, detail fields and picture list, and routes the back
 * button to onViewClicked.
 */
public class ShouHouDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind; a later unbind call then throws.
   */
  private ShouHouDetailActivity target;

  /**
   * The clicked view is kept only so that unbind can remove its listener.
   */
  private View ivTitleBackView;

  @UiThread
  public ShouHouDetailActivity_ViewBinding(ShouHouDetailActivity target) {
    // The decor view covers the whole window, so it works only after setContentView, which
    // onCreate calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouHouDetailActivity_ViewBinding(final ShouHouDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores a further click until the main thread has moved on from the
    // first, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step for each plain field.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvShouhoudetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_status, "field 'tvShouhoudetailStatus'", TextView.class);
    target.tvShouhoudetailReason = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_reason, "field 'tvShouhoudetailReason'", TextView.class);
    target.ivShouhoudetailGoodsimage = Utils.findRequiredViewAsType(source, R.id.iv_shouhoudetail_goodsimage, "field 'ivShouhoudetailGoodsimage'", ImageView.class);
    target.tvShouhoudetailGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_goodsname, "field 'tvShouhoudetailGoodsname'", TextView.class);
    target.tvShouhoudetailGoodsproperty = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_goodsproperty, "field 'tvShouhoudetailGoodsproperty'", TextView.class);
    target.tvShouhoudetailGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_goodsprice, "field 'tvShouhoudetailGoodsprice'", TextView.class);
    target.tvShouhoudetailOrderid = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_orderid, "field 'tvShouhoudetailOrderid'", TextView.class);
    target.tvShouhoudetailType = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_type, "field 'tvShouhoudetailType'", TextView.class);
    target.tvShouhoudetailNum = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_num, "field 'tvShouhoudetailNum'", TextView.class);
    target.tvShouhoudetailTime = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_time, "field 'tvShouhoudetailTime'", TextView.class);
    target.tvShouhoudetailContent = Utils.findRequiredViewAsType(source, R.id.tv_shouhoudetail_content, "field 'tvShouhoudetailContent'", TextView.class);
    target.mlvShouhoudetailImages = Utils.findRequiredViewAsType(source, R.id.mlv_shouhoudetail_images, "field 'mlvShouhoudetailImages'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouHouDetailActivity target = this.target;
    // A second unbind is rejected, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding no longer refers to the
    // activity.
    this.target = null;

    // Nulling the fields releases the views once the activity no longer needs them.
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvShouhoudetailStatus = null;
    target.tvShouhoudetailReason = null;
    target.ivShouhoudetailGoodsimage = null;
    target.tvShouhoudetailGoodsname = null;
    target.tvShouhoudetailGoodsproperty = null;
    target.tvShouhoudetailGoodsprice = null;
    target.tvShouhoudetailOrderid = null;
    target.tvShouhoudetailType = null;
    target.tvShouhoudetailNum = null;
    target.tvShouhoudetailTime = null;
    target.tvShouhoudetailContent = null;
    target.mlvShouhoudetailImages = null;

    // The listener holds the activity through target, so it is removed as well.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
