/*
 * Binds WebActivity's title text and web view to its fields and sends clicks on the back area to
 * the activity's no-argument onViewClicked. unbind nulls both fields, detaches the one listener,
 * and throws if the binding was already cleared.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    /**
     * The back area has no field on the activity, so this reference is the only way unbind can
     * reach it to detach its listener.
     */
    private View leftBackView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        // Lookups start at the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // Looked up only for its click, so the description names just the method. A missing view
        // still throws.
        view = Utils.findRequiredView(source, R.id.cl_left_back, "method 'onViewClicked'");
        leftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, because this is the only clickable view bound
                // here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        // Clearing the listener releases its captured target, so the view stops holding the
        // activity.
        leftBackView.setOnClickListener(null);
        leftBackView = null;
    }
}
