/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): called when a load-more starts (the
 * content pulled up at its end and released past the footer). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
