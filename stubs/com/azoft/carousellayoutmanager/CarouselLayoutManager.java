/*
 * Stand-in for azoft CarouselLayoutManager (not served in a support-library form): lays the items
 * out side by side in one row, scrolled sideways, wrapping round at the end when circular. After
 * each layout the post-layout listener may transform each item by its distance from the centre.
 */
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only the horizontal case exists in this stub: canScrollHorizontally is always true and the
 * orientation is only passed on to the post-layout listener, whereas the library also lays items
 * out and scrolls vertically when it is built with its vertical orientation.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    private final int orientation;
    private final boolean circle;
    private PostLayoutListener postLayoutListener;
    private int scrollOffset;

    public CarouselLayoutManager(int orientation, boolean circle) {
        this.orientation = orientation;
        this.circle = circle;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        int itemWidth = Math.max(getDecoratedMeasuredWidth(first), 1);
        int itemHeight = getDecoratedMeasuredHeight(first);
        recycler.recycleView(first);
        int total = itemWidth * count;
        scrollOffset = circle ? ((scrollOffset % total) + total) % total
                : Math.max(0, Math.min(scrollOffset, Math.max(total - getWidth(), 0)));
        int centre = getWidth() / 2;
        int top = (getHeight() - itemHeight) / 2;
        int firstSlot = scrollOffset / itemWidth;
        int lastSlot = Math.min((scrollOffset + getWidth()) / itemWidth, firstSlot + count - 1);
        for (int slot = firstSlot; slot <= lastSlot && (circle || slot < count); slot++) {
            int left = slot * itemWidth - scrollOffset;
            View child = recycler.getViewForPosition(slot % count);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, (left + itemWidth / 2f - centre) / itemWidth, orientation);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int before = scrollOffset;
        scrollOffset += dx;
        onLayoutChildren(recycler, state);
        return circle ? dx : scrollOffset - before;
    }
}
