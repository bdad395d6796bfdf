/*
 * Binds the after-sale application screen's views to fields of ApplyAfterSaleActivity and routes
 * clicks on five of them to that activity's single onViewClicked method. The constructor looks up
 * each view by id in the source view, checks its type and stores it on the target; clickable views
 * also get a debouncing listener. The five clickable views are kept in fields of this binding so
 * that unbind can detach their listeners. unbind then nulls every bound field and may be called
 * once only.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private ApplyAfterSaleActivity target;

  /**
   * Only the five views that carry a click listener are remembered here, because unbind must call
   * setOnClickListener(null) on each of them; views bound only as fields need no such cleanup.
   */
  private View titleBackView;
  private View addressView;
  private View commitView;
  private View jianView;
  private View jiaView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    // Stored first so that unbind can later find the activity and clear its fields.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent from source, and the
    // description string is used in that message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with the same kind of message if
    // the layout uses another type.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same method, so the activity has to tell
        // them apart by the passed view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, which is enough for
    // views that need no listener.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.recyclerAftersale = Utils.findRequiredViewAsType(source, R.id.recycler_aftersale, "field 'recyclerAftersale'", RecyclerView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    // The address row follows the same pattern as the back button: it is bound, remembered for
    // unbind and sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    target.etPostalcode = Utils.findRequiredViewAsType(source, R.id.et_postalcode, "field 'etPostalcode'", EditText.class);
    target.ivApplyaftersaleGoodsimage = Utils.findRequiredViewAsType(source, R.id.iv_applyaftersale_goodsimage, "field 'ivApplyaftersaleGoodsimage'", ImageView.class);
    target.tvApplyaftersaleGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_applyaftersale_goodsname, "field 'tvApplyaftersaleGoodsname'", TextView.class);
    target.tvApplyaftersaleGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_applyaftersale_goodsprice, "field 'tvApplyaftersaleGoodsprice'", TextView.class);
    target.tvApplyaftersaleGoodsdescribe = Utils.findRequiredViewAsType(source, R.id.tv_applyaftersale_goodsdescribe, "field 'tvApplyaftersaleGoodsdescribe'", TextView.class);
    target.tvApplyaftersaleGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_applyaftersale_goodsnum, "field 'tvApplyaftersaleGoodsnum'", TextView.class);
    // The submit view is bound as a TextView, yet it is wired for clicks like the image views.
    view = Utils.findRequiredView(source, R.id.tv_applyaftersale_commit, "field 'tvApplyaftersaleCommit' and method 'onViewClicked'");
    target.tvApplyaftersaleCommit = Utils.castView(view, R.id.tv_applyaftersale_commit, "field 'tvApplyaftersaleCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyaftersaleOrderid = Utils.findRequiredViewAsType(source, R.id.tv_applyaftersale_orderid, "field 'tvApplyaftersaleOrderid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_applyaftersale_jian, "field 'ivApplyaftersaleJian' and method 'onViewClicked'");
    target.ivApplyaftersaleJian = Utils.castView(view, R.id.iv_applyaftersale_jian, "field 'ivApplyaftersaleJian'", ImageView.class);
    jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although its name begins with iv, this field is bound and checked as a TextView, so the
    // activity's field must be a type that a TextView can be assigned to.
    target.ivApplyaftersaleNum = Utils.findRequiredViewAsType(source, R.id.iv_applyaftersale_num, "field 'ivApplyaftersaleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_applyaftersale_jia, "field 'ivApplyaftersaleJia' and method 'onViewClicked'");
    target.ivApplyaftersaleJia = Utils.castView(view, R.id.iv_applyaftersale_jia, "field 'ivApplyaftersaleJia'", ImageView.class);
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and their groups are bound as plain fields with no listener here, so the
    // activity reads their state itself when it needs it.
    target.rbApplyaftersaleFapiao = Utils.findRequiredViewAsType(source, R.id.rb_applyaftersale_fapiao, "field 'rbApplyaftersaleFapiao'", RadioButton.class);
    target.rbApplyaftersaleJiancebaogao = Utils.findRequiredViewAsType(source, R.id.rb_applyaftersale_jiancebaogao, "field 'rbApplyaftersaleJiancebaogao'", RadioButton.class);
    target.rbApplyaftersaleQitawenjian = Utils.findRequiredViewAsType(source, R.id.rb_applyaftersale_qitawenjian, "field 'rbApplyaftersaleQitawenjian'", RadioButton.class);
    target.rgApplyaftersalePingjv = Utils.findRequiredViewAsType(source, R.id.rg_applyaftersale_pingjv, "field 'rgApplyaftersalePingjv'", RadioGroup.class);
    target.etApplyaftersaleQuestion = Utils.findRequiredViewAsType(source, R.id.et_applyaftersale_question, "field 'etApplyaftersaleQuestion'", EditText.class);
    target.rbApplyaftersaleTuihuo = Utils.findRequiredViewAsType(source, R.id.rb_applyaftersale_tuihuo, "field 'rbApplyaftersaleTuihuo'", RadioButton.class);
    target.rbApplyaftersaleHuanhuo = Utils.findRequiredViewAsType(source, R.id.rb_applyaftersale_huanhuo, "field 'rbApplyaftersaleHuanhuo'", RadioButton.class);
    target.rbApplyaftersaleWeixiu = Utils.findRequiredViewAsType(source, R.id.rb_applyaftersale_weixiu, "field 'rbApplyaftersaleWeixiu'", RadioButton.class);
    target.rgApplyaftersaleTuihuo = Utils.findRequiredViewAsType(source, R.id.rg_applyaftersale_tuihuo, "field 'rgApplyaftersaleTuihuo'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    // A second unbind call finds target already null and throws, so an owner must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so the binding drops its own reference even
    // though the field clearing continues below.
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.recyclerAftersale = null;
    target.tvTitleRight = null;
    target.rlRoot = null;
    target.etName = null;
    target.etPhone = null;
    target.tvDiqu = null;
    target.llAddress = null;
    target.etAddressdetail = null;
    target.etPostalcode = null;
    target.ivApplyaftersaleGoodsimage = null;
    target.tvApplyaftersaleGoodsname = null;
    target.tvApplyaftersaleGoodsprice = null;
    target.tvApplyaftersaleGoodsdescribe = null;
    target.tvApplyaftersaleGoodsnum = null;
    target.tvApplyaftersaleCommit = null;
    target.tvApplyaftersaleOrderid = null;
    target.ivApplyaftersaleJian = null;
    target.ivApplyaftersaleNum = null;
    target.ivApplyaftersaleJia = null;
    target.rbApplyaftersaleFapiao = null;
    target.rbApplyaftersaleJiancebaogao = null;
    target.rbApplyaftersaleQitawenjian = null;
    target.rgApplyaftersalePingjv = null;
    target.etApplyaftersaleQuestion = null;
    target.rbApplyaftersaleTuihuo = null;
    target.rbApplyaftersaleHuanhuo = null;
    target.rbApplyaftersaleWeixiu = null;
    target.rgApplyaftersaleTuihuo = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // and the field is then nulled so this binding holds no view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    jianView.setOnClickListener(null);
    jianView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
  }
}
