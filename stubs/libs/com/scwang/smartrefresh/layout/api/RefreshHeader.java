/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a view shown above the content
 * while it is pulled down, told each state change. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    void onStateChanged(RefreshState state);
}
