/*
 * Binds the back icon, the title and the four deposit filter labels of a DepositActivity to its
 * fields. It attaches a debounced click listener to the back icon and to each label, and each
 * listener forwards the clicked view to onViewClicked(View). Each clicked view is also kept in its
 * own field so that unbind can detach exactly those listeners. Construction and unbind are marked
 * for the UI thread, and unbind may run only once per binding.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View view2131296593;

  private View view2131297032;

  private View view2131297033;

  private View view2131297035;

  private View view2131297034;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Without an explicit root, the decor view of the activity's window is searched, so the layout
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field and the method, so a missing view, or one of the wrong
    // class in castView, fails with a message that points at this binding.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296593 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it. Debouncing drops a second click that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is only looked up and typed, and no view field is
    // stored for it.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_all, "field 'tvDepositAll' and method 'onViewClicked'");
    target.tvDepositAll = Utils.castView(view, R.id.tv_deposit_all, "field 'tvDepositAll'", TextView.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit_sqtx, "field 'tvDepositSqtx' and method 'onViewClicked'");
    target.tvDepositSqtx = Utils.castView(view, R.id.tv_deposit_sqtx, "field 'tvDepositSqtx'", TextView.class);
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit_txsb, "field 'tvDepositTxsb' and method 'onViewClicked'");
    target.tvDepositTxsb = Utils.castView(view, R.id.tv_deposit_txsb, "field 'tvDepositTxsb'", TextView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit_txcg, "field 'tvDepositTxcg' and method 'onViewClicked'");
    target.tvDepositTxcg = Utils.castView(view, R.id.tv_deposit_txcg, "field 'tvDepositTxcg'", TextView.class);
    view2131297034 = view;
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
    DepositActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleCenter = null;
    target.tvDepositAll = null;
    target.tvDepositSqtx = null;
    target.tvDepositTxsb = null;
    target.tvDepositTxcg = null;

    // Listeners are removed through the stored view fields because the activity's own fields were
    // nulled just above.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}
