/*
 * Connects a SelectStarListActivity to its views. The constructor finds each required view by id
 * in the source tree, casts it and stores it in the activity's fields. It also puts debounced
 * click listeners on three of those views, and each listener forwards to the activity's
 * onViewClicked. Those three views are kept here so that unbind can later detach their listeners.
 * unbind clears the activity's fields and the listeners, and calling it a second time throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.sortlist.EditTextWithDel;
import com.belnetro.yzy.utlis.sortlist.SideBar;

public class SelectStarListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SelectStarListActivity target;

    /**
     * Views that were given click listeners, kept so that unbind can remove those listeners.
     */
    private View iamgeCloseView2;
    private View loginIvView2;
    private View tvCancleView2;

    @UiThread
    public SelectStarListActivity_ViewBinding(SelectStarListActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectStarListActivity_ViewBinding(final SelectStarListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditTextWithDel.class);
        target.sortListView = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'sortListView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        // Clickable views are first found as a plain View and then cast, so the same reference can
        // be stored for removing the listener later.
        View view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
        iamgeCloseView2 = view;
        // The debouncing listener ignores further clicks until the current one has been handled.
        // It passes the clicked view, so one onViewClicked method serves all three views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
        target.linerTop = Utils.findRequiredViewAsType(source, R.id.liner_top, "field 'linerTop'", LinearLayout.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_iv, "field 'loginIv' and method 'onViewClicked'");
        target.loginIv = Utils.castView(view, R.id.login_iv, "field 'loginIv'", ImageView.class);
        loginIvView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_starlist_tv_cancle, "field 'tv_cancle' and method 'onViewClicked'");
        target.tv_cancle = Utils.castView(view, R.id.activity_starlist_tv_cancle, "field 'tv_cancle'", TextView.class);
        tvCancleView2 = view;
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
        SelectStarListActivity target = this.target;
        // Stops a second unbind. The target reference is cleared first, so a later call fails here
        // even if a step below throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they are not used
        // after unbind.
        target.filterEdit = null;
        target.sortListView = null;
        target.sideBar = null;
        target.imageClose = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.linerTop = null;
        target.dialog = null;
        target.leftTxt = null;
        target.loginIv = null;
        target.tv_cancle = null;

        // The anonymous listeners capture the activity, so they are removed from the stored views
        // before those references are dropped.
        iamgeCloseView2.setOnClickListener(null);
        iamgeCloseView2 = null;

        loginIvView2.setOnClickListener(null);
        loginIvView2 = null;
        tvCancleView2.setOnClickListener(null);
        tvCancleView2 = null;
    }
}
