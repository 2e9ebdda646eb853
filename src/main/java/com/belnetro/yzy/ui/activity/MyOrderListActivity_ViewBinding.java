/*
 * Binds the order-list screen's tab bar, pager and title-bar views from the activity's window or a
 * given root into the activity's fields. It also sends taps on the close image to onViewClicked
 * through a debouncing listener. unbind nulls those fields and removes the listener, and a second
 * call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View imageCloseView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // The decor view root means the lookups cover the whole window, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Found as a plain View so the same reference can be cast into imageClose and also kept in
    // imageCloseView with the listener.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // A missing id or a view of the wrong type makes these lookups throw during construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Only the first call gets past this guard, because it clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.viewPage = null;

    // Uses the saved reference, since target.imageClose was set to null a few lines above.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
