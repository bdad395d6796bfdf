/*
 * Binds the SafePwdActivity view fields to layout views and routes clicks on the back arrow,
 * verification-type text, get-code text and commit button to its onViewClicked. The constructor
 * looks up each view by id and fails fast on a missing one. It keeps the four clickable views so
 * unbind can later detach their listeners and null every field, and unbind may run only once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class SafePwdActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound marker: unbind clears it and refuses to run when it is already
   * null.
   */
  private SafePwdActivity target;

  /**
   * Held only so unbind can remove the click listeners these views were given.
   */
  private View ivTitleBackView;
  private View tvSafepwdYztypeView;
  private View tvSafepwdGetcodeView;
  private View tvSafepwdCommitView;

  @UiThread
  public SafePwdActivity_ViewBinding(SafePwdActivity target) {
    // Binding against the window's decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePwdActivity_ViewBinding(final SafePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that needed it; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener drops any click that arrives before a re-enable posted to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_safepwd_yztype, "field 'tvSafepwdYztype' and method 'onViewClicked'");
    target.tvSafepwdYztype = Utils.castView(view, R.id.tv_safepwd_yztype, "field 'tvSafepwdYztype'", TextView.class);
    tvSafepwdYztypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSafepwdYzcode = Utils.findRequiredViewAsType(source, R.id.tv_safepwd_yzcode, "field 'tvSafepwdYzcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_safepwd_getcode, "field 'tvSafepwdGetcode' and method 'onViewClicked'");
    target.tvSafepwdGetcode = Utils.castView(view, R.id.tv_safepwd_getcode, "field 'tvSafepwdGetcode'", TextView.class);
    tvSafepwdGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSafepwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_safepwd_newpwd, "field 'etSafepwdNewpwd'", EditText.class);
    target.tvSafepwdNewpwdagin = Utils.findRequiredViewAsType(source, R.id.tv_safepwd_newpwdagin, "field 'tvSafepwdNewpwdagin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_safepwd_commit, "field 'tvSafepwdCommit' and method 'onViewClicked'");
    target.tvSafepwdCommit = Utils.castView(view, R.id.tv_safepwd_commit, "field 'tvSafepwdCommit'", TextView.class);
    tvSafepwdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSafepwdOldpwd = Utils.findRequiredViewAsType(source, R.id.et_safepwd_oldpwd, "field 'etSafepwdOldpwd'", EditText.class);
    target.llSafecodeYzcode = Utils.findRequiredViewAsType(source, R.id.ll_safecode_yzcode, "field 'llSafecodeYzcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.tvSafepwdYztype = null;
    target.tvSafepwdYzcode = null;
    target.tvSafepwdGetcode = null;
    target.etSafepwdNewpwd = null;
    target.tvSafepwdNewpwdagin = null;
    target.tvSafepwdCommit = null;
    target.etSafepwdOldpwd = null;
    target.llSafecodeYzcode = null;

    // Removing the listeners stops these views, which may outlive the binding, from calling back
    // into the activity.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvSafepwdYztypeView.setOnClickListener(null);
    tvSafepwdYztypeView = null;
    tvSafepwdGetcodeView.setOnClickListener(null);
    tvSafepwdGetcodeView = null;
    tvSafepwdCommitView.setOnClickListener(null);
    tvSafepwdCommitView = null;
  }
}
