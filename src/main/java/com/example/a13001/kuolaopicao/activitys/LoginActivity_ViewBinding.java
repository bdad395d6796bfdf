/*
 * Connects LoginActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each required view by id, casts it into the activity's field, and
 * attaches a DebouncingOnClickListener that forwards taps to onViewClicked. Each view that gets a
 * listener is also kept in a field here, so unbind can detach those listeners and null out the
 * activity's references in one call.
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
import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private LoginActivity target;

  private View loginRegisterTvView;
  private View loginForgetTvView;
  private View ivLoginBackView;
  private View btnLoginCommitView;
  private View loginWxView;
  private View loginQqView;
  private View loginSinaView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed or deleted view shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'loginRegisterTv' and method 'onViewClicked'");
    target.loginRegisterTv = Utils.castView(view, R.id.login_register_tv, "field 'loginRegisterTv'", TextView.class);
    loginRegisterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "field 'loginForgetTv' and method 'onViewClicked'");
    target.loginForgetTv = Utils.castView(view, R.id.login_forget_tv, "field 'loginForgetTv'", TextView.class);
    loginForgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPwEt = Utils.findRequiredViewAsType(source, R.id.login_pw_et, "field 'loginPwEt'", EditText.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'ivLoginBack' and method 'onViewClicked'");
    target.ivLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'ivLoginBack'", ImageView.class);
    ivLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow forwards to the no-argument handler, unlike every other view bound here.
        target.onViewClicked();
      }
    });
    // The submit button and the three platform icons get listeners but no activity field, so only
    // their listener holders are kept.
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "method 'onViewClicked'");
    btnLoginCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onViewClicked'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClicked'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sina, "method 'onViewClicked'");
    loginSinaView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other work makes unbind usable only once.
    this.target = null;

    target.loginRegisterTv = null;
    target.loginForgetTv = null;
    target.loginPhoneEt = null;
    target.loginPwEt = null;
    target.avi = null;
    target.ivLoginBack = null;

    // Listeners are removed because each anonymous listener keeps a reference to the activity
    // through target.
    loginRegisterTvView.setOnClickListener(null);
    loginRegisterTvView = null;
    loginForgetTvView.setOnClickListener(null);
    loginForgetTvView = null;
    ivLoginBackView.setOnClickListener(null);
    ivLoginBackView = null;
    btnLoginCommitView.setOnClickListener(null);
    btnLoginCommitView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginSinaView.setOnClickListener(null);
    loginSinaView = null;
  }
}
