/*
 * Binds UpdateNameActivity's views to its fields and sends clicks on the close icon and the
 * right-hand text to the activity's onViewClicked. The constructor looks up each view by id under
 * a root view, casts it and assigns it. unbind reverses this by nulling those fields and detaching
 * the two listeners, and it may run only once per binding.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a second unbind call is detected.
     */
    private UpdateNameActivity target;

    /**
     * Kept only so unbind can detach this view's listener after it has already nulled the
     * activity's field.
     */
    private View imageCloseView;

    private View rightTxtView;

    @UiThread
    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: if no view with this id exists under source, it throws with this
        // description, so a layout without the close icon fails at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        // Both listeners here pass the clicked view on, so onViewClicked must tell the close icon
        // and the right text apart by the view it receives. The debouncing listener drops a tap
        // that follows too quickly on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
        target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
        rightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
        target.editName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_name, "field 'editName'", EditText.class);
        target.linerNickname = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_nickname, "field 'linerNickname'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateNameActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.leftTxt = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.linerTop = null;
        target.editName = null;
        target.linerNickname = null;

        // The anonymous listeners capture target, so clearing them stops these views from keeping
        // the activity reachable.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        rightTxtView.setOnClickListener(null);
        rightTxtView = null;
    }
}
