/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a view shown below the content
 * while it is pulled up, told each state change. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshState state);
}
