/*
 * Binds the views of a class search result screen to fields of its activity and routes taps on the
 * close image to the activity's handler. The constructor finds and casts each view under a root
 * view and stores it in the activity. unbind later clears those fields and removes the listener.
 * Binding must come after the layout is set, and unbind may run only once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassSearchResultActivity_ViewBinding implements Unbinder {
  private ClassSearchResultActivity target;

  /**
   * The clickable view is kept apart from the activity's field so that unbind can still remove its
   * listener after the activity's fields are nulled.
   */
  private View imageCloseView;

  @UiThread
  public ClassSearchResultActivity_ViewBinding(ClassSearchResultActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSearchResultActivity_ViewBinding(final ClassSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // This throws if no view with this id exists under source; the message names both the field
    // and the handler for that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener ignores taps that come too soon after one it has just handled, so a
    // quick burst of taps triggers the close action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SmartRefreshLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.SmartRefreshLayout, "field 'SmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSearchResultActivity target = this.target;
    // target is nulled just below, so a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.SmartRefreshLayout = null;

    // The anonymous listener holds the activity, so it is removed to stop the view keeping the
    // activity reachable.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
