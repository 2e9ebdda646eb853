/*
 * Stand-in for SmartRefreshLayout 1.x (not served in a support-library form): the refresh layout
 * as the listeners receive it. Both spellings of the load-more call are used by the app.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
