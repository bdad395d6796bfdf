/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): called when a refresh starts (pull
 * down released past the header). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
