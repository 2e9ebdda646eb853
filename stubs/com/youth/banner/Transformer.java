/*
 * Stand-in for youth banner 1.4.x (not served in a support-library form): the page animations
 * Banner.setBannerAnimation takes. Default is the plain slide of ViewPager.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0);
            page.setAlpha(1);
        }
    }
}
