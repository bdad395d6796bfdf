/*
 * Connects an EvaluateActivity's view fields to views found under a root view. Clicks on the back
 * icon and on the four filter rows (all, good, medium, bad) go to the activity's onViewClicked.
 * The constructor looks up each required view and casts it to its field's type. It also keeps each
 * clickable view in a field of its own, so unbind can detach that view's listener later. unbind
 * clears the activity's fields and then the listeners, and it may succeed only once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private EvaluateActivity target;

  /**
   * This field and the four below hold the clickable views only so unbind can remove their
   * listeners; nothing else reads them.
   */
  private View view2131296593;

  private View view2131296641;

  private View view2131296643;

  private View view2131296644;

  private View view2131296642;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string goes
    // into that error; this one view becomes both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296593 = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // handled the first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; a view of the wrong class throws here instead of failing later
    // in the activity.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvEvaluateAll = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_all, "field 'tvEvaluateAll'", TextView.class);
    target.tvEvaluateNumall = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_numall, "field 'tvEvaluateNumall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaluate_all, "field 'llEvaluateAll' and method 'onViewClicked'");
    target.llEvaluateAll = Utils.castView(view, R.id.ll_evaluate_all, "field 'llEvaluateAll'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateGood = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_good, "field 'tvEvaluateGood'", TextView.class);
    target.tvEvaluateNumgood = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_numgood, "field 'tvEvaluateNumgood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaluate_good, "field 'llEvaluateGood' and method 'onViewClicked'");
    target.llEvaluateGood = Utils.castView(view, R.id.ll_evaluate_good, "field 'llEvaluateGood'", LinearLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateMedium = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_medium, "field 'tvEvaluateMedium'", TextView.class);
    target.tvEvaluateNummedium = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_nummedium, "field 'tvEvaluateNummedium'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaluate_medium, "field 'llEvaluateMedium' and method 'onViewClicked'");
    target.llEvaluateMedium = Utils.castView(view, R.id.ll_evaluate_medium, "field 'llEvaluateMedium'", LinearLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateBad = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_bad, "field 'tvEvaluateBad'", TextView.class);
    target.tvEvaluateNumbad = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_numbad, "field 'tvEvaluateNumbad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_evaluate_bad, "field 'llEvaluateBad' and method 'onViewClicked'");
    target.llEvaluateBad = Utils.castView(view, R.id.ll_evaluate_bad, "field 'llEvaluateBad'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout are bound as fields only, with no click routing.
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", ListView.class);
    target.srflEvaluate = Utils.findRequiredViewAsType(source, R.id.srfl_evaluate, "field 'srflEvaluate'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second call throws instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above trip on every later call.
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvEvaluateAll = null;
    target.tvEvaluateNumall = null;
    target.llEvaluateAll = null;
    target.tvEvaluateGood = null;
    target.tvEvaluateNumgood = null;
    target.llEvaluateGood = null;
    target.tvEvaluateMedium = null;
    target.tvEvaluateNummedium = null;
    target.llEvaluateMedium = null;
    target.tvEvaluateBad = null;
    target.tvEvaluateNumbad = null;
    target.llEvaluateBad = null;
    target.lvEvaluate = null;
    target.srflEvaluate = null;

    // Listeners are removed after the fields are cleared; the anonymous listeners capture the
    // activity, so views that outlive it no longer keep it reachable.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
