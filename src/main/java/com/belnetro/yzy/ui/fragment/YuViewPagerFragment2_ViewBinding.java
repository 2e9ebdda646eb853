/*
 * Binds YuViewPagerFragment2's recyclerview to the yu_fargment_recyclerView view inside source and
 * throws if the view is missing or has another type. unbind clears the field a single time, and a
 * further call throws IllegalStateException.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class YuViewPagerFragment2_ViewBinding implements Unbinder {
    private YuViewPagerFragment2 target;

    @UiThread
    public YuViewPagerFragment2_ViewBinding(YuViewPagerFragment2 target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.yu_fargment_recyclerView, "field 'recyclerview'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        YuViewPagerFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at the null check above.
        this.target = null;

        target.recyclerview = null;

    }
}
