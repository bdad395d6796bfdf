/*
 * Looks up MainActivity's rb_main_my RadioButton in a view tree and stores it in the activity's
 * rbMainMy field, then clears that field again on unbind. The one-argument constructor searches
 * the activity's whole decor view, so it must run after the activity's content view is set.
 */
package com.example.a13001.kuolaopicao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's "my" tab button. No click handlers are set here, so unbind() only clears
 * the field.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rbMainMy = Utils.findRequiredViewAsType(source, R.id.rb_main_my, "field 'rbMainMy'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled on the first call, a second unbind() throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMainMy = null;
  }
}
