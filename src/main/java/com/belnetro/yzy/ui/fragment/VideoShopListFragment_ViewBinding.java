/*
 * Connects VideoShopListFragment's recyclerView field to the view with the matching id under the
 * given root view, and sets it back to null on unbind. unbind may be called only once; a second
 * call throws IllegalStateException.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class VideoShopListFragment_ViewBinding implements Unbinder {
  private VideoShopListFragment target;

  @UiThread
  public VideoShopListFragment_ViewBinding(VideoShopListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_detail_fratment_start_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
