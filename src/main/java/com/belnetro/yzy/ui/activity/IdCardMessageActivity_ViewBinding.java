/*
 * Connects IdCardMessageActivity's annotated fields to views found under a root view, and routes
 * taps on the close button, the save button and the add panel to the activity's onViewClicked. The
 * constructor sets the fields and listeners, and unbind undoes both, so unbind is valid only once
 * per binding.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class IdCardMessageActivity_ViewBinding implements Unbinder {
  private IdCardMessageActivity target;

  /**
   * Each clickable view is kept here so unbind can take its listener off again. The activity's own
   * fields are nulled at that point.
   */
  private View imageCloseView;

  private View saveView;

  private View addMsgView;

  @UiThread
  public IdCardMessageActivity_ViewBinding(IdCardMessageActivity target) {
    // When no root is given, the activity's decor view is used, so every id below must exist
    // somewhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardMessageActivity_ViewBinding(final IdCardMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent. The description string names the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.include_head_title_right_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, com.belnetro.yzy.R.id.include_head_title_right_save, "field 'tv_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_add_id_card_msg_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_add_id_card_msg_rl, "field 'rl_add_msg' and method 'onViewClicked'");
    target.rl_add_msg = Utils.castView(view, com.belnetro.yzy.R.id.activity_add_id_card_msg_rl, "field 'rl_add_msg'", RelativeLayout.class);
    addMsgView = view;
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
    IdCardMessageActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.tv_save = null;
    target.recyclerView = null;
    target.rl_add_msg = null;

    // The listeners are removed as well as the fields, so these views no longer hold a reference
    // that leads back to the activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addMsgView.setOnClickListener(null);
    addMsgView = null;
  }
}
