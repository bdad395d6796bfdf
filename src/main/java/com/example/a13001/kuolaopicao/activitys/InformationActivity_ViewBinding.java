/*
 * Looks up the list, search box and refresh layout of InformationActivity by id and stores them on
 * the activity; unbind nulls the same three fields. No click listeners are set here, so unbind has
 * nothing to detach.
 */
package com.example.a13001.kuolaopicao.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a13001.kuolaopicao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationActivity_ViewBinding implements Unbinder {
    private InformationActivity target;

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target) {
        // Searches from the decor view, so ids anywhere in the activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationActivity_ViewBinding(InformationActivity target, View source) {
        this.target = target;

        target.lvInformation = Utils.findRequiredViewAsType(source, R.id.lv_information, "field 'lvInformation'", ListView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.srflInformation = Utils.findRequiredViewAsType(source, R.id.srfl_information, "field 'srflInformation'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationActivity target = this.target;
        // A second unbind fails here because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvInformation = null;
        target.editText = null;
        target.srflInformation = null;
    }
}
