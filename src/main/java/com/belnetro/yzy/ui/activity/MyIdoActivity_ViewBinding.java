/*
 * Binds MyIdoActivity's header views, segment tab layout and view pager to views found under a
 * root view, and routes close-button clicks to onViewClicked. All seven lookups are required, so
 * construction fails if the layout lacks any of them. unbind clears every field and the click
 * listener, and may be called only once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obbedex.common.R;

public class MyIdoActivity_ViewBinding implements Unbinder {
  private MyIdoActivity activity;

  private View closeView;

  @UiThread
  public MyIdoActivity_ViewBinding(MyIdoActivity activity) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyIdoActivity_ViewBinding(MyIdoActivity activity, View source) {
    this.activity = activity;

    View view;
    // image_close and right_img resolve from com.obbedex.common.R, tv_title from module_base's R, and
    // the remaining ids from the app's own R.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    activity.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    closeView = view;
    // The listener is debounced, so repeated taps before it re-enables do not reach onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked();
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    activity.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    activity.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    activity.viewPage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIdoActivity activity = this.activity;
    // A second unbind throws, because the first call clears activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.imageClose = null;
    activity.tvTitle = null;
    activity.rightTxt = null;
    activity.rightImg = null;
    activity.linerTop = null;
    activity.tabLayout = null;
    activity.viewPage = null;

    // Removing the listener drops the close view's reference back to the activity, so the activity
    // can be released.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
