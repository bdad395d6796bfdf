/*
 * Binds the back icon, the title and the WebView of a DetailActivity to its fields, and forwards
 * debounced clicks on the back icon to onViewClicked(View). unbind clears those fields and
 * detaches the listener, and it throws if called a second time.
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

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View view2131296593;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // The decor view is used as the root, so the lookup covers the whole window once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296593 = view;
    // The listener holds the final target reference, which is why unbind must remove it from the
    // stored view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The WebView has no click binding, so no view field is kept for it.
    target.webviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webviewDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.webviewDetail = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
