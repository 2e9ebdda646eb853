/*
 * Binds LogisticsActivity's close icon, title, tab layout and view pager by looking each one up in
 * the given root, and routes taps on the close icon to the activity's no-argument onViewClicked().
 * Every lookup is required, so a missing id or a view of the wrong type throws during
 * construction. unbind() may run once: it clears the target, nulls the four activity fields and
 * detaches the click listener.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    /**
     * Kept only so unbind() can remove the listener from the close icon.
     */
    private View imageCloseView;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // The decor view is searched, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls the overload without a view argument, matching the activity's @OnClick
                // method, which has no parameters.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_logistics_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_logistics_viewpager, "field 'viewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // A second unbind() throws here, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPage = null;

        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
    }
}
