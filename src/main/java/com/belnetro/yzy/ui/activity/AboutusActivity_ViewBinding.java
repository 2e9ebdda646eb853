/*
 * Binds an AboutusActivity's views. The constructor looks up each view by resource id under the
 * source view, casts it and stores it in the activity's fields. It also attaches debounced click
 * listeners that all forward to target.onViewClicked, which must tell the clicks apart by the view
 * it is passed. The binder keeps its own references to the five clickable views so unbind can
 * detach their listeners. After one unbind the activity's view fields and the binder's references
 * are null, and a second unbind throws.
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

public class AboutusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AboutusActivity target;

  /**
   * This field and the next four hold the clickable views only so that unbind can clear their
   * listeners.
   */
  private View imageCloseView;

  private View linWbView;

  private View linEmaliView;

  private View linEmali2View;

  /**
   * lin_emali2 and linear_xieyi are bound for clicks only; the activity has no field for them, so
   * these are their only references here.
   */
  private View linearXieyiView;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is absent. A
    // layout missing any of these views therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_title comes from another module's R class, so that layout must be part of this activity's
    // view tree.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.lin_wb, "field 'linWb' and method 'onViewClicked'");
    target.linWb = Utils.castView(view, com.belnetro.yzy.R.id.lin_wb, "field 'linWb'", LinearLayout.class);
    linWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.lin_emali, "field 'linEmali' and method 'onViewClicked'");
    target.linEmali = Utils.castView(view, com.belnetro.yzy.R.id.lin_emali, "field 'linEmali'", LinearLayout.class);
    linEmaliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.lin_emali2, "method 'onViewClicked'");
    linEmali2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.linear_xieyi, "method 'onViewClicked'");
    linearXieyiView = view;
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
    AboutusActivity target = this.target;
    // Because the first call set target to null, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the other steps, so a repeat call is detected even if a later step
    // throws.
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.linWb = null;
    target.linEmali = null;
    target.txtCode = null;
    target.leftTxt = null;
    target.rightTxt = null;
    target.rightImg = null;

    // Detaching a listener drops the anonymous class that captures target, so the view no longer
    // refers to the activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    linWbView.setOnClickListener(null);
    linWbView = null;
    linEmaliView.setOnClickListener(null);
    linEmaliView = null;
    linEmali2View.setOnClickListener(null);
    linEmali2View = null;
    linearXieyiView.setOnClickListener(null);
    linearXieyiView = null;
  }
}
