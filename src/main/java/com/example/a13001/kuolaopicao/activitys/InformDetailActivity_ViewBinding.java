/*
 * Binds the detail screen's views into InformDetailActivity by resource id and wires its back
 * arrow, then undoes both on unbind. The constructor looks up each required view under a source
 * root, casts it to the field's type and stores it on the target. The back arrow's view is also
 * kept here so unbind can detach its listener. unbind must come after construction and only once,
 * since a second call finds the target already gone.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class InformDetailActivity_ViewBinding implements Unbinder {
  private InformDetailActivity target;

  /**
   * Kept so unbind can still reach the back arrow and remove its click listener after the target's
   * field has been nulled.
   */
  private View ivTitleBackView;

  @UiThread
  public InformDetailActivity_ViewBinding(InformDetailActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformDetailActivity_ViewBinding(final InformDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // Taps go through a debouncing listener, so rapid repeat taps are dropped instead of calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvInformdetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_informdetail_title, "field 'tvInformdetailTitle'", TextView.class);
    target.tvInformdetailContent = Utils.findRequiredViewAsType(source, R.id.tv_informdetail_content, "field 'tvInformdetailContent'", TextView.class);
    target.tvInformdetailTime = Utils.findRequiredViewAsType(source, R.id.tv_informdetail_time, "field 'tvInformdetailTime'", TextView.class);
    target.webInfordetail = Utils.findRequiredViewAsType(source, R.id.web_infordetail, "field 'webInfordetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformDetailActivity target = this.target;
    // Clearing the target first makes a second unbind fail here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvInformdetailTitle = null;
    target.tvInformdetailContent = null;
    target.tvInformdetailTime = null;
    target.webInfordetail = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
