/*
 * Connects a SelectidActivity to its views. The constructor looks up each required view by id,
 * casts it into the activity's fields and gives three image views debounced click listeners that
 * all call the activity's onViewClicked. unbind nulls those fields, detaches the three listeners,
 * and throws if it is called again.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

/**
 * Plain R here refers to the imported common module, so ids from other modules are written with
 * their full package.
 */
public class SelectidActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is cleared on unbind and checked there to reject a repeated call.
     */
    private SelectidActivity target;

    /**
     * Views that received click listeners, kept so that unbind can remove those listeners.
     */
    private View iamgeCloseView2;
    private View iamgeFansTeamView2;
    private View iamgeThirdpartyView2;

    @UiThread
    public SelectidActivity_ViewBinding(SelectidActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectidActivity_ViewBinding(final SelectidActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once as a View and then cast, so the same reference can be stored for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        iamgeCloseView2 = view;
        // Clicks are debounced, and the clicked view is passed on so one handler can tell the
        // close, fans-team and third-party images apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Throws if the id is absent or the view has another type. The quoted text names the field
        // in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iamge_fans_team, "field 'iamgeFansTeam' and method 'onViewClicked'");
        target.iamgeFansTeam = Utils.castView(view, com.belnetro.yzy.R.id.iamge_fans_team, "field 'iamgeFansTeam'", ImageView.class);
        iamgeFansTeamView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iamge_thirdparty, "field 'iamgeThirdparty' and method 'onViewClicked'");
        target.iamgeThirdparty = Utils.castView(view, com.belnetro.yzy.R.id.iamge_thirdparty, "field 'iamgeThirdparty'", ImageView.class);
        iamgeThirdpartyView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectidActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second call always reaches this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.linerTop = null;
        target.iamgeFansTeam = null;
        target.iamgeThirdparty = null;

        // The listeners hold the activity through their captured target, so they are detached
        // before the view references are dropped.
        iamgeCloseView2.setOnClickListener(null);
        iamgeCloseView2 = null;
        iamgeFansTeamView2.setOnClickListener(null);
        iamgeFansTeamView2 = null;
        iamgeThirdpartyView2.setOnClickListener(null);
        iamgeThirdpartyView2 = null;
    }
}
