/*
 * Connects PayActivity's view fields to views in its layout and sends clicks on six of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id under the source
 * view, casts it to the field's type and stores it on the activity. For each of the six clickable
 * views it also keeps the view here, so that unbind can detach its listener. unbind nulls every
 * bound field and listener; it can run once per binding, and a second call throws.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.obbedex.common.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; set to null there, so a second unbind can be detected and
   * rejected.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared; the other five view fields serve the same purpose.
   */
  private View imageCloseView;

  private View alipayView;

  private View linerAlipayView;

  private View wxpayView;

  private View linerWxpayView;

  private View txtGoView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Binds against the window's decor view, so the activity's content must already be inflated or
    // the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks. All six clickable views share
    // onViewClicked, so the handler must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids come from three resource classes (module_base, the app, and the imported common R), and
    // every one must resolve to a view in the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.txtPayPrice = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_pay_price, "field 'txtPayPrice'", TextView.class);
    // The Alipay checkbox and its surrounding row each get a listener calling the same handler, so
    // tapping either one reaches onViewClicked; the WeChat pair below is wired the same way.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.alipay, "field 'alipay' and method 'onViewClicked'");
    target.alipay = Utils.castView(view, com.belnetro.yzy.R.id.alipay, "field 'alipay'", CheckBox.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_alipay, "field 'linerAlipay' and method 'onViewClicked'");
    target.linerAlipay = Utils.castView(view, com.belnetro.yzy.R.id.liner_alipay, "field 'linerAlipay'", LinearLayout.class);
    linerAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.wxpay, "field 'wxpay' and method 'onViewClicked'");
    target.wxpay = Utils.castView(view, com.belnetro.yzy.R.id.wxpay, "field 'wxpay'", CheckBox.class);
    wxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_wxpay, "field 'linerWxpay' and method 'onViewClicked'");
    target.linerWxpay = Utils.castView(view, com.belnetro.yzy.R.id.liner_wxpay, "field 'linerWxpay'", LinearLayout.class);
    linerWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, com.belnetro.yzy.R.id.txt_go, "field 'txtGo'", TextView.class);
    txtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown view is bound without a click listener, so unbind only nulls the field.
    target.countdownView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.countdownView, "field 'countdownView'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // The guard makes unbind single-use; the target is cleared before the fields so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.txtPayPrice = null;
    target.alipay = null;
    target.linerAlipay = null;
    target.wxpay = null;
    target.linerWxpay = null;
    target.txtGo = null;
    target.countdownView = null;

    // Each anonymous listener captures the target, so it is removed from its view as well as the
    // view being released.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    linerAlipayView.setOnClickListener(null);
    linerAlipayView = null;
    wxpayView.setOnClickListener(null);
    wxpayView = null;
    linerWxpayView.setOnClickListener(null);
    linerWxpayView = null;
    txtGoView.setOnClickListener(null);
    txtGoView = null;
  }
}
