/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the layout as the listeners see it,
 * used to end a refresh or a load-more. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh now. */
    RefreshLayout finishRefresh();

    /** Ends the running refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more now. */
    RefreshLayout finishLoadMore();

    /** Ends the running load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
