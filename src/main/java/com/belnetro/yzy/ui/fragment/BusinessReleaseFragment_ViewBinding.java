/*
 * Binds the fragment's recyclerView and smartLayout to views found by id in its inflated layout,
 * and sets both back to null on unbind.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.belnetro.yzy.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that the binding knows which fragment's fields to clear.
   */
  private BusinessReleaseFragment target;

  @UiThread
  public BusinessReleaseFragment_ViewBinding(BusinessReleaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessReleaseFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLayout = null;
  }
}
