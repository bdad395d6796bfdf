/*
 * Binds the views of the AffirmIntegralOrderActivity layout to that activity's fields, and sends
 * clicks on the back icon, the address row and the commit button to its onViewClicked. The views
 * are found with ButterKnife's Utils helpers under a source view. The constructor must run after
 * the layout exists, because each required lookup fails when its view is absent. The binding keeps
 * the target and the three clickable views so that unbind can clear the fields and detach the
 * listeners, and unbind is allowed only once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AffirmIntegralOrderActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Its null value afterwards is what marks the binding as
     * cleared.
     */
    private AffirmIntegralOrderActivity target;

    /**
     * The three view fields keep the clickable views only so that unbind can remove their
     * listeners.
     */
    private View view2131296593;

    private View view2131296622;

    private View view2131296311;

    @UiThread
    public AffirmIntegralOrderActivity_ViewBinding(AffirmIntegralOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AffirmIntegralOrderActivity_ViewBinding(final AffirmIntegralOrderActivity target, View source) {
        this.target = target;

        View view;
        // The found view is assigned to the local view as well as cast to ImageView, so the
        // listener can be attached to it on the next lines. The cast fails if the layout holds a
        // different type under that id.
        target.ivTitleBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'"), R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131296593 = view;
        // A debouncing listener is used so that rapid repeated taps do not call onViewClicked
        // several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three listeners call the same method, so onViewClicked must tell the views
                // apart by the clicked view.
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.etDoorderSay = Utils.findRequiredViewAsType(source, R.id.et_doorder_say, "field 'etDoorderSay'", EditText.class);
        target.tvDoorderHeji = Utils.findRequiredViewAsType(source, R.id.tv_doorder_heji, "field 'tvDoorderHeji'", TextView.class);
        target.llNoaddress = Utils.findRequiredViewAsType(source, R.id.ll_noaddress, "field 'llNoaddress'", LinearLayout.class);
        target.llHaveaddress = Utils.findRequiredViewAsType(source, R.id.ll_haveaddress, "field 'llHaveaddress'", LinearLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_useraddress, "field 'tvUseraddress'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvAffirmintegralorderDefault = Utils.findRequiredViewAsType(source, R.id.tv_affirmintegralorder_default, "field 'tvAffirmintegralorderDefault'", TextView.class);
        // The address row follows the same find, cast and listener pattern as the back icon.
        target.llAffirmintegralorderAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_affirmintegralorder_address, "field 'llAffirmintegralorderAddress' and method 'onViewClicked'"), R.id.ll_affirmintegralorder_address, "field 'llAffirmintegralorderAddress'", LinearLayout.class);
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDoorderCompany = Utils.findRequiredViewAsType(source, R.id.iv_doorder_company, "field 'ivDoorderCompany'", ImageView.class);
        target.tvDoorderCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_doorder_companyname, "field 'tvDoorderCompanyname'", TextView.class);
        // The list is looked up as MyListView, so the layout must declare that class and not a
        // plain ListView.
        target.lvAffirmintegralorder = Utils.findRequiredViewAsType(source, R.id.lv_affirmintegralorder, "field 'lvAffirmintegralorder'", MyListView.class);
        // The commit button is bound last. Its listener also routes to onViewClicked.
        target.btnAffirmintegralorderCommit = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_affirmintegralorder_commit, "field 'btnAffirmintegralorderCommit' and method 'onViewClicked'"), R.id.btn_affirmintegralorder_commit, "field 'btnAffirmintegralorderCommit'", Button.class);
        view2131296311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AffirmIntegralOrderActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that any later call is rejected.
        this.target = null;

        // The fields are nulled so the activity no longer points at the views after unbinding.
        target.ivTitleBack = null;
        target.tvTitleCenter = null;
        target.etDoorderSay = null;
        target.tvDoorderHeji = null;
        target.llNoaddress = null;
        target.llHaveaddress = null;
        target.tvUsername = null;
        target.tvUseraddress = null;
        target.tvTitleRight = null;
        target.rlRoot = null;
        target.tvAffirmintegralorderDefault = null;
        target.llAffirmintegralorderAddress = null;
        target.ivDoorderCompany = null;
        target.tvDoorderCompanyname = null;
        target.lvAffirmintegralorder = null;
        target.btnAffirmintegralorderCommit = null;

        // Each listener captures the target, so removing it stops the view from keeping the
        // activity reachable.
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
