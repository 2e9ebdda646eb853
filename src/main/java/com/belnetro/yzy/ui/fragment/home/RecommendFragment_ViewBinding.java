/*
 * Binds RecommendFragment's list, refresh layout, tab label and message icon to its fields, and
 * sends clicks on the message icon and on the search background to onViewClicked. The constructor
 * fills the fields and keeps both clickable views; unbind clears the fields, removes those two
 * listeners, and may run only once.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept only so unbind can remove the listener; viewSearchBg has no fragment field at all.
   */
  private View viewIvRightMsg;

  private View viewSearchBg;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws here, so the layout must provide all six views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.tv_tab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv_tab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_iamge, "field 'iv_right_msg' and method 'onViewClicked'");
    target.iv_right_msg = Utils.castView(view, R.id.right_iamge, "field 'iv_right_msg'", ImageView.class);
    viewIvRightMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.new_recommend_search_ll_bg, "method 'onViewClicked'");
    viewSearchBg = view;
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
    RecommendFragment target = this.target;
    // Repeat calls throw, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLayout = null;
    target.tv_tab = null;
    target.iv_right_msg = null;

    // The listeners capture target, so they are removed along with the references.
    viewIvRightMsg.setOnClickListener(null);
    viewIvRightMsg = null;
    viewSearchBg.setOnClickListener(null);
    viewSearchBg = null;
  }
}
