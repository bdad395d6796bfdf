/*
 * Binds the online pay screen's views to fields of OnLinePayActivity by looking each one up by
 * resource id under a root view. It also gives the back icon a click handler that forwards to the
 * activity's onViewClicked. The constructor must run after the activity's layout is set, or the
 * required lookups fail. unbind undoes this once: it nulls every bound field and detaches the
 * listener, and the cleared target field makes any later unbind call throw.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class OnLinePayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value tells unbind that the bindings
     * were already released.
     */
    private OnLinePayActivity target;

    /**
     * Kept only so unbind can later remove the click listener attached to this view.
     */
    private View ivTitleBackView;

    @UiThread
    public OnLinePayActivity_ViewBinding(OnLinePayActivity target) {
        // Uses the window's decor view as the lookup root, so every id below is searched for
        // across the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnLinePayActivity_ViewBinding(final OnLinePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.tvOnlinepayOrderid = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_orderid, "field 'tvOnlinepayOrderid'", TextView.class);
        target.tvOnlinepayTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_totalprice, "field 'tvOnlinepayTotalprice'", TextView.class);
        target.tvOnlinepayPayway = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_payway, "field 'tvOnlinepayPayway'", TextView.class);
        target.tvOnlinepayYue = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_yue, "field 'tvOnlinepayYue'", TextView.class);
        target.etOnlinepayPwd = Utils.findRequiredViewAsType(source, R.id.et_onlinepay_pwd, "field 'etOnlinepayPwd'", EditText.class);
        target.btnOnlinepaySure = Utils.findRequiredViewAsType(source, R.id.btn_onlinepay_sure, "field 'btnOnlinepaySure'", Button.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llOnlinepayYue = Utils.findRequiredViewAsType(source, R.id.ll_onlinepay_yue, "field 'llOnlinepayYue'", LinearLayout.class);
        target.tvOnlinepayLine1 = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_line1, "field 'tvOnlinepayLine1'", TextView.class);
        target.tvOnlinepayContent = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_content, "field 'tvOnlinepayContent'", TextView.class);
        target.llOnlinepayPwd = Utils.findRequiredViewAsType(source, R.id.ll_onlinepay_pwd, "field 'llOnlinepayPwd'", LinearLayout.class);
        target.tvOnlinepayLine2 = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_line2, "field 'tvOnlinepayLine2'", TextView.class);
        target.tvOnlinepayYouryue = Utils.findRequiredViewAsType(source, R.id.tv_onlinepay_youryue, "field 'tvOnlinepayYouryue'", TextView.class);
        target.llOnlinepayBank = Utils.findRequiredViewAsType(source, R.id.ll_onlinepay_bank, "field 'llOnlinepayBank'", LinearLayout.class);
        // Looked up without a type cast because the handler only needs a plain View to pass to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap on back
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLinePayActivity target = this.target;
        // Calling unbind a second time fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCenter = null;
        target.tvOnlinepayOrderid = null;
        target.tvOnlinepayTotalprice = null;
        target.tvOnlinepayPayway = null;
        target.tvOnlinepayYue = null;
        target.etOnlinepayPwd = null;
        target.btnOnlinepaySure = null;
        target.rlRoot = null;
        target.llOnlinepayYue = null;
        target.tvOnlinepayLine1 = null;
        target.tvOnlinepayContent = null;
        target.llOnlinepayPwd = null;
        target.tvOnlinepayLine2 = null;
        target.tvOnlinepayYouryue = null;
        target.llOnlinepayBank = null;

        // Detaching the listener drops the anonymous handler's reference to the activity, which
        // the back view would otherwise keep holding.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
