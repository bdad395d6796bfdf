/*
 * Binds MessageActivity's title, tab and list views to its fields. Clicks on the back button and
 * on both tab labels go to the single onViewClicked, which tells them apart by view id. unbind
 * clears the fields, detaches the three listeners and throws if called twice.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener.
   */
  private View ivTitleBackView;

  private View tvMessageUnreadView;

  private View tvMessageReadView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Without a root, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped so a listener can be attached; castView then checks that it is
    // an ImageView before assigning the field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The tab labels use the same fetch, cast and listener steps, so a tap on either tab reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_message_unread, "field 'tvMessageUnread' and method 'onViewClicked'");
    target.tvMessageUnread = Utils.castView(view, R.id.tv_message_unread, "field 'tvMessageUnread'", TextView.class);
    tvMessageUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_read, "field 'tvMessageRead' and method 'onViewClicked'");
    target.tvMessageRead = Utils.castView(view, R.id.tv_message_read, "field 'tvMessageRead'", TextView.class);
    tvMessageReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvMessageUnread = null;
    target.tvMessageRead = null;
    target.lvMessage = null;

    // Removing the listeners releases the references the anonymous listeners hold to the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvMessageUnreadView.setOnClickListener(null);
    tvMessageUnreadView = null;
    tvMessageReadView.setOnClickListener(null);
    tvMessageReadView = null;
  }
}
