/*
 * Binds four views of an InformationActivity (close image, title text, segment tab bar and view
 * pager) into its fields, then clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which is given the field name to report if the view is missing or
 * has the wrong type.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.obbedex.common.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // The ids come from three different R classes, so the layout must include views from each of
    // those modules.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_information_tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_information_view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPage = null;
  }
}
