/*
 * Binds SoleFirstStartActivity's title bar, header text, video player, pager and tab views into
 * its fields by id, and clears them on unbind. No click listeners are attached here; the activity
 * sets those itself in initView. The one-argument constructor searches the window's decor view, so
 * the content view must be set before it runs.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbedex.common.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class SoleFirstStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it first, so a second call throws.
   */
  private SoleFirstStartActivity target;

  @UiThread
  public SoleFirstStartActivity_ViewBinding(SoleFirstStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoleFirstStartActivity_ViewBinding(SoleFirstStartActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the string names
    // the field in that error.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'iv_right'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.sole_first_head_tv_time, "field 'tv_time'", TextView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.sole_first_head_tv_see, "field 'tv_see'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.sole_first_head_view_videoplayer_standard, "field 'videoPlayer'", JCVideoPlayerStandard.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_sole_fist_start_vp, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_sole_fist_start_tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoleFirstStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; any later use of them sees
    // null.
    target.imageClose = null;
    target.tvTitle = null;
    target.iv_right = null;
    target.tv_time = null;
    target.tv_see = null;
    target.videoPlayer = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
