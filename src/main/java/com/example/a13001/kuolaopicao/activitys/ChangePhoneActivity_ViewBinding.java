/*
 * Binds ChangePhoneActivity's annotated fields to views under a given root and connects the back
 * icon and the send-code text to onViewClicked. unbind reverses this. The one-argument constructor
 * uses the activity window's decor view as the root. Fields must be assigned before the activity
 * uses them, so binding has to happen right after setContentView.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Views that got listeners are kept here so unbind can detach exactly those listeners.
   */
  private View ivTitleBackView;
  private View sendCodeView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming this field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned, with no listener, so unbind just nulls them.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.etChangephonePhone = Utils.findRequiredViewAsType(source, R.id.et_changephone_phone, "field 'etChangephonePhone'", EditText.class);
    target.etChangephoneCode = Utils.findRequiredViewAsType(source, R.id.et_changephone_code, "field 'etChangephoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changephone_sendcode, "field 'tvChangephoneSendcode' and method 'onViewClicked'");
    target.tvChangephoneSendcode = Utils.castView(view, R.id.tv_changephone_sendcode, "field 'tvChangephoneSendcode'", TextView.class);
    sendCodeView = view;
    // The send-code click reaches the same onViewClicked as the back icon; the activity tells them
    // apart by view id.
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
    ChangePhoneActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.etChangephonePhone = null;
    target.etChangephoneCode = null;
    target.tvChangephoneSendcode = null;

    // Clearing the listeners drops their references to the activity, so a view that outlives the
    // screen does not keep it alive.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
