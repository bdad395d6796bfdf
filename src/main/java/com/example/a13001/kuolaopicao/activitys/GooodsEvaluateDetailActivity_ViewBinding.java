/*
 * Binds the review-detail screen's views into fields of a GooodsEvaluateDetailActivity and wires
 * its back image to onViewClicked, under ButterKnife's Unbinder contract. Each lookup throws at
 * bind time if an id is missing under the root or holds another view type. The back image is the
 * only view with a listener, so it is the only view kept here for unbind to detach.
 */
package com.example.a13001.kuolaopicao.activitys;

import am.widget.drawableratingbar.DrawableRatingBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;

public class GooodsEvaluateDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
     */
    private GooodsEvaluateDetailActivity target;

    private View ivTitleBackView;

    @UiThread
    public GooodsEvaluateDetailActivity_ViewBinding(GooodsEvaluateDetailActivity target) {
        // The window's decor view is the search root, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GooodsEvaluateDetailActivity_ViewBinding(final GooodsEvaluateDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View so the same reference can be cast into ivTitleBack and also kept
        // in ivTitleBackView for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        // The debouncing listener drops a repeat click that lands before the previous one's
        // handling is re-enabled, so a fast double tap on back calls onViewClicked once; it
        // captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views get no listener, only a reference in the activity, and a missing or
        // retyped id among them still throws here.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.drbGoevaluateLevel = Utils.findRequiredViewAsType(source, R.id.drb_goevaluate_level, "field 'drbGoevaluateLevel'", DrawableRatingBar.class);
        target.ivGoevaluateLogo = Utils.findRequiredViewAsType(source, R.id.iv_goevaluate_logo, "field 'ivGoevaluateLogo'", ImageView.class);
        target.ivGoevaluateNumber = Utils.findRequiredViewAsType(source, R.id.iv_goevaluate_number, "field 'ivGoevaluateNumber'", TextView.class);
        target.tvGoevaluateGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goevaluate_goodsname, "field 'tvGoevaluateGoodsname'", TextView.class);
        target.ivGoevaluateGuige = Utils.findRequiredViewAsType(source, R.id.iv_goevaluate_guige, "field 'ivGoevaluateGuige'", TextView.class);
        target.tvGoevaluateLable = Utils.findRequiredViewAsType(source, R.id.tv_goevaluate_lable, "field 'tvGoevaluateLable'", TextView.class);
        target.tvGoevaluateXinde = Utils.findRequiredViewAsType(source, R.id.tv_goevaluate_xinde, "field 'tvGoevaluateXinde'", TextView.class);
        target.mlvTupian = Utils.findRequiredViewAsType(source, R.id.mlv_tupian, "field 'mlvTupian'", MyListView.class);
        target.svGoodsevaluatedetail = Utils.findRequiredViewAsType(source, R.id.sv_goodsevaluatedetail, "field 'svGoodsevaluatedetail'", ScrollView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GooodsEvaluateDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes a repeat unbind throw at the null check.
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.rlRoot = null;
        target.drbGoevaluateLevel = null;
        target.ivGoevaluateLogo = null;
        target.ivGoevaluateNumber = null;
        target.tvGoevaluateGoodsname = null;
        target.ivGoevaluateGuige = null;
        target.tvGoevaluateLable = null;
        target.tvGoevaluateXinde = null;
        target.mlvTupian = null;
        target.svGoodsevaluatedetail = null;
        target.tvDate = null;

        // This assumes the constructor completed; removing the listener stops the back image from
        // keeping the activity reachable after unbind.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
