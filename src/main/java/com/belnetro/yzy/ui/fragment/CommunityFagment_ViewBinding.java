/*
 * Connects the fragment's two @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in the source view and assigns it to the target; unbind
 * drops the target and nulls both fields.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFagment_ViewBinding implements Unbinder {
  private CommunityFagment target;

  @UiThread
  public CommunityFagment_ViewBinding(CommunityFagment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFagment target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLayout = null;
  }
}
