/*
 * Binds and releases the three views of one left-list row holder. The constructor looks each view
 * up by id in the inflated row and stores it in the holder's fields, and unbind clears them again.
 */
package com.example.a13001.kuolaopicao.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;

public class ClassifyFragment$ClassifyfLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifyFragment.ClassifyfLvAdapter.ViewHolder target;

  @UiThread
  public ClassifyFragment$ClassifyfLvAdapter$ViewHolder_ViewBinding(ClassifyFragment.ClassifyfLvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout change shows up when the row is first bound.
    target.tvItemclassifyLine = Utils.findRequiredViewAsType(source, R.id.tv_itemclassify_line, "field 'tvItemclassifyLine'", TextView.class);
    target.tvClassifyfitemName = Utils.findRequiredViewAsType(source, R.id.tv_classifyfitem_name, "field 'tvClassifyfitemName'", TextView.class);
    target.llClassifyfitemBj = Utils.findRequiredViewAsType(source, R.id.ll_classifyfitem_bj, "field 'llClassifyfitemBj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment.ClassifyfLvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above, so it
    // throws instead of clearing the fields twice.
    this.target = null;

    target.tvItemclassifyLine = null;
    target.tvClassifyfitemName = null;
    target.llClassifyfitemBj = null;
  }
}
