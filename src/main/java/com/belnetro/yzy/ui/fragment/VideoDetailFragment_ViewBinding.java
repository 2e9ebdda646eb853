/*
 * Connects VideoDetailFragment's three annotated view fields to the views with matching ids under
 * the given root view, and sets them back to null on unbind.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_video_detail_webView, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_video_detail_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.recyclerView = null;
    target.tv_title = null;
  }
}
