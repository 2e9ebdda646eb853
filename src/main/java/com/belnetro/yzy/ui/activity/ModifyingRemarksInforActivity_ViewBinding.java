/*
 * Connects ModifyingRemarksInforActivity's annotated view fields and click handler to views found
 * under a root view, and undoes this in unbind. The save text and the close image both forward
 * clicks to onViewClicked with the clicked view, which then chooses an action by view id. Both
 * clicked views are kept in fields so unbind can remove their listeners.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_base.R;

public class ModifyingRemarksInforActivity_ViewBinding implements Unbinder {
  private ModifyingRemarksInforActivity target;

  private View view2131296789;

  private View view2131296819;

  @UiThread
  public ModifyingRemarksInforActivity_ViewBinding(ModifyingRemarksInforActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyingRemarksInforActivity_ViewBinding(final ModifyingRemarksInforActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save view is needed both as the right_txt field and for its click handler; a missing id
    // makes the lookup throw.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.include_head_title_right_save, "field 'right_txt' and method 'onViewClicked'");
    target.right_txt = Utils.castView(view, com.belnetro.yzy.R.id.include_head_title_right_save, "field 'right_txt'", TextView.class);
    view2131296789 = view;
    // The debouncing listener ignores a click that follows another too closely, which guards
    // against sending duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_modifying_remarks_infor_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The close image is bound only for its click and is not stored in any activity field.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "method 'onViewClicked'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyingRemarksInforActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.right_txt = null;
    target.recyclerView = null;

    // Removing the listeners keeps the views from holding on to the activity after unbinding.
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
