/*
 * Binds RelationIdoActivity's list, side bar, letter dialog, header grid and search box to its
 * fields, and routes the back and save buttons to its onViewClicked. The constructor resolves each
 * id under a root view, failing if one is missing. unbind clears the fields and click listeners
 * and rejects a second call.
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

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.sortlist.EditTextWithDel;
import com.belnetro.yzy.utlis.sortlist.SideBar;

public class RelationIdoActivity_ViewBinding implements Unbinder {
  private RelationIdoActivity target;

  /**
   * Back and save views have no activity field; they are kept only so unbind can detach their
   * listeners.
   */
  private View backView;

  private View saveView;

  @UiThread
  public RelationIdoActivity_ViewBinding(RelationIdoActivity target) {
    // The decor view is the search root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationIdoActivity_ViewBinding(final RelationIdoActivity target, View source) {
    this.target = target;

    View view;
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.activity_relation_ido_lv_contact, "field 'sortListView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.activity_relation_ido_sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.activity_relation_ido_dialog, "field 'dialog'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_relation_ido_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.filter_dit = Utils.findRequiredViewAsType(source, R.id.activity_relation_ido_filter_edit, "field 'filter_dit'", EditTextWithDel.class);
    // No cast is needed here because only a click listener is attached, not a field.
    view = Utils.findRequiredView(source, R.id.activity_relation_ido_rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_relation_ido_rl_save, "method 'onViewClicked'");
    saveView = view;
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
    RelationIdoActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.recyclerView = null;
    target.filter_dit = null;

    // Each listener captures the activity, so detaching it releases the reference held by the
    // view.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
