/*
 * Forwards each scroll change, after ScrollView has handled it, to one optional listener with the
 * new and old horizontal and vertical offsets in pixels.
 */
package com.belnetro.yzy.view.popwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to its listener.
 */
public class ObservableScrollView extends ScrollView {
    private ScrollListener scrollListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnObservableScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling works as in a plain ScrollView; a later setter call
        // replaces the listener.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
