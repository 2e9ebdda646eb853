/*
 * Stand-in for SmartRefreshLayout 1.0.x (not served in a support-library form): called by
 * SmartRefreshLayout when the user pulls the content up past the trigger distance at its end.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
