/*
 * Binds InvoiceWayActivity's annotated fields to views and sends clicks on the back button, the
 * three invoice options and the commit button to target.onViewClicked. The constructor looks up
 * each id under the source view, casts it into the target field and keeps every clickable view so
 * that unbind can later detach its listener. unbind may run only once: it clears the target, nulls
 * all seven bound fields and removes the five click listeners.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class InvoiceWayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  private InvoiceWayActivity target;

  /**
   * One reference per view that is given a click listener.
   */
  private View titleBackClickView;
  private View invoiceNoClickView;
  private View invoicePersionClickView;
  private View invoiceCompanyClickView;
  private View invoiceCommitClickView;

  @UiThread
  public InvoiceWayActivity_ViewBinding(InvoiceWayActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceWayActivity_ViewBinding(final InvoiceWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // Each required lookup fails with its quoted description if the layout lacks the id, and later
    // fields are then left unset.
    view = Utils.findRequiredView(source, R.id.tv_invoice_no, "field 'tvInvoiceNo' and method 'onViewClicked'");
    target.tvInvoiceNo = Utils.castView(view, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    invoiceNoClickView = view;
    // Debounced so that repeated taps reach onViewClicked only once until the listener re-enables
    // on the main thread; this matters most for commit, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_persion, "field 'tvInvoicePersion' and method 'onViewClicked'");
    target.tvInvoicePersion = Utils.castView(view, R.id.tv_invoice_persion, "field 'tvInvoicePersion'", TextView.class);
    invoicePersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_company, "field 'tvInvoiceCompany' and method 'onViewClicked'");
    target.tvInvoiceCompany = Utils.castView(view, R.id.tv_invoice_company, "field 'tvInvoiceCompany'", TextView.class);
    invoiceCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title field is bound without a listener, since commit only reads its text.
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_commit, "field 'btnInvoiceCommit' and method 'onViewClicked'");
    target.btnInvoiceCommit = Utils.castView(view, R.id.btn_invoice_commit, "field 'btnInvoiceCommit'", Button.class);
    invoiceCommitClickView = view;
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
    InvoiceWayActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvInvoiceNo = null;
    target.tvInvoicePersion = null;
    target.tvInvoiceCompany = null;
    target.etInvoiceTitle = null;
    target.btnInvoiceCommit = null;

    // Detaching the listeners releases their hold on the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    invoiceNoClickView.setOnClickListener(null);
    invoiceNoClickView = null;
    invoicePersionClickView.setOnClickListener(null);
    invoicePersionClickView = null;
    invoiceCompanyClickView.setOnClickListener(null);
    invoiceCompanyClickView = null;
    invoiceCommitClickView.setOnClickListener(null);
    invoiceCommitClickView = null;
  }
}
