/*
 * Connects RegisterActivity's annotated fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each id under the given root view, casts
 * it to the field's type and stores it in the activity. Clickable views are also kept in private
 * fields so that unbind can later detach their listeners. unbind clears every field and listener
 * and may be called only once per binding.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private RegisterActivity target;

  /**
   * Kept only to remove the click listener in unbind, because the activity's own field is nulled
   * before that.
   */
  private View viewBtnRegisterSendcode;

  private View viewBtnRegisterCommit;

  private View viewTvRegisterHaveaccount;

  private View viewIvRegisterBack;

  private View viewTvRegisterYzm;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Activity form: binds against the window's decor view, so every id is looked up in the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // Button. The message strings exist only for those errors.
    view = Utils.findRequiredView(source, R.id.btn_register_sendcode, "field 'btnRegisterSendcode' and method 'onViewClicked'");
    target.btnRegisterSendcode = Utils.castView(view, R.id.btn_register_sendcode, "field 'btnRegisterSendcode'", Button.class);
    viewBtnRegisterSendcode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and then forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_commit, "field 'btnRegisterCommit' and method 'onViewClicked'");
    target.btnRegisterCommit = Utils.castView(view, R.id.btn_register_commit, "field 'btnRegisterCommit'", Button.class);
    viewBtnRegisterCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.etRegisterUsername = Utils.findRequiredViewAsType(source, R.id.et_register_username, "field 'etRegisterUsername'", EditText.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.loginPwEt = Utils.findRequiredViewAsType(source, R.id.login_pw_et, "field 'loginPwEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_haveaccount, "field 'tvRegisterHaveaccount' and method 'onViewClicked'");
    target.tvRegisterHaveaccount = Utils.castView(view, R.id.tv_register_haveaccount, "field 'tvRegisterHaveaccount'", TextView.class);
    viewTvRegisterHaveaccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etRegisterPiccode = Utils.findRequiredViewAsType(source, R.id.et_register_piccode, "field 'etRegisterPiccode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_register_back, "field 'ivRegisterBack' and method 'onViewClicked'");
    target.ivRegisterBack = Utils.castView(view, R.id.iv_register_back, "field 'ivRegisterBack'", ImageView.class);
    viewIvRegisterBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_yzm, "field 'tvRegisterYzm' and method 'onViewClicked'");
    target.tvRegisterYzm = Utils.castView(view, R.id.tv_register_yzm, "field 'tvRegisterYzm'", TextView.class);
    viewTvRegisterYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegisterSendcode = null;
    target.btnRegisterCommit = null;
    target.etRegisterUsername = null;
    target.loginPhoneEt = null;
    target.etRegisterCode = null;
    target.etRegisterPwd = null;
    target.loginPwEt = null;
    target.tvRegisterHaveaccount = null;
    target.ivCode = null;
    target.etRegisterPiccode = null;
    target.ivRegisterBack = null;
    target.tvRegisterYzm = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and then
    // the view reference is released.
    viewBtnRegisterSendcode.setOnClickListener(null);
    viewBtnRegisterSendcode = null;
    viewBtnRegisterCommit.setOnClickListener(null);
    viewBtnRegisterCommit = null;
    viewTvRegisterHaveaccount.setOnClickListener(null);
    viewTvRegisterHaveaccount = null;
    viewIvRegisterBack.setOnClickListener(null);
    viewIvRegisterBack = null;
    viewTvRegisterYzm.setOnClickListener(null);
    viewTvRegisterYzm = null;
  }
}
