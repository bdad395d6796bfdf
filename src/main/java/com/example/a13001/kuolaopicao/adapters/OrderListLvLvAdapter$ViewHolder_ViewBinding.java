/*
 * Looks up the eight widgets of a goods row inside an order and stores them in an
 * OrderListLvLvAdapter.ViewHolder. The holder's constructor calls ButterKnife.bind, which creates
 * this object. The fields stay set until unbind nulls them and drops the holder reference.
 */
package com.example.a13001.kuolaopicao.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class OrderListLvLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListLvLvAdapter.ViewHolder target;

  @UiThread
  public OrderListLvLvAdapter$ViewHolder_ViewBinding(OrderListLvLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist in the goods row layout with the given type; otherwise binding fails at
    // once, naming the field in the message.
    target.ivOrderitemGoodimage = Utils.findRequiredViewAsType(source, R.id.iv_orderitem_goodimage, "field 'ivOrderitemGoodimage'", ImageView.class);
    target.tvOrderitemGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_goodsname, "field 'tvOrderitemGoodsname'", TextView.class);
    target.tvOrderitemPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_price, "field 'tvOrderitemPrice'", TextView.class);
    target.tvOrderitemDescribe = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_describe, "field 'tvOrderitemDescribe'", TextView.class);
    target.tvOrderitemCount = Utils.findRequiredViewAsType(source, R.id.tv_orderitem_count, "field 'tvOrderitemCount'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListLvLvAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderitemGoodimage = null;
    target.tvOrderitemGoodsname = null;
    target.tvOrderitemPrice = null;
    target.tvOrderitemDescribe = null;
    target.tvOrderitemCount = null;
    target.btn1 = null;
    target.btn2 = null;
    target.llButton = null;
  }
}
