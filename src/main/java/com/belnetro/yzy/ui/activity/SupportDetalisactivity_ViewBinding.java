/*
 * Binds the views of a SupportDetalisactivity screen into that activity's fields with ButterKnife,
 * and wires the close image to the activity's onViewClicked. The constructor looks up every view
 * from one root view and keeps the close view so that its listener can be removed later. unbind
 * sets the activity's view fields back to null and may run once; a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class SupportDetalisactivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private SupportDetalisactivity target;

  /**
   * Held only so that unbind can detach the click listener set below.
   */
  private View imageCloseView;

  @UiThread
  public SupportDetalisactivity_ViewBinding(SupportDetalisactivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportDetalisactivity_ViewBinding(final SupportDetalisactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view is not of the given class. A layout that drops one of these ids therefore fails
    // here rather than later.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // The close image id comes from the common module's R, unlike the other ids here, so the
    // layout must contain that shared id.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.relaClose = Utils.findRequiredViewAsType(source, R.id.rela_close, "field 'relaClose'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.iamgeCart = Utils.findRequiredViewAsType(source, R.id.iamge_cart, "field 'iamgeCart'", ImageView.class);
    target.relaCart = Utils.findRequiredViewAsType(source, R.id.rela_cart, "field 'relaCart'", RelativeLayout.class);
    target.iamgeShaer = Utils.findRequiredViewAsType(source, R.id.iamge_shaer, "field 'iamgeShaer'", ImageView.class);
    target.relaShaer = Utils.findRequiredViewAsType(source, R.id.rela_shaer, "field 'relaShaer'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", LinearLayout.class);
    target.txtCollectNum = Utils.findRequiredViewAsType(source, R.id.txt_collectNum, "field 'txtCollectNum'", TextView.class);
    target.linerCollection = Utils.findRequiredViewAsType(source, R.id.liner_collection, "field 'linerCollection'", LinearLayout.class);
    target.linerBottom = Utils.findRequiredViewAsType(source, R.id.liner_bottom, "field 'linerBottom'", LinearLayout.class);
    target.ll_big_layout = Utils.findRequiredViewAsType(source, R.id.ll_support_big_layout, "field 'll_big_layout'", LinearLayout.class);
    target.tv_go_new = Utils.findRequiredViewAsType(source, R.id.txt_support_go_new, "field 'tv_go_new'", TextView.class);
    target.tv_card_new = Utils.findRequiredViewAsType(source, R.id.txt_support_addcart_new, "field 'tv_card_new'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDetalisactivity target = this.target;
    // Stops a second unbind from running after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.imageClose = null;
    target.relaClose = null;
    target.tabLayout = null;
    target.iamgeCart = null;
    target.relaCart = null;
    target.iamgeShaer = null;
    target.relaShaer = null;
    target.topTitle = null;
    target.txtCollectNum = null;
    target.linerCollection = null;
    target.linerBottom = null;
    target.ll_big_layout = null;
    target.tv_go_new = null;
    target.tv_card_new = null;

    // Detaching the listener stops the anonymous class from calling into the released activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
