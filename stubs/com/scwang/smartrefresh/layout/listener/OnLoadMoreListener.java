/*
 * Stand-in for SmartRefreshLayout 1.1.x (not served in a support-library form): the 1.1.x
 * spelling of OnLoadmoreListener, called in the same place.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
