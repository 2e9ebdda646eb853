/*
 * Binds the order-submission screen's views into SubmitOrderCartActivity fields and sends clicks
 * on the close image and txtGo to its onViewClicked. The constructor looks up each view under a
 * root and stores the two clickable views in its own fields as well. Unbind clears the target
 * fields, then detaches both listeners. Bind only after the layout is in the window, and unbind at
 * most once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class SubmitOrderCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null here to detect a repeated
   * call.
   */
  private SubmitOrderCartActivity target;

  /**
   * Own reference to the image_close view, so unbind can still detach its listener after the
   * target's fields are nulled.
   */
  private View viewImageClose;

  private View viewTxtGo;

  @UiThread
  public SubmitOrderCartActivity_ViewBinding(SubmitOrderCartActivity target) {
    // Searches the whole window through the decor view; every lookup below is required, so binding
    // before setContentView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderCartActivity_ViewBinding(final SubmitOrderCartActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from three R classes (this app, com.obbedex.common, com.example.module_base). Each
    // must name the module that defines the id, or the build or the lookup fails.
    target.rl_haiguan_tip = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_rl, "field 'rl_haiguan_tip'", RelativeLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_ll_msg, "field 'll_msg'", LinearLayout.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_rl_add, "field 'rl_add'", RelativeLayout.class);
    target.tv_id_card_name = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_tv_name, "field 'tv_id_card_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_tv_id_card, "field 'tv_id_card'", TextView.class);
    // findRequiredView throws IllegalStateException with this description if the id is missing, so
    // a layout without image_close fails at bind time, not on the first click.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable runs, so a quick
    // double tap calls onViewClicked once; the clicked view is passed through so one method serves
    // both views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, which is why unbind must clear it.
        target.onViewClicked(clicked);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.Consignee = Utils.findRequiredViewAsType(source, R.id.txt_addressname, "field 'Consignee'", TextView.class);
    target.ConsigneePhone = Utils.findRequiredViewAsType(source, R.id.txt_addressphone, "field 'ConsigneePhone'", TextView.class);
    target.ConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'ConsigneeAddress'", TextView.class);
    target.linerAddress = Utils.findRequiredViewAsType(source, R.id.liner_address, "field 'linerAddress'", LinearLayout.class);
    target.txtAddAddress = Utils.findRequiredViewAsType(source, R.id.txt_add_address, "field 'txtAddAddress'", TextView.class);
    target.relalayoutAddAddress = Utils.findRequiredViewAsType(source, R.id.relalayout_add_address, "field 'relalayoutAddAddress'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtAllprice = Utils.findRequiredViewAsType(source, R.id.txt_allprice, "field 'txtAllprice'", TextView.class);
    // Fetched as a plain View first so the same object can be cast for the field, kept in
    // viewTxtGo and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'", TextView.class);
    viewTxtGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderCartActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; code reading these fields afterwards gets
    // null.
    target.rl_haiguan_tip = null;
    target.ll_msg = null;
    target.rl_add = null;
    target.tv_id_card_name = null;
    target.tv_id_card = null;
    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.Consignee = null;
    target.ConsigneePhone = null;
    target.ConsigneeAddress = null;
    target.linerAddress = null;
    target.txtAddAddress = null;
    target.relalayoutAddAddress = null;
    target.recyclerView = null;
    target.txtAllprice = null;
    target.txtGo = null;

    // Removing the listeners breaks the view-to-activity link held by the anonymous classes.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTxtGo.setOnClickListener(null);
    viewTxtGo = null;
  }
}
