/*
 * Connects UserInfoActivity's layout to its fields and to its click handler. The constructor finds
 * each required view under the given root, casts it to the field's type and stores it on the
 * target. Four views also get a debouncing listener that forwards the click to onViewClicked.
 * Those four views are kept here so that unbind can detach their listeners after it clears the
 * target's fields.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the three view fields
   * below.
   */
  private View ivTitleBackView;

  private View tvUserinfoBirthdateView;

  private View btnUserinfoCommitView;

  private View tvUserinfoChangeheadimaView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under the root, and the text names what
    // needed it so the error message can show it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap doesn't start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.civUserinfoHeadimg = Utils.findRequiredViewAsType(source, R.id.civ_userinfo_headimg, "field 'civUserinfoHeadimg'", CircleImageView.class);
    target.etUserinfoName = Utils.findRequiredViewAsType(source, R.id.et_userinfo_name, "field 'etUserinfoName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_userinfo_birthdate, "field 'tvUserinfoBirthdate' and method 'onViewClicked'");
    target.tvUserinfoBirthdate = Utils.castView(view, R.id.tv_userinfo_birthdate, "field 'tvUserinfoBirthdate'", TextView.class);
    tvUserinfoBirthdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbUserinfoPrivacy = Utils.findRequiredViewAsType(source, R.id.rb_userinfo_privacy, "field 'rbUserinfoPrivacy'", RadioButton.class);
    target.rbUserinfoMan = Utils.findRequiredViewAsType(source, R.id.rb_userinfo_man, "field 'rbUserinfoMan'", RadioButton.class);
    target.rbUserinfoWoman = Utils.findRequiredViewAsType(source, R.id.rb_userinfo_woman, "field 'rbUserinfoWoman'", RadioButton.class);
    target.rgUserinfoGender = Utils.findRequiredViewAsType(source, R.id.rg_userinfo_gender, "field 'rgUserinfoGender'", RadioGroup.class);
    target.etUserinfoAddress = Utils.findRequiredViewAsType(source, R.id.et_userinfo_address, "field 'etUserinfoAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_userinfo_commit, "field 'btnUserinfoCommit' and method 'onViewClicked'");
    target.btnUserinfoCommit = Utils.castView(view, R.id.btn_userinfo_commit, "field 'btnUserinfoCommit'", Button.class);
    btnUserinfoCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // This id has a click handler but no field, so the view is held only in
    // tvUserinfoChangeheadimaView.
    view = Utils.findRequiredView(source, R.id.tv_userinfo_changeheadima, "method 'onViewClicked'");
    tvUserinfoChangeheadimaView = view;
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
    UserInfoActivity target = this.target;
    // A second call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.civUserinfoHeadimg = null;
    target.etUserinfoName = null;
    target.tvUserinfoBirthdate = null;
    target.rbUserinfoPrivacy = null;
    target.rbUserinfoMan = null;
    target.rbUserinfoWoman = null;
    target.rgUserinfoGender = null;
    target.etUserinfoAddress = null;
    target.btnUserinfoCommit = null;
    target.rlRoot = null;

    // Removing the listeners drops the link from each view back to the activity through the
    // anonymous listener.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    tvUserinfoBirthdateView.setOnClickListener(null);
    tvUserinfoBirthdateView = null;
    btnUserinfoCommitView.setOnClickListener(null);
    btnUserinfoCommitView = null;
    tvUserinfoChangeheadimaView.setOnClickListener(null);
    tvUserinfoChangeheadimaView = null;
  }
}
