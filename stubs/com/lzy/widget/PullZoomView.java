/*
 * Stand-in for lzy PullZoomView (not served in a support-library form): a scrolling container
 * whose top view grows while the user pulls down at the top and springs back on release.
 */
package com.lzy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullZoomView extends ScrollView {

    private float downY;

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the first child of the scrolled content, not the child tagged zoom that the real
     * PullZoomView looks for.
     */
    private View zoomView() {
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return content;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View zoom = zoomView();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && zoom != null && getScrollY() == 0 && ev.getY() > downY) {
            float scale = 1 + Math.min(ev.getY() - downY, zoom.getHeight()) / Math.max(zoom.getHeight(), 1) / 2;
            zoom.setPivotY(0);
            zoom.setScaleX(scale);
            zoom.setScaleY(scale);
            return true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && zoom != null) {
            zoom.setScaleX(1);
            zoom.setScaleY(1);
        }
        return super.onTouchEvent(ev);
    }
}
