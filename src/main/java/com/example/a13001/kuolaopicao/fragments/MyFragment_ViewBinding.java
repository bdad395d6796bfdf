/*
 * Connects MyFragment's view fields and click handling to an inflated layout tree. The constructor
 * looks up each view by resource id under the given root and stores it in the matching fragment
 * field. For 22 of those views it also installs a click listener that forwards to the fragment's
 * onViewClicked(View), and the root itself gets a listener that calls the no-argument
 * onViewClicked(). The binding keeps the fragment and every view that got a listener, so that
 * unbind() can later null the fragment's fields, detach the listeners and drop those references.
 * Construct once with a non-null root, then unbind at most once, because a second unbind throws.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.CircleImageView;
import com.example.a13001.kuolaopicao.View.UserSettingView;

/**
 * Implementing Unbinder lets the fragment hold this object under that interface and release
 * everything set up here with a single unbind() call, without knowing each view.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind(), which sets it to
   * null and relies on that null to detect a repeated call.
   */
  private MyFragment target;

  /**
   * Each field of this kind keeps a view that received a click listener, because unbind() must
   * reach the same view again to remove the listener. Views bound without a listener need no such
   * field.
   */
  private View allorderView;

  private View headimgView;

  private View settingView;

  private View addressView;

  private View signinView;

  private View obligationView;

  private View shipmentsView;

  private View takegoodsView;

  private View togetherView;

  private View refundView;

  private View grouporderView;

  private View userinfoView;

  private View collectView;

  private View messageView;

  private View informView;

  private View mycreditView;

  private View zmoneyView;

  private View ymoneyView;

  private View editView;

  private View integralorderView;

  private View shangpinpingjiaView;

  private View serviceView;

  /**
   * The root passed to the constructor, kept for the same reason, since it also gets a listener.
   */
  private View viewSource;

  /**
   * Must run on the main thread, as the annotation marks, because it reads views and sets
   * listeners. The source must be the inflated root that contains every id looked up below.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // Stored first so unbind() can reach the fragment. The listeners below do not read this field;
    // they capture the final parameter, so they keep calling the fragment for as long as they stay
    // attached.
    this.target = target;

    // Scratch variable reused for each clickable view, so the view can be cast, stored in a field
    // and given a listener in turn.
    View view;
    // Throws IllegalStateException when the id is not found under source, with this string in the
    // message naming the field and handler that needed it. For example, a layout with no
    // tv_my_allorder view fails here before any later view is bound.
    view = Utils.findRequiredView(source, R.id.tv_my_allorder, "field 'tvMyAllorder' and method 'onViewClicked'");
    // The cast is checked. If tv_my_allorder exists but is an ImageView, castView throws instead
    // of assigning. The fragment field is written directly, so it must be visible from this
    // package.
    target.tvMyAllorder = Utils.castView(view, R.id.tv_my_allorder, "field 'tvMyAllorder'", TextView.class);
    allorderView = view;
    // The debouncing base class filters clicks that arrive in rapid succession, so a quick double
    // tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so this one handler serves every listener in the
        // constructor except the root's and must tell the sources apart itself.
        target.onViewClicked(v);
      }
    });
    // The same find, cast, keep and listen steps repeat for each clickable view. Only the id, the
    // fragment field, the keeper field and the target type change.
    view = Utils.findRequiredView(source, R.id.civ_minef_headimg, "field 'civMinefHeadimg' and method 'onViewClicked'");
    target.civMinefHeadimg = Utils.castView(view, R.id.civ_minef_headimg, "field 'civMinefHeadimg'", CircleImageView.class);
    headimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_setting, "field 'tvMySetting' and method 'onViewClicked'");
    target.tvMySetting = Utils.castView(view, R.id.tv_my_setting, "field 'tvMySetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_address, "field 'usvMyAddress' and method 'onViewClicked'");
    target.usvMyAddress = Utils.castView(view, R.id.usv_my_address, "field 'usvMyAddress'", UserSettingView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_signin, "field 'tvMySignin' and method 'onViewClicked'");
    target.tvMySignin = Utils.castView(view, R.id.tv_my_signin, "field 'tvMySignin'", TextView.class);
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display data are found and cast in one call and get no listener. They have
    // no keeper field, and unbind() only nulls their fragment field.
    target.tvMinefUsername = Utils.findRequiredViewAsType(source, R.id.tv_minef_username, "field 'tvMinefUsername'", TextView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tv_my_rank, "field 'tvMyRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mycenterf_obligation, "field 'llMycenterfObligation' and method 'onViewClicked'");
    target.llMycenterfObligation = Utils.castView(view, R.id.ll_mycenterf_obligation, "field 'llMycenterfObligation'", LinearLayout.class);
    obligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycenterf_shipments, "field 'llMycenterfShipments' and method 'onViewClicked'");
    target.llMycenterfShipments = Utils.castView(view, R.id.ll_mycenterf_shipments, "field 'llMycenterfShipments'", LinearLayout.class);
    shipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycenterf_takegoods, "field 'llMycenterfTakegoods' and method 'onViewClicked'");
    target.llMycenterfTakegoods = Utils.castView(view, R.id.ll_mycenterf_takegoods, "field 'llMycenterfTakegoods'", LinearLayout.class);
    takegoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycenterf_together, "field 'llMycenterfTogether' and method 'onViewClicked'");
    target.llMycenterfTogether = Utils.castView(view, R.id.ll_mycenterf_together, "field 'llMycenterfTogether'", LinearLayout.class);
    togetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mycenterf_refund, "field 'llMycenterfRefund' and method 'onViewClicked'");
    target.llMycenterfRefund = Utils.castView(view, R.id.ll_mycenterf_refund, "field 'llMycenterfRefund'", LinearLayout.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_grouporder, "field 'usvMyGrouporder' and method 'onViewClicked'");
    target.usvMyGrouporder = Utils.castView(view, R.id.usv_my_grouporder, "field 'usvMyGrouporder'", UserSettingView.class);
    grouporderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_userinfo, "field 'usvMyUserinfo' and method 'onViewClicked'");
    target.usvMyUserinfo = Utils.castView(view, R.id.usv_my_userinfo, "field 'usvMyUserinfo'", UserSettingView.class);
    userinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_collect, "field 'usvMyCollect' and method 'onViewClicked'");
    target.usvMyCollect = Utils.castView(view, R.id.usv_my_collect, "field 'usvMyCollect'", UserSettingView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_message, "field 'usvMyMessage' and method 'onViewClicked'");
    target.usvMyMessage = Utils.castView(view, R.id.usv_my_message, "field 'usvMyMessage'", UserSettingView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_inform, "field 'usvMyInform' and method 'onViewClicked'");
    target.usvMyInform = Utils.castView(view, R.id.usv_my_inform, "field 'usvMyInform'", UserSettingView.class);
    informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mycredit, zmoney and ymoney entries each come as a pair: a TextView bound without a
    // listener and an enclosing LinearLayout that takes the click.
    target.tvMyfMycredit = Utils.findRequiredViewAsType(source, R.id.tv_myf_mycredit, "field 'tvMyfMycredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myf_mycredit, "field 'llMyfMycredit' and method 'onViewClicked'");
    target.llMyfMycredit = Utils.castView(view, R.id.ll_myf_mycredit, "field 'llMyfMycredit'", LinearLayout.class);
    mycreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyfZmoney = Utils.findRequiredViewAsType(source, R.id.tv_myf_zmoney, "field 'tvMyfZmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myf_zmoney, "field 'llMyfZmoney' and method 'onViewClicked'");
    target.llMyfZmoney = Utils.castView(view, R.id.ll_myf_zmoney, "field 'llMyfZmoney'", LinearLayout.class);
    zmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyfYmoney = Utils.findRequiredViewAsType(source, R.id.tv_myf_ymoney, "field 'tvMyfYmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myf_ymoney, "field 'llMyfYmoney' and method 'onViewClicked'");
    target.llMyfYmoney = Utils.castView(view, R.id.ll_myf_ymoney, "field 'llMyfYmoney'", LinearLayout.class);
    ymoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minef_edit, "field 'ivMinefEdit' and method 'onViewClicked'");
    target.ivMinefEdit = Utils.castView(view, R.id.iv_minef_edit, "field 'ivMinefEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five image views are bound without a listener, so unbind() only clears their fragment
    // fields.
    target.ivDaifukuan = Utils.findRequiredViewAsType(source, R.id.iv_daifukuan, "field 'ivDaifukuan'", ImageView.class);
    target.ivDaifahuo = Utils.findRequiredViewAsType(source, R.id.iv_daifahuo, "field 'ivDaifahuo'", ImageView.class);
    target.ivDaishouhuo = Utils.findRequiredViewAsType(source, R.id.iv_daishouhuo, "field 'ivDaishouhuo'", ImageView.class);
    target.ivYiqianshou = Utils.findRequiredViewAsType(source, R.id.iv_yiqianshou, "field 'ivYiqianshou'", ImageView.class);
    target.ivTuik = Utils.findRequiredViewAsType(source, R.id.iv_tuik, "field 'ivTuik'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.usv_my_integralorder, "field 'usvMyIntegralorder' and method 'onViewClicked'");
    target.usvMyIntegralorder = Utils.castView(view, R.id.usv_my_integralorder, "field 'usvMyIntegralorder'", UserSettingView.class);
    integralorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usv_my_shangpinpingjia, "field 'usvMyShangpinpingjia' and method 'onViewClicked'");
    target.usvMyShangpinpingjia = Utils.castView(view, R.id.usv_my_shangpinpingjia, "field 'usvMyShangpinpingjia'", UserSettingView.class);
    shangpinpingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four count TextViews are likewise bound only for display and get no listener.
    target.tvNumDaifuk = Utils.findRequiredViewAsType(source, R.id.tv_num_daifuk, "field 'tvNumDaifuk'", TextView.class);
    target.tvNumDaifahuo = Utils.findRequiredViewAsType(source, R.id.tv_num_daifahuo, "field 'tvNumDaifahuo'", TextView.class);
    target.tvNumDaishouhuo = Utils.findRequiredViewAsType(source, R.id.tv_num_daishouhuo, "field 'tvNumDaishouhuo'", TextView.class);
    target.tvNumYiqianshou = Utils.findRequiredViewAsType(source, R.id.tv_num_yiqianshou, "field 'tvNumYiqianshou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_myf_service, "field 'ivMyfService' and method 'onViewClicked'");
    target.ivMyfService = Utils.castView(view, R.id.iv_myf_service, "field 'ivMyfService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on the root view go to the no-argument handler.
    viewSource = source;
    // Clickable children above consume their own taps, so this listener fires only for taps on
    // parts of the root not covered by one of them.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The annotation requires any overriding subclass to call this method; otherwise the fragment
   * fields and listeners set in the constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // On a second call the target is already null, so the call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any work below, so the guard above trips on every later call even if a step
    // below were to throw.
    this.target = null;

    // After this block all 36 view fields assigned in the constructor are null, so fragment code
    // that touches them after unbind() gets a NullPointerException.
    target.tvMyAllorder = null;
    target.civMinefHeadimg = null;
    target.tvMySetting = null;
    target.usvMyAddress = null;
    target.tvMySignin = null;
    target.tvMinefUsername = null;
    target.tvMyRank = null;
    target.llMycenterfObligation = null;
    target.llMycenterfShipments = null;
    target.llMycenterfTakegoods = null;
    target.llMycenterfTogether = null;
    target.llMycenterfRefund = null;
    target.usvMyGrouporder = null;
    target.usvMyUserinfo = null;
    target.usvMyCollect = null;
    target.usvMyMessage = null;
    target.usvMyInform = null;
    target.tvMyfMycredit = null;
    target.llMyfMycredit = null;
    target.tvMyfZmoney = null;
    target.llMyfZmoney = null;
    target.tvMyfYmoney = null;
    target.llMyfYmoney = null;
    target.ivMinefEdit = null;
    target.ivDaifukuan = null;
    target.ivDaifahuo = null;
    target.ivDaishouhuo = null;
    target.ivYiqianshou = null;
    target.ivTuik = null;
    target.usvMyIntegralorder = null;
    target.usvMyShangpinpingjia = null;
    target.tvNumDaifuk = null;
    target.tvNumDaifahuo = null;
    target.tvNumDaishouhuo = null;
    target.tvNumYiqianshou = null;
    target.ivMyfService = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // captured fragment. Nulling the keeper field then drops this binding's reference to the view.
    allorderView.setOnClickListener(null);
    allorderView = null;
    headimgView.setOnClickListener(null);
    headimgView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    obligationView.setOnClickListener(null);
    obligationView = null;
    shipmentsView.setOnClickListener(null);
    shipmentsView = null;
    takegoodsView.setOnClickListener(null);
    takegoodsView = null;
    togetherView.setOnClickListener(null);
    togetherView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    grouporderView.setOnClickListener(null);
    grouporderView = null;
    userinfoView.setOnClickListener(null);
    userinfoView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    informView.setOnClickListener(null);
    informView = null;
    mycreditView.setOnClickListener(null);
    mycreditView = null;
    zmoneyView.setOnClickListener(null);
    zmoneyView = null;
    ymoneyView.setOnClickListener(null);
    ymoneyView = null;
    editView.setOnClickListener(null);
    editView = null;
    integralorderView.setOnClickListener(null);
    integralorderView = null;
    shangpinpingjiaView.setOnClickListener(null);
    shangpinpingjiaView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    // The root is handled last, as in the constructor. After this line no field of this object
    // refers to a view or to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
