/*
 * Binds TopicActivity's close image, title texts, refresh layout and list from a root view with
 * ButterKnife. A debounced tap on the close image goes to onViewClicked. unbind clears those
 * fields and detaches the listener, and a second call throws.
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

public class TopicActivity_ViewBinding implements Unbinder {
  private TopicActivity target;

  private View imageCloseView;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // Looks views up under the window's decor view, which needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, because TopicActivity switches on its id. Here that view is
        // always the close image.
        target.onViewClicked(p0);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup throws an exception naming the field if activity_topic lacks the id or holds a
    // view of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_topic_smart_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_topic_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // The null target left by a first unbind makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener keeps a late tap from reaching the released activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
