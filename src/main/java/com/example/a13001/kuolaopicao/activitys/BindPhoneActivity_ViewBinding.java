package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

/**
 * Binds the phone-binding screen's views to BindPhoneActivity fields and sends clicks on the back,
 * send-code and submit views to its onViewClicked method. The three clickable views are kept so
 * that unbind can remove their listeners after nulling every bound field, and unbind may run only
 * once.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View titleBackView;
  /**
   * Each clickable view is held so that unbind can detach its listener; the other views need no
   * cleanup beyond nulling the activity's field.
   */
  private View sendCodeView;
  private View commitView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set, as
    // BindPhoneActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method if the id is missing, and
    // castView then enforces the ImageView type.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.etBindphonePhone = Utils.findRequiredViewAsType(source, R.id.et_bindphone_phone, "field 'etBindphonePhone'", EditText.class);
    target.etBindphonePwd = Utils.findRequiredViewAsType(source, R.id.et_bindphone_pwd, "field 'etBindphonePwd'", EditText.class);
    target.etBindphoneCode = Utils.findRequiredViewAsType(source, R.id.et_bindphone_code, "field 'etBindphoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bindphone_sendcode, "field 'tvBindphoneSendcode' and method 'onViewClicked'");
    target.tvBindphoneSendcode = Utils.castView(view, R.id.tv_bindphone_sendcode, "field 'tvBindphoneSendcode'", TextView.class);
    sendCodeView = view;
    // Debounced like the other listeners, so quick repeat taps on send-code do not trigger
    // duplicate requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bindphone_commit, "field 'tvBindphoneCommit' and method 'onViewClicked'");
    target.tvBindphoneCommit = Utils.castView(view, R.id.tv_bindphone_commit, "field 'tvBindphoneCommit'", TextView.class);
    commitView = view;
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
    BindPhoneActivity target = this.target;
    // The target is nulled before any field is cleared, so a repeated unbind throws here instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.etBindphonePhone = null;
    target.etBindphonePwd = null;
    target.etBindphoneCode = null;
    target.tvBindphoneSendcode = null;
    target.tvBindphoneCommit = null;

    // Detaching each listener releases its captured reference to the activity before the view
    // field itself is nulled.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
