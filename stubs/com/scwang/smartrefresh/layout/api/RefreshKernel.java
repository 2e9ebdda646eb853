/*
 * Stand-in for SmartRefreshLayout 1.x (not served in a support-library form): named only in the
 * signature of the app's own RefreshComponent; no member is called.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
