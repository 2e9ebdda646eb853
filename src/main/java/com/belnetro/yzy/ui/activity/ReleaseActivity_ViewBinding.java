/*
 * Wires ReleaseActivity's view fields to views found in a layout and sends clicks on four of those
 * views to the activity's onViewClicked(View). The constructor looks up each view by id, throwing
 * if a required one is absent or of the wrong type, and assigns it to the activity field. It also
 * keeps its own reference to each clickable view so that unbind can later detach the listeners.
 * unbind is meant to run once after binding: it nulls the activity's fields and the listeners, and
 * it throws if called again. The ids come from three different R classes, so each lookup depends
 * on that module's resources.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class ReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the bindings as cleared, which unbind checks to
     * reject a second call.
     */
    private ReleaseActivity target;
    /**
     * These four fields are kept only so unbind can remove the click listeners; iv_select has no
     * activity field, so ivSelectView is the only reference to it here.
     */
    private View imageCloseView;
    private View ivSynchronizationView;
    private View rlHuatiView;
    private View ivSelectView;

    @UiThread
    public ReleaseActivity_ViewBinding(ReleaseActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
        this.target = target;

        // The description string names the field and method that need this view and appears in the
        // exception message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        // The debouncing listener ignores clicks that arrive while an earlier debounced click is
        // still pending, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
        // The title id comes from module_base's R, unlike the neighbouring ids, so the layout must
        // include that module's title view.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.tv_ido_name = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tv_ido_name, "field 'tv_ido_name'", TextView.class);
        View view1 = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iv_synchronization, "field 'iv_synchronization' and method 'onViewClicked'");
        target.iv_synchronization = Utils.castView(view1, com.belnetro.yzy.R.id.iv_synchronization, "field 'iv_synchronization'", ImageView.class);
        ivSynchronizationView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_synchronization = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.ll_synchronization, "field 'll_synchronization'", LinearLayout.class);
        target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
        target.editContent = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_content, "field 'editContent'", EditText.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_number, "field 'txtNumber'", TextView.class);
        target.iamgeRecycler = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_recycler, "field 'iamgeRecycler'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_relase_rl_huati, "field 'rl_huati' and method 'onViewClicked'");
        target.rl_huati = Utils.castView(view2, com.belnetro.yzy.R.id.activity_relase_rl_huati, "field 'rl_huati'", RelativeLayout.class);
        rlHuatiView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This view is bound only for its click: it is found but not cast or stored on the
        // activity. Its click goes to the same onViewClicked handler as the other three, which has
        // to tell the sources apart by the view passed in.
        View view3 = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iv_select, "method 'onViewClicked'");
        ivSelectView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReleaseActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no views, so any later use of these fields sees null.
        target.imageClose = null;
        target.leftTxt = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.tv_ido_name = null;
        target.iv_synchronization = null;
        target.ll_synchronization = null;
        target.linerTop = null;
        target.editContent = null;
        target.txtNumber = null;
        target.iamgeRecycler = null;
        target.rl_huati = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture target.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        ivSynchronizationView.setOnClickListener(null);
        ivSynchronizationView = null;
        rlHuatiView.setOnClickListener(null);
        rlHuatiView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
    }
}
