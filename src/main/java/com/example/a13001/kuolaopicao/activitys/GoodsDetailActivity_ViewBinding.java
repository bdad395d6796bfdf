/*
 * Looks up the goods detail screen's views under a given root view and stores them in the
 * activity's fields. Clicks on seven of them go to the activity's single onViewClicked(View)
 * handler, which tells them apart by the view passed in. The constructor does all of the binding
 * at once, and unbind() undoes it by clearing each activity field and removing each click listener
 * it set. The seven clickable views are also kept in this object's own fields, because unbind()
 * needs them to detach listeners after the activity's fields are already null. An instance can be
 * unbound once; a second call fails.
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets this to null, and a repeated unbind() detects that and
   * fails.
   */
  private GoodsDetailActivity target;

  /**
   * Clickable views are kept so unbind() can remove their listeners. Each is assigned in the
   * constructor right after its view is found, and unbind() calls into every one of them without a
   * null check.
   */
  private View view7f090122;

  private View view7f090123;

  private View view7f090179;

  private View view7f0902dc;

  private View view7f0903d2;

  private View view7f090177;

  private View view7f090185;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    // Call this only after setContentView; otherwise the required views are not found and binding
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description text, if the id is
    // absent under the root. A layout that drops one of these ids therefore fails at bind time
    // rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_gooddetail_back, "field 'ivGooddetailBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // class for this id.
    target.ivGooddetailBack = Utils.castView(view, R.id.iv_gooddetail_back, "field 'ivGooddetailBack'", ImageView.class);
    view7f090122 = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run its
    // re-enable post, so a fast double tap calls onViewClicked once. Its flag is shared by all
    // debounced listeners, so two bound views tapped together also give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gooddetail_share, "field 'ivGooddetailShare' and method 'onViewClicked'");
    target.ivGooddetailShare = Utils.castView(view, R.id.iv_gooddetail_share, "field 'ivGooddetailShare'", ImageView.class);
    view7f090123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one call. They are not kept here,
    // because unbind() only has to null the activity's field for them.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopcar, "field 'tvAddShopcar' and method 'onViewClicked'");
    target.tvAddShopcar = Utils.castView(view, R.id.tv_add_shopcar, "field 'tvAddShopcar'", TextView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoosed = Utils.findRequiredViewAsType(source, R.id.tv_choosed, "field 'tvChoosed'", TextView.class);
    target.tvGoodsdetailText1 = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_text1, "field 'tvGoodsdetailText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_params, "field 'llChooseParams' and method 'onViewClicked'");
    target.llChooseParams = Utils.castView(view, R.id.ll_choose_params, "field 'llChooseParams'", LinearLayout.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gooddetail_evaluate, "field 'llGooddetailEvaluate' and method 'onViewClicked'");
    target.llGooddetailEvaluate = Utils.castView(view, R.id.ll_gooddetail_evaluate, "field 'llGooddetailEvaluate'", LinearLayout.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.llGooddetailQueandans = Utils.findRequiredViewAsType(source, R.id.ll_gooddetail_queandans, "field 'llGooddetailQueandans'", LinearLayout.class);
    target.vpGoodsdetail = Utils.findRequiredViewAsType(source, R.id.vp_goodsdetail, "field 'vpGoodsdetail'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvGoodsdetailYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_goodsdetail_yuanjia, "field 'tvGoodsdetailYuanjia'", TextView.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // The target is checked and cleared before any other step, so a second unbind() throws instead
    // of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer holds these
    // views.
    target.ivGooddetailBack = null;
    target.ivGooddetailShare = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvAddShopcar = null;
    target.tvPay = null;
    target.tvChoosed = null;
    target.tvGoodsdetailText1 = null;
    target.llChooseParams = null;
    target.llGooddetailEvaluate = null;
    target.llService = null;
    target.llGooddetailQueandans = null;
    target.vpGoodsdetail = null;
    target.llContainer = null;
    target.tvGoodsdetailYuanjia = null;
    target.wvDetail = null;

    // Listeners are removed through the kept views. Each anonymous listener holds the activity, so
    // leaving it set would keep the activity reachable from any view that outlives it.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090123.setOnClickListener(null);
    view7f090123 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
