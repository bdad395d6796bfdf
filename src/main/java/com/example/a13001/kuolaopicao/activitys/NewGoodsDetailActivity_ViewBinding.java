/*
 * Binds the views of NewGoodsDetailActivity's layout to its fields and routes taps on eight of
 * them to the activity's single onViewClicked(View) method. The two-argument constructor does
 * every lookup against one root view. It stores each clickable view both on the activity and in a
 * private field of this class. unbind first clears the activity's fields and then uses those
 * private fields to detach the listeners. Construction must follow the activity's setContentView,
 * since every lookup is required, and unbind may succeed only once per instance.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class NewGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how a second unbind call is detected.
   */
  private NewGoodsDetailActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view and remove its
   * listener after that field has been nulled; the seven View fields below serve the same purpose.
   */
  private View ivGooddetailBackView;

  private View ivGooddetailShareView;

  private View llServiceView;

  private View llCollectView;

  private View tvAddShopcarView;

  private View tvPayView;

  private View llChooseParamsView;

  private View llGooddetailEvaluateView;

  @UiThread
  public NewGoodsDetailActivity_ViewBinding(NewGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found inside the
    // activity window's own hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodsDetailActivity_ViewBinding(final NewGoodsDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up once, cast for the activity's
    // field and then given the listener, so the field, the stored View and the listener all refer
    // to one instance.
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names both the
    // field and the method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_gooddetail_back, "field 'ivGooddetailBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before the assignment and throws with
    // the field name otherwise.
    target.ivGooddetailBack = Utils.castView(view, R.id.iv_gooddetail_back, "field 'ivGooddetailBack'", ImageView.class);
    ivGooddetailBackView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once; because all eight views share that
    // method, the activity must tell them apart by clicked.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gooddetail_share, "field 'ivGooddetailShare' and method 'onViewClicked'");
    target.ivGooddetailShare = Utils.castView(view, R.id.iv_gooddetail_share, "field 'ivGooddetailShare'", ImageView.class);
    ivGooddetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that need a field but no click handler take the one-step lookup-and-cast path and are
    // not kept in this class.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcar, "field 'tvAddShopcar' and method 'onViewClicked'");
    target.tvAddShopcar = Utils.castView(view, R.id.tv_add_shopcar, "field 'tvAddShopcar'", TextView.class);
    tvAddShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vpGoodsdetail = Utils.findRequiredViewAsType(source, R.id.vp_goodsdetail, "field 'vpGoodsdetail'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsdetailText1 = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_text1, "field 'tvGoodsdetailText1'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsdetailYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_yuanjia, "field 'tvGoodsdetailYuanjia'", TextView.class);
    target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tv_choosed, "field 'tvChoosed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_params, "field 'llChooseParams' and method 'onViewClicked'");
    target.llChooseParams = Utils.castView(view, R.id.ll_choose_params, "field 'llChooseParams'", LinearLayout.class);
    llChooseParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gooddetail_evaluate, "field 'llGooddetailEvaluate' and method 'onViewClicked'");
    target.llGooddetailEvaluate = Utils.castView(view, R.id.ll_gooddetail_evaluate, "field 'llGooddetailEvaluate'", LinearLayout.class);
    llGooddetailEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llGooddetailQueandans = Utils.findRequiredViewAsType(source, R.id.ll_gooddetail_queandans, "field 'llGooddetailQueandans'", LinearLayout.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any activity code
    // that reads them after unbind sees null.
    target.ivGooddetailBack = null;
    target.ivGooddetailShare = null;
    target.llService = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvAddShopcar = null;
    target.tvPay = null;
    target.vpGoodsdetail = null;
    target.llContainer = null;
    target.tvGoodsName = null;
    target.tvGoodsdetailText1 = null;
    target.tvGoodsPrice = null;
    target.tvGoodsdetailYuanjia = null;
    target.tvChoosed = null;
    target.llChooseParams = null;
    target.llGooddetailEvaluate = null;
    target.llGooddetailQueandans = null;
    target.wvDetail = null;
    target.ivShopcar = null;
    target.tvShopcarNum = null;

    // Listeners are removed through the stored views because each anonymous listener captures the
    // activity as target and would otherwise keep it reachable from its view.
    ivGooddetailBackView.setOnClickListener(null);
    ivGooddetailBackView = null;
    ivGooddetailShareView.setOnClickListener(null);
    ivGooddetailShareView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    tvAddShopcarView.setOnClickListener(null);
    tvAddShopcarView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llChooseParamsView.setOnClickListener(null);
    llChooseParamsView = null;
    llGooddetailEvaluateView.setOnClickListener(null);
    llGooddetailEvaluateView = null;
  }
}
