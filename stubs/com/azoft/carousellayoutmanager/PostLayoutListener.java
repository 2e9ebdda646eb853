/*
 * Stand-in for azoft CarouselLayoutManager (not served in a support-library form): changes an
 * item's look by how far it is from the centre, in item widths.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;

public interface PostLayoutListener {
    void transformChild(View child, float itemPositionToCenterDiff, int orientation);
}
