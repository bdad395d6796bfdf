/*
 * Connects GoEvaluateActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the back arrow and the commit button to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * unbind reverses all of it once: it nulls the fields, detaches both click listeners and refuses a
 * second call.
 */
package com.example.a13001.kuolaopicao.activitys;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class GoEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated call.
   */
  private GoEvaluateActivity target;

  /**
   * Kept only so unbind can remove the click listeners set here.
   */
  private View ivTitleBackView;

  private View tvGoevaluateCommitView;

  @UiThread
  public GoEvaluateActivity_ViewBinding(GoEvaluateActivity target) {
    // Searches the whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoEvaluateActivity_ViewBinding(final GoEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id fails here with a message naming the field and
    // method, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onViewClicked, which
    // tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one step.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.recyclerGoevaluate = Utils.findRequiredViewAsType(source, R.id.recycler_goevaluate, "field 'recyclerGoevaluate'", RecyclerView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.drbGoevaluateLevel = Utils.findRequiredViewAsType(source, R.id.drb_goevaluate_level, "field 'drbGoevaluateLevel'", DrawableRatingBar.class);
    target.etGoevaluateLable = Utils.findRequiredViewAsType(source, R.id.et_goevaluate_lable, "field 'etGoevaluateLable'", EditText.class);
    target.etGoevaluateXinde = Utils.findRequiredViewAsType(source, R.id.et_goevaluate_xinde, "field 'etGoevaluateXinde'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goevaluate_commit, "field 'tvGoevaluateCommit' and method 'onViewClicked'");
    target.tvGoevaluateCommit = Utils.castView(view, R.id.tv_goevaluate_commit, "field 'tvGoevaluateCommit'", TextView.class);
    tvGoevaluateCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGoevaluateLogo = Utils.findRequiredViewAsType(source, R.id.iv_goevaluate_logo, "field 'ivGoevaluateLogo'", ImageView.class);
    target.tvGoevaluatePrice = Utils.findRequiredViewAsType(source, R.id.tv_goevaluate_price, "field 'tvGoevaluatePrice'", TextView.class);
    target.ivGoevaluateNumber = Utils.findRequiredViewAsType(source, R.id.iv_goevaluate_number, "field 'ivGoevaluateNumber'", TextView.class);
    target.tvGoevaluateGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goevaluate_goodsname, "field 'tvGoevaluateGoodsname'", TextView.class);
    target.ivGoevaluateGuige = Utils.findRequiredViewAsType(source, R.id.iv_goevaluate_guige, "field 'ivGoevaluateGuige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoEvaluateActivity target = this.target;
    // Nulling target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.recyclerGoevaluate = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.drbGoevaluateLevel = null;
    target.etGoevaluateLable = null;
    target.etGoevaluateXinde = null;
    target.tvGoevaluateCommit = null;
    target.ivGoevaluateLogo = null;
    target.tvGoevaluatePrice = null;
    target.ivGoevaluateNumber = null;
    target.tvGoevaluateGoodsname = null;
    target.ivGoevaluateGuige = null;

    // Removing the listeners drops the views' reference to the activity through them.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvGoevaluateCommitView.setOnClickListener(null);
    tvGoevaluateCommitView = null;
  }
}
