/*
 * Connects MyBeanActivity's view fields to views found under a root view, and clears them in
 * unbind. The close image is the only view with a click listener, and that listener calls the
 * activity's no-argument onViewClicked. Unqualified R ids come from the imported
 * com.obbedex.common.R, while other ids are written with their full package.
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

public class MyBeanActivity_ViewBinding implements Unbinder {
  private MyBeanActivity target;

  private View view2131296819;

  @UiThread
  public MyBeanActivity_ViewBinding(MyBeanActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBeanActivity_ViewBinding(final MyBeanActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills the imageClose field and receives the click listener, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    view2131296819 = view;
    // Debouncing drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so this activity does not choose an action by view
        // id.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing under the root or the view is not of the requested
    // type, so a layout mismatch fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.txtMyBean = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_my_bean, "field 'txtMyBean'", TextView.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBeanActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are set back to null so the activity no longer holds its views.
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.txtMyBean = null;
    target.leftTxt = null;
    target.refreshLayout = null;

    // Only the close image had a listener, so only that one needs to be removed.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
