/*
 * Stand-in for FlycoTabLayout (served only in an AndroidX form): told when the user taps a tab of
 * SegmentTabLayout, onTabReselect when it is the tab already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
