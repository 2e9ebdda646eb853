/*
 * Binds the four view fields of NewDuJiaShouFaActivity to views found by id under a root view, and
 * sets them back to null on unbind. The lookups draw ids from three different R classes, and the
 * activity reads them through the same field names. Construct it after the activity's layout is in
 * place, then call unbind once when the views are no longer needed.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewDuJiaShouFaActivity_ViewBinding implements Unbinder {
  private NewDuJiaShouFaActivity target;

  @UiThread
  public NewDuJiaShouFaActivity_ViewBinding(NewDuJiaShouFaActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDuJiaShouFaActivity_ViewBinding(NewDuJiaShouFaActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'iv_close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_new_dujia_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_new_dujia_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDuJiaShouFaActivity target = this.target;
    // Setting this.target to null first means a second unbind call throws here instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
