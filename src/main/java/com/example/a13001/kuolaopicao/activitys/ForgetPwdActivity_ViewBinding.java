/*
 * Fills ForgetPwdActivity's bound fields from a view tree and sends clicks on the send-code
 * button, the submit button and the back icon to its onViewClicked. Each of these three clickable
 * views is kept in a field so unbind can strip its listener after clearing the activity's fields.
 * unbind works once, and any later call throws IllegalStateException.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ForgetPwdActivity target;

  /**
   * The three view fields exist only so unbind can find the clickable views again to remove their
   * listeners.
   */
  private View view2131296319;

  private View view2131296318;

  private View view2131296542;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the decor view as the root, so this must run after setContentView, as ButterKnife.bind
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_forgetpwd_sendcode, "field 'btnForgetpwdSendcode' and method 'onViewClicked'");
    target.btnForgetpwdSendcode = Utils.castView(view, R.id.btn_forgetpwd_sendcode, "field 'btnForgetpwdSendcode'", Button.class);
    view2131296319 = view;
    // Debounced, so a quick double tap on send triggers only one picture code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgetpwd_commit, "field 'btnForgetpwdCommit' and method 'onViewClicked'");
    target.btnForgetpwdCommit = Utils.castView(view, R.id.btn_forgetpwd_commit, "field 'btnForgetpwdCommit'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPwEt = Utils.findRequiredViewAsType(source, R.id.login_pw_et, "field 'loginPwEt'", EditText.class);
    target.etRegisterPiccode = Utils.findRequiredViewAsType(source, R.id.et_register_piccode, "field 'etRegisterPiccode'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.etForgetpwdPhonecode = Utils.findRequiredViewAsType(source, R.id.et_forgetpwd_phonecode, "field 'etForgetpwdPhonecode'", EditText.class);
    target.etForgetpwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_forgetpwd_newpwd, "field 'etForgetpwdNewpwd'", EditText.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    // The back icon is routed for clicks but bound to no activity field; this holder is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_forgetpwd_back, "method 'onViewClicked'");
    view2131296542 = view;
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
    ForgetPwdActivity target = this.target;
    // Guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForgetpwdSendcode = null;
    target.btnForgetpwdCommit = null;
    target.loginPhoneEt = null;
    target.loginPwEt = null;
    target.etRegisterPiccode = null;
    target.ivCode = null;
    target.etForgetpwdPhonecode = null;
    target.etForgetpwdNewpwd = null;
    target.imageView4 = null;

    // Each listener is detached and then its holder is dropped, so the views stop referring to the
    // activity through these listeners.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}
