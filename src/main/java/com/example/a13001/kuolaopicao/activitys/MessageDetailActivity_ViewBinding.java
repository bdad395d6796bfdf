/*
 * Assigns MessageDetailActivity's six view fields by id from the given root and clears them again
 * in unbind. No click listeners are bound here; the activity sets its own back-button listener in
 * onCreate.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another class, and the error names
    // the field.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvMessagedetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_messagedetail_title, "field 'tvMessagedetailTitle'", TextView.class);
    target.tvMessagedetailContent = Utils.findRequiredViewAsType(source, R.id.tv_messagedetail_content, "field 'tvMessagedetailContent'", TextView.class);
    target.tvMessagedetailTime = Utils.findRequiredViewAsType(source, R.id.tv_messagedetail_time, "field 'tvMessagedetailTime'", TextView.class);
    target.webInfordetail = Utils.findRequiredViewAsType(source, R.id.web_infordetail, "field 'webInfordetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvMessagedetailTitle = null;
    target.tvMessagedetailContent = null;
    target.tvMessagedetailTime = null;
    target.webInfordetail = null;
  }
}
