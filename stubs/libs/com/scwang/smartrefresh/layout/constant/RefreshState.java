/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the states a pull goes through,
 * passed to the header and footer so they can show them. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
