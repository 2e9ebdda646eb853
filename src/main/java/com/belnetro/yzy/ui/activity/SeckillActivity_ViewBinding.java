/*
 * Binds the seckill screen's header and empty-state views into a SeckillActivity, and wires the
 * close image to its no-argument onViewClicked(). Ids come from several modules' R classes, so
 * each lookup names the R class that declares that id. Only the close image gets a listener, which
 * is why unbind detaches just that one view.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity target;

  private View viewImageClose;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // The decor view covers the whole window, so ids from any included layout are found as long as
    // the content view is set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout lacking image_close
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed, since the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.iamgeNoView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_no_view, "field 'iamgeNoView'", ImageView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_no_data, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillActivity target = this.target;
    // Guards against a double unbind; clearing this.target before the fields makes any later call
    // hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.iamgeNoView = null;
    target.txtNoData = null;

    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
  }
}
