/*
 * Connects ModifyPwdActivity to its layout. The constructor finds each required view by id and
 * casts it into the activity's bound fields. It also gives the back and save views click listeners
 * that forward to onViewClicked. unbind reverses this by clearing the fields and listeners, and it
 * can run only once per binding.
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

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewIvTitleBack;

  private View viewTvTitleRight;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; its message names the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewIvTitleBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a title view
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etModifypwdOldpwd = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_oldpwd, "field 'etModifypwdOldpwd'", EditText.class);
    target.etModifypwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_newpwd, "field 'etModifypwdNewpwd'", EditText.class);
    target.etModifypwdSurenewpwd = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_surenewpwd, "field 'etModifypwdSurenewpwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.etModifypwdOldpwd = null;
    target.etModifypwdNewpwd = null;
    target.etModifypwdSurenewpwd = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
