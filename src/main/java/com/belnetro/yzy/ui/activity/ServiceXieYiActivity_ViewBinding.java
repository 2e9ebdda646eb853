/*
 * Finds the agreement list screen's close button, title text and RecyclerView in a root view,
 * assigns them to the activity's fields, and forwards close-button taps with the tapped view to
 * onViewClicked(View). The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields and the listener, and throws if it is run a second time.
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

public class ServiceXieYiActivity_ViewBinding implements Unbinder {
  private ServiceXieYiActivity target;

  private View imageCloseView;

  @UiThread
  public ServiceXieYiActivity_ViewBinding(ServiceXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceXieYiActivity_ViewBinding(final ServiceXieYiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets the activity's switch on view ids choose the close action.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_xieyi_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceXieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind fails the null check above.
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listener stops the button from holding the anonymous listener that refers to
    // the activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
