/*
 * Binds MyCollectionActivity's four view fields and its close-button click to views found under a
 * root view, and undoes both in unbind. Every lookup is required and fails when its view is
 * missing, so the layout must already be inflated when this is constructed. unbind may run only
 * once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity activity;

  private View closeView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity activity) {
    // The window's decor view is the root, so the whole activity layout is searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    activity.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    closeView = view;
    // Clicks go to onViewClicked through a debouncing listener, which ignores further taps until
    // it re-enables itself on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked();
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_my_collection_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_my_collection_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity activity = this.activity;
    // A second unbind throws, because the first call clears activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.imageClose = null;
    activity.tvTitle = null;
    activity.smartRefreshLayout = null;
    activity.mRecyclerView = null;

    // Removing the listener stops the close view from referring back to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
