/*
 * Binds the close image, title texts, right-hand image, top bar, list, segment tabs and refresh
 * layout of a SupportListactivity screen with ButterKnife. A debounced tap on the close image
 * calls the activity's onViewClicked. The ids come from three R classes: the common module's,
 * module_base's and the app's. unbind clears the fields and detaches the listener, and it throws
 * if called twice.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.obbedex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupportListactivity_ViewBinding implements Unbinder {
  private SupportListactivity target;

  private View imageCloseView;

  @UiThread
  public SupportListactivity_ViewBinding(SupportListactivity target) {
    // The decor view serves as the lookup root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportListactivity_ViewBinding(final SupportListactivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R is the imported common-module R, so image_close and right_img resolve
    // there. The other ids name their module's R in full.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onViewClicked. The clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // If any of these ids is missing or has the wrong view type, binding throws an exception that
    // names the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportListactivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.leftTxt = null;
    target.refreshLayout = null;

    // Removes the click listener so the released activity can no longer be called back.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
