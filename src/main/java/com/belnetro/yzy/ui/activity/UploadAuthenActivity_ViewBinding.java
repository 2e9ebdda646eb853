/*
 * Binds UploadAuthenActivity's views to its fields and wires four click handlers. The close icon
 * and the right text call onViewClicked, while imageOnclickZ and imageOnclickF call
 * onViewClicked1. All lookups happen once, in the constructor, against a root view. unbind
 * reverses this by nulling the twelve fields on the activity and detaching all four listeners.
 * Each binding is single-use: a second unbind throws.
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

public class UploadAuthenActivity_ViewBinding implements Unbinder {
    private UploadAuthenActivity target;

    /**
     * These four fields hold the views that get listeners. unbind nulls the activity's fields
     * before it detaches the listeners, so it reaches the views through these fields, not through
     * target.
     */
    private View imageCloseView;

    private View rightTxtView;

    private View imageOnclickZView;

    private View imageOnclickFView;

    @UiThread
    public UploadAuthenActivity_ViewBinding(UploadAuthenActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // this runs, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadAuthenActivity_ViewBinding(final UploadAuthenActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the layout under source has no view with this id.
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a change of widget type in the
        // layout shows up here at bind time.
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ids come from three R classes. Each must still name a view present under source, or
        // the lookup throws.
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
        target.editId = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_id, "field 'editId'", EditText.class);
        // txtGo, imageZ and imageF are bound without listeners. Taps on the images are handled
        // through imageOnclickZ and imageOnclickF below.
        target.txtGo = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_go, "field 'txtGo'", TextView.class);
        target.imageZ = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.image_z, "field 'imageZ'", ImageView.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.image_onclick_z, "field 'imageOnclickZ' and method 'onViewClicked1'");
        target.imageOnclickZ = Utils.castView(view, com.belnetro.yzy.R.id.image_onclick_z, "field 'imageOnclickZ'", ImageView.class);
        imageOnclickZView = view;
        // Both image targets share onViewClicked1 and pass the tapped view, so that handler has to
        // branch on which view it got. The debouncing listener ignores a tap that comes too soon
        // after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
        target.imageF = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.image_f, "field 'imageF'", ImageView.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.image_onclick_f, "field 'imageOnclickF' and method 'onViewClicked1'");
        target.imageOnclickF = Utils.castView(view, com.belnetro.yzy.R.id.image_onclick_f, "field 'imageOnclickF'", ImageView.class);
        imageOnclickFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked1(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadAuthenActivity target = this.target;
        // Fails fast if the bindings were already cleared, so the field nulling below runs at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.linerTop = null;
        target.editName = null;
        target.editId = null;
        target.txtGo = null;
        target.imageZ = null;
        target.imageOnclickZ = null;
        target.imageF = null;
        target.imageOnclickF = null;

        // Detaching the listeners drops their captured reference to target, so the views no longer
        // keep the activity alive.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        rightTxtView.setOnClickListener(null);
        rightTxtView = null;
        imageOnclickZView.setOnClickListener(null);
        imageOnclickZView = null;
        imageOnclickFView.setOnClickListener(null);
        imageOnclickFView = null;
    }
}
