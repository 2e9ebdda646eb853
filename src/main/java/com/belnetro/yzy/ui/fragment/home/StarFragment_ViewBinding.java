/*
 * Looks up StarFragment's five views by id and stores them in its fields, then nulls them on
 * unbind. The ids come from three R classes, matching the fragment's annotations. No listeners are
 * set, so unbind only clears the fields and the target.
 */
package com.belnetro.yzy.ui.fragment.home;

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

public class StarFragment_ViewBinding implements Unbinder {
  private StarFragment target;

  @UiThread
  public StarFragment_ViewBinding(StarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the layout must contain all
    // five ids.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.iv_fab = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.star_fragment_fab, "field 'iv_fab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.iv_fab = null;
  }
}
