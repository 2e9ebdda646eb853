/*
 * Looks up the views of the commodity evaluation layout and stores them in
 * CommodityEvaluationActivity fields, then wires four clickable images. The close image goes to
 * onViewClicked, and the three rating images go to onViewClicked1. Each handler receives the
 * clicked view, so it can tell the sources apart. Ids are drawn from three R classes: the imported
 * common one, the app's own, and the base module's. The layout must therefore contain each view
 * under that module's id. Construction needs the layout already set, and unbind may run only once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class CommodityEvaluationActivity_ViewBinding implements Unbinder {
  private CommodityEvaluationActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View imageCloseView;

  private View iamgeVeryGoodView;

  private View iamgeGoodView;

  private View iamgeNoGoodView;

  @UiThread
  public CommodityEvaluationActivity_ViewBinding(CommodityEvaluationActivity target) {
    // The decor view serves as the lookup root, so this constructor must run after the layout is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityEvaluationActivity_ViewBinding(final CommodityEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // The unqualified R here is the imported common module's. So image_close and right_img resolve
    // there, while the other ids are written fully qualified.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    // tv_title comes from the base module's R, a third id source besides the common and app
    // classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.iamgeShop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_shop, "field 'iamgeShop'", ImageView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_content, "field 'editContent'", EditText.class);
    target.iamgeRecycler = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'iamgeRecycler'", RecyclerView.class);
    // All three rating images share onViewClicked1, so the handler must tell them apart by the id
    // of the view it receives.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iamge_very_good, "field 'iamgeVeryGood' and method 'onViewClicked1'");
    target.iamgeVeryGood = Utils.castView(view, com.belnetro.yzy.R.id.iamge_very_good, "field 'iamgeVeryGood'", ImageView.class);
    iamgeVeryGoodView = view;
    // Rapid repeated taps are debounced before onViewClicked1 runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.txtVeryGood = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_very_good, "field 'txtVeryGood'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iamge_good, "field 'iamgeGood' and method 'onViewClicked1'");
    target.iamgeGood = Utils.castView(view, com.belnetro.yzy.R.id.iamge_good, "field 'iamgeGood'", ImageView.class);
    iamgeGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    target.txtGood = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_good, "field 'txtGood'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iamge_no_good, "field 'iamgeNoGood' and method 'onViewClicked1'");
    target.iamgeNoGood = Utils.castView(view, com.belnetro.yzy.R.id.iamge_no_good, "field 'iamgeNoGood'", ImageView.class);
    iamgeNoGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked1(v);
      }
    });
    // The rating labels are bound as plain fields with no listener. Only the images respond to
    // clicks.
    target.txtNoGood = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_no_good, "field 'txtNoGood'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target into a local and marks the binding cleared before anything else. A second
    // unbind then fails instead of clearing fields twice.
    CommodityEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields releases its references to the layout's views.
    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.iamgeShop = null;
    target.txtShopName = null;
    target.editContent = null;
    target.iamgeRecycler = null;
    target.iamgeVeryGood = null;
    target.txtVeryGood = null;
    target.iamgeGood = null;
    target.txtGood = null;
    target.iamgeNoGood = null;
    target.txtNoGood = null;

    // Each listener holds the activity, so it is removed from every clickable view. Otherwise a
    // view that lives on would keep the activity reachable and could still call its handlers.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    iamgeVeryGoodView.setOnClickListener(null);
    iamgeVeryGoodView = null;
    iamgeGoodView.setOnClickListener(null);
    iamgeGoodView = null;
    iamgeNoGoodView.setOnClickListener(null);
    iamgeNoGoodView = null;
  }
}
