/*
 * Fills the fragment's seven @BindView fields by finding each id in the inflated layout and
 * checking its view type, then clears them again on unbind. The fragment reaches this through
 * ButterKnife.bind in onCreateView.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IdoViewPagerFragment_ViewBinding implements Unbinder {
  private IdoViewPagerFragment target;

  @UiThread
  public IdoViewPagerFragment_ViewBinding(IdoViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_introduction = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_ll_introduction, "field 'll_introduction'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_tv_name, "field 'tv_name'", TextView.class);
    target.tv_other_name = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_tv_other_name, "field 'tv_other_name'", TextView.class);
    target.tv_out = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_tv_out, "field 'tv_out'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_tv_birthday, "field 'tv_birthday'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.sl_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdoViewPagerFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to its views once the view is destroyed.
    target.recyclerView = null;
    target.ll_introduction = null;
    target.tv_name = null;
    target.tv_other_name = null;
    target.tv_out = null;
    target.tv_birthday = null;
    target.smartLayout = null;
  }
}
