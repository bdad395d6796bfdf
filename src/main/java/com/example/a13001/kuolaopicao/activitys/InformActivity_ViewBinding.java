/*
 * Connects InformActivity's annotated fields to views in its layout and routes clicks on the back
 * icon and both labels to onViewClicked. The constructor looks up each id in the source view and
 * casts it to the declared type. It keeps the clickable views so that unbind can detach their
 * listeners and null every bound field.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View ivTitleBackView;
  private View tvInformUnreadView;
  private View tvInformReadView;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    // With no explicit root given, the window's decor view is searched, covering the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(final InformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // DebouncingOnClickListener drops a further click that arrives right after one already
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inform_unread, "field 'tvInformUnread' and method 'onViewClicked'");
    target.tvInformUnread = Utils.castView(view, R.id.tv_inform_unread, "field 'tvInformUnread'", TextView.class);
    tvInformUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inform_read, "field 'tvInformRead' and method 'onViewClicked'");
    target.tvInformRead = Utils.castView(view, R.id.tv_inform_read, "field 'tvInformRead'", TextView.class);
    tvInformReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvInform = Utils.findRequiredViewAsType(source, R.id.lv_inform, "field 'lvInform'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvInformUnread = null;
    target.tvInformRead = null;
    target.lvInform = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvInformUnreadView.setOnClickListener(null);
    tvInformUnreadView = null;
    tvInformReadView.setOnClickListener(null);
    tvInformReadView = null;
  }
}
