/*
 * Connects EntertainmentlFragment's view fields to the views of its inflated layout and sends taps
 * on the search image and the idol header to the fragment's onViewClicked. The constructor fills
 * each field by id and fails at once if a required view is missing or has another type. unbind
 * clears those fields and both listeners, and it throws if run twice.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.CustomTabWang;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class EntertainmentlFragment_ViewBinding implements Unbinder {
  private EntertainmentlFragment target;

  /**
   * Kept so that unbind can detach the listener after the matching fragment field has been
   * cleared.
   */
  private View rightImgView;

  /**
   * The idol header has no field in the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View idoView;

  @UiThread
  public EntertainmentlFragment_ViewBinding(final EntertainmentlFragment target, View source) {
    this.target = target;

    View view;
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // Debounced, so a repeat tap before the first is dispatched is dropped. Both listeners call
    // the one onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.head_recycleview = Utils.findRequiredViewAsType(source, R.id.entertainmentl_head_recyclerView, "field 'head_recycleview'", RecyclerView.class);
    target.carouselBanner = Utils.findRequiredViewAsType(source, R.id.entertainmentl_head_banner, "field 'carouselBanner'", Banner.class);
    target.tab_recyclerview = Utils.findRequiredViewAsType(source, R.id.yu_fragment_mytab, "field 'tab_recyclerview'", CustomTabWang.class);
    // Looked up only for its click, so there is no cast and no fragment field.
    view = Utils.findRequiredView(source, R.id.entertainmentl_head_rl_ido, "method 'onViewClicked'");
    idoView = view;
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
    EntertainmentlFragment target = this.target;
    // target is set to null next, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightImg = null;
    target.smartLayout = null;
    target.mViewPager = null;
    target.head_recycleview = null;
    target.carouselBanner = null;
    target.tab_recyclerview = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
    idoView.setOnClickListener(null);
    idoView = null;
  }
}
