/*
 * Binds CommentFragment's tag layout, comment list and refresh layout fields from its view. unbind
 * nulls those fields again, and calling unbind a second time throws.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is looked up by a literal id instead of a named R constant.
    target.smartLayout = Utils.findRequiredViewAsType(source, 2131297302, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;
    target.recyclerView = null;
    target.smartLayout = null;
  }
}
