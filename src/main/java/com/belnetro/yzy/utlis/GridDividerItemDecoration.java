/*
 * getItemOffsets sets each item's gaps from its adapter position and the grid's span count. onDraw
 * paints the same gaps by asking getItemOffsets again for every visible child. The item that ends
 * a row (vertical) or a column (horizontal) gets no gap on the far side, so the grid's outer edge
 * stays flush. A layout manager that is not a GridLayoutManager counts as one span.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnetro.yzy.R;

/**
 * Gaps in one colour between the items of a list or grid: dividerHeight px below each row of a
 * vertical list (beside each item of a horizontal one) and dividerWidth px between the columns of
 * a grid.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int dividerWidth;
    private final int dividerHeight;

    /** The project's usual divider: 2 px of fafafa under each row. */
    public GridDividerItemDecoration(Context context) {
        this(context, LinearLayoutManager.VERTICAL, R.color.fafafa, 2, 2);
    }

    public GridDividerItemDecoration(Context context, int orientation, @ColorRes int color, int dividerWidth, int dividerHeight) {
        this.orientation = orientation;
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        paint.setColor(ContextCompat.getColor(context, color));
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        // Position modulo span gives the item's place in its line. With span 3, positions 2, 5 and
        // 8 end a line, so position 4 (4 % 3 = 1) keeps its right gap and position 5 does not.
        // With span 1, every item ends its line.
        boolean lastInLine = parent.getChildAdapterPosition(view) % span == span - 1;
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, lastInLine ? 0 : dividerWidth, dividerHeight);
        } else {
            outRect.set(0, 0, dividerWidth, lastInLine ? 0 : dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int right = child.getRight() + offsets.right;
            // The bottom strip also runs under the right gap, so the corner where two gaps meet is
            // filled. Because it is drawn in onDraw, it lies beneath the items and shows only in
            // the gaps.
            canvas.drawRect(child.getLeft(), child.getBottom(), right, child.getBottom() + offsets.bottom, paint);
            canvas.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
