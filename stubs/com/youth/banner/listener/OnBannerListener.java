/*
 * Stand-in for youth banner 1.4.x (not served in a support-library form): told which page of the
 * Banner the user tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
