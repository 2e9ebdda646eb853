/*
 * Binds LuckyRecordActivity's header views, tab layout and view pager from the given root, and
 * sends taps on the close icon to the activity's no-argument onViewClicked(). Only the close icon
 * gets a listener; rightTxt is bound here as a plain TextView with no click handler. Every lookup
 * is required and type-checked, so a layout without one of these ids fails at construction.
 * unbind() reverses the bindings once and throws if called again.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class LuckyRecordActivity_ViewBinding implements Unbinder {
    private LuckyRecordActivity target;

    /**
     * Holds the close icon so unbind() can detach its listener; it is the only view given a
     * listener here.
     */
    private View imageCloseView;

    @UiThread
    public LuckyRecordActivity_ViewBinding(LuckyRecordActivity target) {
        // The search root is the window's decor view, so binding has to happen after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyRecordActivity_ViewBinding(final LuckyRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
        // right_img comes from the common R class, while right_txt, liner_top, tab_layout and
        // view_page come from the app module's R.
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
        // These are the tab_layout and view_page ids, not the activity_logistics_ ids used by the
        // logistics screen, so the two layouts cannot share bindings.
        target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.view_page, "field 'viewPage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckyRecordActivity target = this.target;
        // this.target is nulled right after the check, so only the first unbind() gets past this
        // guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.linerTop = null;
        target.tabLayout = null;
        target.viewPage = null;

        // Detaching the listener stops the close icon from keeping a reference to the activity
        // through the anonymous listener.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
    }
}
