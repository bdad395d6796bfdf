/*
 * Binds the fragment's layout with Butter Knife. The constructor looks up each view in `source` by
 * resource id, stores it in the matching fragment field, and attaches a debouncing click listener
 * to eight of them. All eight listeners call the fragment's single `onViewClicked`. The binding
 * keeps its own references to those eight views so that `unbind` can detach their listeners after
 * it has nulled the fragment's fields. `unbind` must follow the constructor exactly once; a second
 * call throws.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyGridView;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound fragment and the clickable views, which `unbind` needs in order to undo the
 * wiring done in the constructor.
 */
public class NewHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` sets it to null and uses that to detect a
   * repeated call.
   */
  private NewHomePageFragment target;

  /**
   * This field and the seven below each keep the raw view that got a listener, so `unbind` can
   * still reach those views after the fragment's own fields are nulled.
   */
  private View msgView;

  private View newView;

  private View allView;

  private View gaoduanView;

  private View dazhongView;

  private View gexingView;

  private View zhekouView;

  private View serviceView;

  @UiThread
  public NewHomePageFragment_ViewBinding(final NewHomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once and then both cast into the fragment field
    // and stored in a binding field.
    View view;
    target.mgvHomepagef = Utils.findRequiredViewAsType(source, R.id.mgv_homepagef, "field 'mgvHomepagef'", MyGridView.class);
    target.mgvAll = Utils.findRequiredViewAsType(source, R.id.mgv_all, "field 'mgvAll'", MyGridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.cbHomepage = Utils.findRequiredViewAsType(source, R.id.cb_homepage, "field 'cbHomepage'", ConvenientBanner.class);
    target.gvHomepage = Utils.findRequiredViewAsType(source, R.id.gv_homepage, "field 'gvHomepage'", MyGridView.class);
    // The lookup and the cast are separate steps because the uncast view is also kept in `msgView`
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.imageView_msg, "field 'imageViewMsg' and method 'onViewClicked'");
    target.imageViewMsg = Utils.castView(view, R.id.imageView_msg, "field 'imageViewMsg'", ImageView.class);
    msgView = view;
    // A `DebouncingOnClickListener` drops a click that arrives before Butter Knife re-enables
    // clicks on the main thread, so a fast double tap reaches `onViewClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view to the same handler, so the fragment has to tell
        // the eight sources apart, for example by view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homef_new, "field 'llHomefNew' and method 'onViewClicked'");
    target.llHomefNew = Utils.castView(view, R.id.ll_homef_new, "field 'llHomefNew'", LinearLayout.class);
    newView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_homef_all, "field 'llHomefAll' and method 'onViewClicked'");
    target.llHomefAll = Utils.castView(view, R.id.ll_homef_all, "field 'llHomefAll'", LinearLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gaoduanshis, "field 'tvGaoduanshis' and method 'onViewClicked'");
    target.tvGaoduanshis = Utils.castView(view, R.id.tv_gaoduanshis, "field 'tvGaoduanshis'", TextView.class);
    gaoduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dazhongchangxiao, "field 'tvDazhongchangxiao' and method 'onViewClicked'");
    target.tvDazhongchangxiao = Utils.castView(view, R.id.tv_dazhongchangxiao, "field 'tvDazhongchangxiao'", TextView.class);
    dazhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gexingchuangyi, "field 'tvGexingchuangyi' and method 'onViewClicked'");
    target.tvGexingchuangyi = Utils.castView(view, R.id.tv_gexingchuangyi, "field 'tvGexingchuangyi'", TextView.class);
    gexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to `jzvdStd` the views are only looked up and assigned, with no listener attached.
    target.svHomepagenew = Utils.findRequiredViewAsType(source, R.id.sv_homepagenew, "field 'svHomepagenew'", ScrollView.class);
    target.ivSearchLogo = Utils.findRequiredViewAsType(source, R.id.iv_search_logo, "field 'ivSearchLogo'", ImageView.class);
    target.ivSearchBack = Utils.findRequiredViewAsType(source, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.srflHome = Utils.findRequiredViewAsType(source, R.id.srfl_home, "field 'srflHome'", SmartRefreshLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    // Wired the same way as the earlier clickable views, even though it comes after the plain
    // bindings in the sequence.
    view = Utils.findRequiredView(source, R.id.ll_homef_zhekou, "field 'llHomefZhekou' and method 'onViewClicked'");
    target.llHomefZhekou = Utils.castView(view, R.id.ll_homef_zhekou, "field 'llHomefZhekou'", LinearLayout.class);
    zhekouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCuxiao = Utils.findRequiredViewAsType(source, R.id.iv_cuxiao, "field 'ivCuxiao'", ImageView.class);
    target.mgvCuxiao = Utils.findRequiredViewAsType(source, R.id.mgv_cuxiao, "field 'mgvCuxiao'", MyGridView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.mlvFenlei = Utils.findRequiredViewAsType(source, R.id.mlv_fenlei, "field 'mlvFenlei'", MyListView.class);
    // The eighth and last clickable view. The constructor finishes with every listed fragment
    // field non-null.
    view = Utils.findRequiredView(source, R.id.iv_homepagef_service, "field 'ivHomepagefService' and method 'onViewClicked'");
    target.ivHomepagefService = Utils.castView(view, R.id.iv_homepagef_service, "field 'ivHomepagefService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePageFragment target = this.target;
    // A second call finds `target` already null and throws. Callers must therefore unbind once,
    // after the fragment's view is no longer in use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared first, so the binding counts as unbound even while the rest of this
    // method runs.
    this.target = null;

    // After this point the fragment must not read any of these fields: each one is now null.
    target.mgvHomepagef = null;
    target.mgvAll = null;
    target.editText = null;
    target.cbHomepage = null;
    target.gvHomepage = null;
    target.imageViewMsg = null;
    target.llHomefNew = null;
    target.llHomefAll = null;
    target.tvGaoduanshis = null;
    target.tvDazhongchangxiao = null;
    target.tvGexingchuangyi = null;
    target.svHomepagenew = null;
    target.ivSearchLogo = null;
    target.ivSearchBack = null;
    target.imageView2 = null;
    target.llTop = null;
    target.ivNew = null;
    target.ivAll = null;
    target.srflHome = null;
    target.jzvdStd = null;
    target.llHomefZhekou = null;
    target.ivCuxiao = null;
    target.mgvCuxiao = null;
    target.rvHome = null;
    target.mlvFenlei = null;
    target.ivHomepagefService = null;

    // Each listener captured the `final` `target` parameter, so removing the listeners also
    // removes the views' references back to the fragment.
    msgView.setOnClickListener(null);
    msgView = null;
    newView.setOnClickListener(null);
    newView = null;
    allView.setOnClickListener(null);
    allView = null;
    gaoduanView.setOnClickListener(null);
    gaoduanView = null;
    dazhongView.setOnClickListener(null);
    dazhongView = null;
    gexingView.setOnClickListener(null);
    gexingView = null;
    zhekouView.setOnClickListener(null);
    zhekouView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
