/*
 * Stand-in for azoft CarouselLayoutManager (not served in a support-library form): the centre item
 * at full size, the others smaller the further they are from it.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements PostLayoutListener {
    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = Math.max(0.5f, 1 - 0.2f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
