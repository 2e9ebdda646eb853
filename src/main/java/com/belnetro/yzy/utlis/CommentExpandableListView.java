/*
 * Shows an expandable list at its full content height so it can sit inside an outer scrolling
 * parent, and takes part in nested scrolling as a child. Every NestedScrollingChild call is passed
 * to one NestedScrollingChildHelper, which holds the shared state: the enabled flag and the
 * current nested-scrolling parent. The constructor switches nested scrolling on from API 21
 * upward.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 类名字：CommentExpandableListView
 */

public class CommentExpandableListView extends ExpandableListView implements NestedScrollingChild {

    /**
     * Built with this view so the helper can find the parent for nested-scroll events; all
     * overrides below go through this single instance.
     */
    private NestedScrollingChildHelper nestedScrollingHelper =
            new NestedScrollingChildHelper(this);

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The call reaches this class's override and sets the helper's flag; below API 21 the
        // helper keeps its default.
        if (Build.VERSION.SDK_INT >= 21) {
            setNestedScrollingEnabled(true);
        }
    }

    //重写measure方法,使内容全部展开
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's 30 size bits.
        // AT_MOST with that size lets the list measure every row and report its total height
        // instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, offsetInWindow);
    }

    /**
     * The parent writes the distance it used into consumed; the caller scrolls only what is left.
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
