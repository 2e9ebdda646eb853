/*
 * Binds YuViewPagerFragment1's recyclerview to the yu_fargment_recyclerView view inside source and
 * fails if that view is missing or is not a RecyclerView. unbind clears the field once, and a
 * repeat call throws IllegalStateException.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class YuViewPagerFragment1_ViewBinding implements Unbinder {
    private YuViewPagerFragment1 target;

    @UiThread
    public YuViewPagerFragment1_ViewBinding(YuViewPagerFragment1 target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.yu_fargment_recyclerView, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuViewPagerFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the target before clearing so that a repeat call hits the check above.
        this.target = null;

        target.recyclerview = null;
    }
}
