/*
 * Binds HotTopicDetailActivity's annotated view fields and click handler through ButterKnife. The
 * constructor finds each required view in the source tree, assigns it to the activity, and
 * attaches debouncing click listeners that all call onViewClicked. unbind undoes this once by
 * nulling the fields and detaching the listeners; a second call throws. The one-argument
 * constructor uses the activity window's decor view as the source.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.CustomTabWang;
import com.belnetro.yzy.view.popwindow.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HotTopicDetailActivity target;

  /**
   * These three fields keep the clicked views so unbind can remove the listeners set on them.
   */
  private View view2131296720;

  private View view2131296355;

  private View view2131296360;

  @UiThread
  public HotTopicDetailActivity_ViewBinding(HotTopicDetailActivity target) {
    // Searches the whole window from its decor view, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopicDetailActivity_ViewBinding(final HotTopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.activity_hot_topic_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_hot_topic_detail_smart_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_hot_topic_detail_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.obScrolview = Utils.findRequiredViewAsType(source, R.id.activity_hot_topic_detail_ob_scrolview, "field 'obScrolview'", ObservableScrollView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.activity_hot_topic_detail_ll_title, "field 'll_title'", LinearLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.activity_hot_topic_detail_mytab, "field 'myTab'", CustomTabWang.class);
    // iv_release is both a field and a click target, so it is found once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'iv_release' and method 'onViewClicked'");
    target.iv_release = Utils.castView(view, R.id.iv_release, "field 'iv_release'", ImageView.class);
    view2131296720 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_hot_topic_detail_image_close, "method 'onViewClicked'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_hot_topic_detail_right_img, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicDetailActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.obScrolview = null;
    target.ll_title = null;
    target.myTab = null;
    target.iv_release = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
