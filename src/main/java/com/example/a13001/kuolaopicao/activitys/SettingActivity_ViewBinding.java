/*
 * Connects a SettingActivity's layout to its view fields and routes taps on nine of those views to
 * the activity's onViewClicked. The constructor looks up each required view by id under a root
 * view and stores it on the target. For each clickable row it also keeps a private reference and
 * installs a listener that passes the tapped view along, so the activity can switch on its id.
 * unbind reverses this: it nulls every target field, detaches each listener and drops the kept
 * references, and it may run only once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are released and a
   * further unbind throws.
   */
  private SettingActivity target;

  /**
   * Each View field below keeps a clickable view, so unbind can remove its listener apart from the
   * target's fields.
   */
  private View llSettingModifypwdView;

  private View llSettingChangephoneView;

  private View llSettingClearcacheView;

  private View llSettingVersionupView;

  private View llSettingBindphoneView;

  private View ivTitleBackView;

  private View llSettingExitloginView;

  private View llSettingModifyusernameView;

  private View llSettingModifysafepwdView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, which reaches every view set by setContentView;
    // binding must therefore come after the content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type. A layout change therefore shows up at bind time rather
    // than as a later null.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // For clickable rows the view is found first, then cast for the field, then given a listener;
    // the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_setting_modifypwd, "field 'llSettingModifypwd' and method 'onViewClicked'");
    target.llSettingModifypwd = Utils.castView(view, R.id.ll_setting_modifypwd, "field 'llSettingModifypwd'", LinearLayout.class);
    llSettingModifypwdView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_changephone, "field 'llSettingChangephone' and method 'onViewClicked'");
    target.llSettingChangephone = Utils.castView(view, R.id.ll_setting_changephone, "field 'llSettingChangephone'", LinearLayout.class);
    llSettingChangephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_clearcache, "field 'llSettingClearcache' and method 'onViewClicked'");
    target.llSettingClearcache = Utils.castView(view, R.id.ll_setting_clearcache, "field 'llSettingClearcache'", LinearLayout.class);
    llSettingClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The about-us row is bound as a field only; no listener is installed for it.
    target.llSettingAboutus = Utils.findRequiredViewAsType(source, R.id.ll_setting_aboutus, "field 'llSettingAboutus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_versionup, "field 'llSettingVersionup' and method 'onViewClicked'");
    target.llSettingVersionup = Utils.castView(view, R.id.ll_setting_versionup, "field 'llSettingVersionup'", LinearLayout.class);
    llSettingVersionupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_exitlogin, "field 'llSettingExitlogin' and method 'onViewClicked'");
    target.llSettingExitlogin = Utils.castView(view, R.id.ll_setting_exitlogin, "field 'llSettingExitlogin'", LinearLayout.class);
    llSettingExitloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_modifyusername, "field 'llSettingModifyusername' and method 'onViewClicked'");
    target.llSettingModifyusername = Utils.castView(view, R.id.ll_setting_modifyusername, "field 'llSettingModifyusername'", LinearLayout.class);
    llSettingModifyusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_modifysafepwd, "field 'llSettingModifysafepwd' and method 'onViewClicked'");
    target.llSettingModifysafepwd = Utils.castView(view, R.id.ll_setting_modifysafepwd, "field 'llSettingModifysafepwd'", LinearLayout.class);
    llSettingModifysafepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_bindphone, "field 'llSettingBindphone' and method 'onViewClicked'");
    target.llSettingBindphone = Utils.castView(view, R.id.ll_setting_bindphone, "field 'llSettingBindphone'", LinearLayout.class);
    llSettingBindphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The version label and the red-dot image are plain fields with no click handling.
    target.tvSettingNew = Utils.findRequiredViewAsType(source, R.id.tv_setting_new, "field 'tvSettingNew'", TextView.class);
    target.ivSettingRedpoint = Utils.findRequiredViewAsType(source, R.id.iv_setting_redpoint, "field 'ivSettingRedpoint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call stops here with an exception rather than touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to the view tree once the
    // bindings are released.
    target.tvTitleCenter = null;
    target.llSettingModifypwd = null;
    target.llSettingChangephone = null;
    target.llSettingClearcache = null;
    target.llSettingAboutus = null;
    target.llSettingVersionup = null;
    target.llSettingExitlogin = null;
    target.tvSettingCache = null;
    target.ivTitleBack = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.llSettingModifyusername = null;
    target.llSettingModifysafepwd = null;
    target.llSettingBindphone = null;
    target.tvSettingNew = null;
    target.ivSettingRedpoint = null;

    // Listeners are removed through the kept references, because the target's fields were already
    // nulled above.
    llSettingModifypwdView.setOnClickListener(null);
    llSettingModifypwdView = null;
    llSettingChangephoneView.setOnClickListener(null);
    llSettingChangephoneView = null;
    llSettingClearcacheView.setOnClickListener(null);
    llSettingClearcacheView = null;
    llSettingVersionupView.setOnClickListener(null);
    llSettingVersionupView = null;
    llSettingExitloginView.setOnClickListener(null);
    llSettingExitloginView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llSettingModifyusernameView.setOnClickListener(null);
    llSettingModifyusernameView = null;
    llSettingModifysafepwdView.setOnClickListener(null);
    llSettingModifysafepwdView = null;
    llSettingBindphoneView.setOnClickListener(null);
    llSettingBindphoneView = null;
  }
}
