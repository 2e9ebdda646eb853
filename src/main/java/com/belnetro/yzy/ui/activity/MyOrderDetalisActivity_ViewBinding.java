/*
 * Looks up each view the order-detail screen needs, either from the activity's window or from a
 * given root view, and stores it in the activity's fields. It also routes taps on the close image
 * to the activity's onViewClicked through a debouncing listener. The constructor must run after
 * the layout is inflated, because every lookup is required and fails if its id is absent. unbind
 * reverses the work: it nulls each field, detaches the click listener and clears its own target,
 * so it can run only once.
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

import cn.iwgang.countdownview.CountdownView;

import com.belnetro.yzy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderDetalisActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind treats null here as the sign that
   * bindings were already cleared.
   */
  private MyOrderDetalisActivity target;

  /**
   * Kept apart from target.imageClose so that unbind can still remove the listener after it has
   * already nulled the activity's field.
   */
  private View imageCloseView;

  @UiThread
  public MyOrderDetalisActivity_ViewBinding(MyOrderDetalisActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity
    // hierarchy, title bar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetalisActivity_ViewBinding(final MyOrderDetalisActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so dropping any of these ids from the layout fails
    // here at bind time rather than later.
    target.rl_haiguan_tip = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_rl, "field 'rl_haiguan_tip'", RelativeLayout.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_ll_msg, "field 'll_msg'", LinearLayout.class);
    target.tv_id_card_name = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_tv_name, "field 'tv_id_card_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.submit_shenfenzheng_tip_tv_id_card, "field 'tv_id_card'", TextView.class);
    // The close image is first found as a plain View, because that one reference is both cast into
    // the field and given the click listener.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    // Ids come from three R classes (this app's, the common module's and the base module's), so
    // the bound layout must include views from all three.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.txtOrderType = Utils.findRequiredViewAsType(source, R.id.txt_order_type, "field 'txtOrderType'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.linerOrderType = Utils.findRequiredViewAsType(source, R.id.liner_order_type, "field 'linerOrderType'", LinearLayout.class);
    target.txtConsignee = Utils.findRequiredViewAsType(source, R.id.txt_addressname, "field 'txtConsignee'", TextView.class);
    target.txtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.txt_addressphone, "field 'txtConsigneePhone'", TextView.class);
    target.txtConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtConsigneeAddress'", TextView.class);
    target.linerAddress = Utils.findRequiredViewAsType(source, R.id.liner_address, "field 'linerAddress'", LinearLayout.class);
    target.txtAddAddress = Utils.findRequiredViewAsType(source, R.id.txt_add_address, "field 'txtAddAddress'", TextView.class);
    target.relalayoutAddAddress = Utils.findRequiredViewAsType(source, R.id.relalayout_add_address, "field 'relalayoutAddAddress'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtCanceloder = Utils.findRequiredViewAsType(source, R.id.txt_canceloder, "field 'txtCanceloder'", TextView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
    target.txtRemind = Utils.findRequiredViewAsType(source, R.id.txt_remind, "field 'txtRemind'", TextView.class);
    target.txtLogistics = Utils.findRequiredViewAsType(source, R.id.txt_logistics, "field 'txtLogistics'", TextView.class);
    target.txtGoodreceipt = Utils.findRequiredViewAsType(source, R.id.txt_goodreceipt, "field 'txtGoodreceipt'", TextView.class);
    target.txtGoEvaluate = Utils.findRequiredViewAsType(source, R.id.txt_waitingApprise, "field 'txtGoEvaluate'", TextView.class);
    target.txtRetainage = Utils.findRequiredViewAsType(source, R.id.txt_retainage, "field 'txtRetainage'", TextView.class);
    target.txtDeloder = Utils.findRequiredViewAsType(source, R.id.txt_deloder, "field 'txtDeloder'", TextView.class);
    target.txtCloseOrder = Utils.findRequiredViewAsType(source, R.id.txt_close_order, "field 'txtCloseOrder'", TextView.class);
    target.linerOrderset = Utils.findRequiredViewAsType(source, R.id.liner_orderset, "field 'linerOrderset'", LinearLayout.class);
    target.txtEditAddress = Utils.findRequiredViewAsType(source, R.id.txt_edit_address, "field 'txtEditAddress'", TextView.class);
    target.tv_shenqingtuikuang = Utils.findRequiredViewAsType(source, R.id.txt_shenqingtuikuan, "field 'tv_shenqingtuikuang'", TextView.class);
    target.tv_dengdaituikuan = Utils.findRequiredViewAsType(source, R.id.tv_dengdaituikuan, "field 'tv_dengdaituikuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetalisActivity target = this.target;
    // A second call throws here because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity holds no view references after unbinding.
    target.rl_haiguan_tip = null;
    target.ll_msg = null;
    target.tv_id_card_name = null;
    target.tv_id_card = null;
    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.txtOrderType = null;
    target.countdownView = null;
    target.linerOrderType = null;
    target.txtConsignee = null;
    target.txtConsigneePhone = null;
    target.txtConsigneeAddress = null;
    target.linerAddress = null;
    target.txtAddAddress = null;
    target.relalayoutAddAddress = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.view = null;
    target.txtCanceloder = null;
    target.txtCancel = null;
    target.txtPay = null;
    target.txtRemind = null;
    target.txtLogistics = null;
    target.txtGoodreceipt = null;
    target.txtGoEvaluate = null;
    target.txtRetainage = null;
    target.txtDeloder = null;
    target.txtCloseOrder = null;
    target.linerOrderset = null;
    target.txtEditAddress = null;
    target.tv_shenqingtuikuang = null;
    target.tv_dengdaituikuan = null;

    // Removing the listener frees the view from the anonymous listener, which captures the
    // activity and would otherwise keep it reachable.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
