/*
 * Binds the goods-list screen's views into fields of a GoodsListActivity and sends their clicks
 * back to it, under ButterKnife's Unbinder contract. The two-argument constructor finds each view
 * by id under a root view, casts it to the field's type and stores it in the activity. Clickable
 * views also get a debounced listener that calls the activity's onClick, and the root itself calls
 * onViewClicked. Each view that carries a listener is also kept in this object's own fields, so
 * unbind can detach those listeners after it clears the activity's fields. Binding needs the
 * layout to be set first, and unbind may run only once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null as its
     * already-unbound marker.
     */
    private GoodsListActivity target;

    /**
     * These keep the views that were given click listeners, so unbind can remove exactly those
     * listeners even after it has cleared the matching fields on the activity.
     */
    private View llGoodslistSynthesizeView;
    private View llGoodslistSalesvolumeView;
    private View llGoodslistPriceView;
    private View llGoodslistFilterView;
    private View selectBrandBackImView;
    private View framResetButView;
    private View framOkButView;
    private View ivSearchBackView;
    private View sourceView;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // The window's decor view is the search root, so every id is looked up across the whole
        // window; setContentView must already have run or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        // One local reference is reused for each clickable view: it is found untyped, cast into
        // the activity field, saved here and given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is absent under source or the view has another type, so a layout that drops
        // or retypes one of these ids fails at bind time rather than leaving a null field.
        target.tvGoodslistSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_synthesize, "field 'tvGoodslistSynthesize'", TextView.class);
        target.ivGoodslistSynthesize = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_synthesize, "field 'ivGoodslistSynthesize'", ImageView.class);
        // The view is fetched as a plain View first so the same reference can be both cast into
        // the activity field and stored in llGoodslistSynthesizeView for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_goodslist_synthesize, "field 'llGoodslistSynthesize' and method 'onClick'");
        target.llGoodslistSynthesize = Utils.castView(view, R.id.ll_goodslist_synthesize, "field 'llGoodslistSynthesize'", LinearLayout.class);
        llGoodslistSynthesizeView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click's handling is re-enabled on the main thread, so a quick double tap reaches onClick
        // once; the anonymous class captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The four sort and filter headers, the brand back image, both filter buttons and
                // the search back image all share this one onClick, so it has to tell them apart
                // by the clicked view's id.
                target.onClick(p0);
            }
        });
        target.tvGoodslistSalesvolume = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_salesvolume, "field 'tvGoodslistSalesvolume'", TextView.class);
        target.ivGoodslistSalesvolume = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_salesvolume, "field 'ivGoodslistSalesvolume'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_goodslist_salesvolume, "field 'llGoodslistSalesvolume' and method 'onClick'");
        target.llGoodslistSalesvolume = Utils.castView(view, R.id.ll_goodslist_salesvolume, "field 'llGoodslistSalesvolume'", LinearLayout.class);
        llGoodslistSalesvolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoodslistPrice = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_price, "field 'tvGoodslistPrice'", TextView.class);
        target.ivGoodslistPrice = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_price, "field 'ivGoodslistPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_goodslist_price, "field 'llGoodslistPrice' and method 'onClick'");
        target.llGoodslistPrice = Utils.castView(view, R.id.ll_goodslist_price, "field 'llGoodslistPrice'", LinearLayout.class);
        llGoodslistPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoodslistFilter = Utils.findRequiredViewAsType(source, R.id.tv_goodslist_filter, "field 'tvGoodslistFilter'", TextView.class);
        target.ivGoodslistFilter = Utils.findRequiredViewAsType(source, R.id.iv_goodslist_filter, "field 'ivGoodslistFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_goodslist_filter, "field 'llGoodslistFilter' and method 'onClick'");
        target.llGoodslistFilter = Utils.castView(view, R.id.ll_goodslist_filter, "field 'llGoodslistFilter'", LinearLayout.class);
        llGoodslistFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, the drawer and its panel are bound without listeners; since all are found
        // under the same root, the drawer panel with id nav_view must be part of this activity's
        // layout.
        target.rvGoodlist = Utils.findRequiredViewAsType(source, R.id.rv_goodlist, "field 'rvGoodlist'", RecyclerView.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.select_brand_back_im, "field 'selectBrandBackIm' and method 'onClick'");
        target.selectBrandBackIm = Utils.castView(view, R.id.select_brand_back_im, "field 'selectBrandBackIm'", ImageView.class);
        selectBrandBackImView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshGoodlist = Utils.findRequiredViewAsType(source, R.id.refresh_goodlist, "field 'refreshGoodlist'", SmartRefreshLayout.class);
        // The four tag layouts and their titles inside the filter panel only receive references
        // here; whatever fills or listens to them happens in the activity.
        target.itemSelectGvClass = Utils.findRequiredViewAsType(source, R.id.item_selectGv_class, "field 'itemSelectGvClass'", TagFlowLayout.class);
        target.itemSelectGvSpecial = Utils.findRequiredViewAsType(source, R.id.item_selectGv_special, "field 'itemSelectGvSpecial'", TagFlowLayout.class);
        target.tvFilterClass = Utils.findRequiredViewAsType(source, R.id.tv_filter_class, "field 'tvFilterClass'", TextView.class);
        target.tvFilterSpecial = Utils.findRequiredViewAsType(source, R.id.tv_filter_special, "field 'tvFilterSpecial'", TextView.class);
        target.tvFilterPrice = Utils.findRequiredViewAsType(source, R.id.tv_filter_price, "field 'tvFilterPrice'", TextView.class);
        target.itemSelectGvPrice = Utils.findRequiredViewAsType(source, R.id.item_selectGv_price, "field 'itemSelectGvPrice'", TagFlowLayout.class);
        target.tvFilterAttribute = Utils.findRequiredViewAsType(source, R.id.tv_filter_attribute, "field 'tvFilterAttribute'", TextView.class);
        target.itemSelectGvAttribute = Utils.findRequiredViewAsType(source, R.id.item_selectGv_attribute, "field 'itemSelectGvAttribute'", TagFlowLayout.class);
        target.mlvRightslide = Utils.findRequiredViewAsType(source, R.id.mlv_rightslide, "field 'mlvRightslide'", MyListView.class);
        view = Utils.findRequiredView(source, R.id.fram_reset_but, "field 'framResetBut' and method 'onClick'");
        target.framResetBut = Utils.castView(view, R.id.fram_reset_but, "field 'framResetBut'", Button.class);
        framResetButView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fram_ok_but, "field 'framOkBut' and method 'onClick'");
        target.framOkBut = Utils.castView(view, R.id.fram_ok_but, "field 'framOkBut'", Button.class);
        framOkButView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.topbarLay = Utils.findRequiredViewAsType(source, R.id.topbar_lay, "field 'topbarLay'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.selectFrameLay = Utils.findRequiredViewAsType(source, R.id.select_frame_lay, "field 'selectFrameLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onClick'");
        target.ivSearchBack = Utils.castView(view, R.id.iv_search_back, "field 'ivSearchBack'", ImageView.class);
        ivSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageViewMsg = Utils.findRequiredViewAsType(source, R.id.imageView_msg, "field 'imageViewMsg'", ImageView.class);
        // The root view gets a listener as well, calling the no-argument onViewClicked; with the
        // decor view as root, it receives clicks that no child view consumes.
        sourceView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before clearing anything makes any later
        // unbind throw at the null check before it touches a view.
        GoodsListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these assignments every bound field on the activity reads null, so activity code
        // that runs after unbind must not use them.
        target.tvGoodslistSynthesize = null;
        target.ivGoodslistSynthesize = null;
        target.llGoodslistSynthesize = null;
        target.tvGoodslistSalesvolume = null;
        target.ivGoodslistSalesvolume = null;
        target.llGoodslistSalesvolume = null;
        target.tvGoodslistPrice = null;
        target.ivGoodslistPrice = null;
        target.llGoodslistPrice = null;
        target.tvGoodslistFilter = null;
        target.ivGoodslistFilter = null;
        target.llGoodslistFilter = null;
        target.rvGoodlist = null;
        target.navView = null;
        target.drawerLayout = null;
        target.selectBrandBackIm = null;
        target.refreshGoodlist = null;
        target.itemSelectGvClass = null;
        target.itemSelectGvSpecial = null;
        target.tvFilterClass = null;
        target.tvFilterSpecial = null;
        target.tvFilterPrice = null;
        target.itemSelectGvPrice = null;
        target.tvFilterAttribute = null;
        target.itemSelectGvAttribute = null;
        target.mlvRightslide = null;
        target.framResetBut = null;
        target.framOkBut = null;
        target.editText = null;
        target.topbarLay = null;
        target.linearLayout = null;
        target.selectFrameLay = null;
        target.ivSearchBack = null;
        target.imageViewMsg = null;

        // Removing each listener breaks the view to listener to activity chain, so a view that
        // outlives the activity no longer keeps it reachable; these calls assume the constructor
        // finished, because a field still null here would throw NullPointerException.
        llGoodslistSynthesizeView.setOnClickListener(null);
        llGoodslistSynthesizeView = null;
        llGoodslistSalesvolumeView.setOnClickListener(null);
        llGoodslistSalesvolumeView = null;
        llGoodslistPriceView.setOnClickListener(null);
        llGoodslistPriceView = null;
        llGoodslistFilterView.setOnClickListener(null);
        llGoodslistFilterView = null;
        selectBrandBackImView.setOnClickListener(null);
        selectBrandBackImView = null;
        framResetButView.setOnClickListener(null);
        framResetButView = null;
        framOkButView.setOnClickListener(null);
        framOkButView = null;
        ivSearchBackView.setOnClickListener(null);
        ivSearchBackView = null;
        // sourceView is the root passed to the constructor, the decor view when the one-argument
        // form was used, so its listener is cleared the same way.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
