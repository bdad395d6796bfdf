/*
 * Copies each widget of an order row into the matching field of an OrderListLvAdapter.ViewHolder,
 * then clears them again. ButterKnife.bind in the holder's constructor creates this object, and
 * the constructor fills all nine fields from the row view. unbind nulls the same nine fields and
 * drops its holder reference, so the holder keeps no views afterwards.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.example.a13001.kuolaopicao.View.MyListView;

public class OrderListLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private OrderListLvAdapter.ViewHolder target;

  @UiThread
  public OrderListLvAdapter$ViewHolder_ViewBinding(OrderListLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with this id and widget type in the row layout; otherwise binding
    // fails here, with the quoted field name in the message, rather than leaving a null field to
    // fail later.
    target.tvOrderitemOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_orderid, "field 'tvOrderitemOrderid'", TextView.class);
    target.tvOrderitemState = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_state, "field 'tvOrderitemState'", TextView.class);
    target.mlvOrderitem = Utils.findRequiredViewAsType(source, R.id.mlv_orderitem, "field 'mlvOrderitem'", MyListView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.mLlButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListLvAdapter.ViewHolder target = this.target;
    // Only the first unbind can succeed, because it nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderitemOrderid = null;
    target.tvOrderitemState = null;
    target.mlvOrderitem = null;
    target.tvCount2 = null;
    target.tvTotalprice = null;
    target.btn1 = null;
    target.btn2 = null;
    target.mLlButton = null;
    target.mTvTime = null;
  }
}
