/*
 * Connects AdressManagerActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by ID under the given root and assigns it to the activity's
 * field. It then wires the back button and the new-address button to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the fields and removing both listeners.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdressManagerActivity_ViewBinding implements Unbinder {
  private AdressManagerActivity target;

  private View view2131296593;

  private View view2131296326;

  @UiThread
  public AdressManagerActivity_ViewBinding(AdressManagerActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressManagerActivity_ViewBinding(final AdressManagerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws an exception naming the field when the ID is missing or has
    // another type, instead of leaving the field null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'title'", TextView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.refreshAddresslist = Utils.findRequiredViewAsType(source, R.id.refresh_addresslist, "field 'refreshAddresslist'", SmartRefreshLayout.class);
    target.ViewLoading = Utils.findRequiredViewAsType(source, R.id.ViewLoading, "field 'ViewLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131296593 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_newaddress, "method 'onViewClicked'");
    view2131296326 = view;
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
    AdressManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lvAddress = null;
    target.refreshAddresslist = null;
    target.ViewLoading = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
