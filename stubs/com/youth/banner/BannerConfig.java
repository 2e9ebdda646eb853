/*
 * Stand-in for youth banner 1.4.x (not served in a support-library form): the style and indicator
 * position values the app passes to Banner (it also passes them as the literals 1 and 6).
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
