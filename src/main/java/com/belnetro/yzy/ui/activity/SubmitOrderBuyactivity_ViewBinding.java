/*
 * Connects SubmitOrderBuyactivity's views for Butter Knife. It looks up the id-card notice, title
 * bar, goods list, total price, submit button and address views and stores each in the activity's
 * field. The close and submit views get debounced click listeners that both call onViewClicked
 * with the clicked view, so that method must tell the two apart. unbind nulls every field and
 * detaches both listeners, and it can run only once per instance.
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

public class SubmitOrderBuyactivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it is what makes a second unbind throw.
   */
  private SubmitOrderBuyactivity target;

  /**
   * Saved only so unbind can remove the close view's listener.
   */
  private View imageCloseView;

  /**
   * Holds the view found under confirmorder_activity_tv, kept so unbind can remove its listener.
   */
  private View txtGoView;

  @UiThread
  public SubmitOrderBuyactivity_ViewBinding(SubmitOrderBuyactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderBuyactivity_ViewBinding(final SubmitOrderBuyactivity target, View source) {
    this.target = target;

    View view;
    // The id-card notice views are bound first; all are required, so a layout without any one of
    // them fails here with that field named.
    target.rl_haiguan_tip = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_rl, "field 'rl_haiguan_tip'", RelativeLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_ll_msg, "field 'll_msg'", LinearLayout.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_rl_add, "field 'rl_add'", RelativeLayout.class);
    target.tv_id_card_name = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_tv_name, "field 'tv_id_card_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_tv_id_card, "field 'tv_id_card'", TextView.class);
    // The close and right-image ids come from com.obbedex.common.R and the rest from the app's R;
    // each must be present in this activity's inflated layout.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished, so
    // a double tap on close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    // The title id comes from module_base's R, unlike the ids around it.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtAllprice = Utils.findRequiredViewAsType(source, R.id.txt_allprice, "field 'txtAllprice'", TextView.class);
    // The txtGo field is bound to the confirmorder_activity_tv id, so renaming that id in the
    // layout means updating both this lookup and the cast below.
    view = Utils.findRequiredView(source, R.id.confirmorder_activity_tv, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, R.id.confirmorder_activity_tv, "field 'txtGo'", TextView.class);
    txtGoView = view;
    // The submit button is debounced the same way, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The filled-address views and the add-address prompt are both required and bound, whichever
    // of them the screen shows.
    target.Consignee = Utils.findRequiredViewAsType(source, R.id.txt_addressname, "field 'Consignee'", TextView.class);
    target.ConsigneePhone = Utils.findRequiredViewAsType(source, R.id.txt_addressphone, "field 'ConsigneePhone'", TextView.class);
    target.ConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'ConsigneeAddress'", TextView.class);
    target.linerAddress = Utils.findRequiredViewAsType(source, R.id.liner_address, "field 'linerAddress'", LinearLayout.class);
    target.txtAddAddress = Utils.findRequiredViewAsType(source, R.id.txt_add_address, "field 'txtAddAddress'", TextView.class);
    target.relalayoutAddAddress = Utils.findRequiredViewAsType(source, R.id.relalayout_add_address, "field 'relalayoutAddAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderBuyactivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.recyclerView = null;
    target.txtAllprice = null;
    target.txtGo = null;
    target.Consignee = null;
    target.ConsigneePhone = null;
    target.ConsigneeAddress = null;
    target.linerAddress = null;
    target.txtAddAddress = null;
    target.relalayoutAddAddress = null;

    // Listeners are removed so the stored views no longer call into the activity after unbinding.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    txtGoView.setOnClickListener(null);
    txtGoView = null;
  }
}
