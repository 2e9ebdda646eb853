/*
 * Stand-in for SmartRefreshLayout 1.x (not served in a support-library form): called by
 * SmartRefreshLayout when the user pulls the content down past the trigger distance.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
