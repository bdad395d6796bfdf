/*
 * Finds each of NewAddressActivity's nine form views in the given root and stores it in the
 * activity's matching field. The back button, region row and save button also get debouncing click
 * listeners that all call onViewClicked(View), which tells them apart by id. Each lookup throws
 * during construction if its id is absent or the view has another type. unbind() clears the fields
 * and detaches the three listeners, and may run only once.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

/**
 * Binds NewAddressActivity's form and routes the back button, the region row and the save button
 * to onViewClicked.
 */
public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewAddressActivity target;

  /**
   * Only views that received a click listener are kept, so unbind can detach those listeners.
   */
  private View ivTitleBackView;

  private View llNewaddressRegionView;

  private View btnNewaddressSaveView;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // The decor view is the root, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the id is missing, naming both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // castView fails with the same kind of message if the view is not an ImageView.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch can read its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.etNewaddressName = Utils.findRequiredViewAsType(source, R.id.et_newaddress_name, "field 'etNewaddressName'", EditText.class);
    target.etNewaddressPhone = Utils.findRequiredViewAsType(source, R.id.et_newaddress_phone, "field 'etNewaddressPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_newaddress_region, "field 'llNewaddressRegion' and method 'onViewClicked'");
    target.llNewaddressRegion = Utils.castView(view, R.id.ll_newaddress_region, "field 'llNewaddressRegion'", LinearLayout.class);
    llNewaddressRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewaddressRegion = Utils.findRequiredViewAsType(source, R.id.tv_newaddress_region, "field 'tvNewaddressRegion'", TextView.class);
    target.etNewaddressDetail = Utils.findRequiredViewAsType(source, R.id.et_newaddress_detail, "field 'etNewaddressDetail'", EditText.class);
    target.swNewaddressDefault = Utils.findRequiredViewAsType(source, R.id.sw_newaddress_default, "field 'swNewaddressDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_newaddress_save, "field 'btnNewaddressSave' and method 'onViewClicked'");
    target.btnNewaddressSave = Utils.castView(view, R.id.btn_newaddress_save, "field 'btnNewaddressSave'", Button.class);
    btnNewaddressSaveView = view;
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
    NewAddressActivity target = this.target;
    // The first unbind cleared target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.etNewaddressName = null;
    target.etNewaddressPhone = null;
    target.llNewaddressRegion = null;
    target.tvNewaddressRegion = null;
    target.etNewaddressDetail = null;
    target.swNewaddressDefault = null;
    target.btnNewaddressSave = null;

    // Each listener captures the activity, so detaching it stops the views from keeping the
    // activity reachable.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llNewaddressRegionView.setOnClickListener(null);
    llNewaddressRegionView = null;
    btnNewaddressSaveView.setOnClickListener(null);
    btnNewaddressSaveView = null;
  }
}
