/*
 * Wires the views of an inflated support layout into a SupportFragment's fields and attaches one
 * click handler, then undoes all of it on request. The constructor looks up each view by resource
 * id under the given root and assigns it to the matching fragment field, failing fast if any view
 * is absent or of the wrong type. Only the see_phb view gets a listener, and that view is also
 * held in this object so unbind can detach the listener after the fragment's fields are cleared.
 * The constructor must run once before unbind, and unbind may run only once.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.view.popwindow.ObservableScrollView;
import com.lzy.widget.PullZoomView;
import com.youth.banner.Banner;

/**
 * Implements Butterknife's Unbinder, so the fragment can keep this object and call unbind when its
 * view is torn down.
 */
public class SupportFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private SupportFragment target;

  /**
   * Kept apart from target.seePhb because unbind nulls the fragment fields first and still needs
   * this view to remove its listener.
   */
  private View seePhbView;

  @UiThread
  public SupportFragment_ViewBinding(final SupportFragment target, View source) {
    this.target = target;

    View view;
    // The fragment field is named banner while its view id is ss_zoom; the quoted description is
    // only used in the error message when the lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.ss_zoom, "field 'banner'", Banner.class);
    target.iamgeTime = Utils.findRequiredViewAsType(source, R.id.iamge_time, "field 'iamgeTime'", ImageView.class);
    target.txtShopstate = Utils.findRequiredViewAsType(source, R.id.txt_shopstate, "field 'txtShopstate'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.ssHeader = Utils.findRequiredViewAsType(source, R.id.ss_header, "field 'ssHeader'", RelativeLayout.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtPriceSection = Utils.findRequiredViewAsType(source, R.id.txt_price_section, "field 'txtPriceSection'", TextView.class);
    target.txtSell = Utils.findRequiredViewAsType(source, R.id.txt_sell, "field 'txtSell'", TextView.class);
    target.textFb = Utils.findRequiredViewAsType(source, R.id.text_fb, "field 'textFb'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txtYcje = Utils.findRequiredViewAsType(source, R.id.txt_ycje, "field 'txtYcje'", TextView.class);
    target.txtMbje = Utils.findRequiredViewAsType(source, R.id.txt_mbje, "field 'txtMbje'", TextView.class);
    target.textLinerSupport = Utils.findRequiredViewAsType(source, R.id.text_liner_support, "field 'textLinerSupport'", LinearLayout.class);
    target.txtInitiator = Utils.findRequiredViewAsType(source, R.id.txt_initiator, "field 'txtInitiator'", TextView.class);
    target.txtInitiatorName = Utils.findRequiredViewAsType(source, R.id.txt_initiator_name, "field 'txtInitiatorName'", TextView.class);
    target.iamgeInitiatorHead = Utils.findRequiredViewAsType(source, R.id.iamge_initiator_head, "field 'iamgeInitiatorHead'", ImageView.class);
    target.txtInititime = Utils.findRequiredViewAsType(source, R.id.txt_inititime, "field 'txtInititime'", TextView.class);
    target.txtInitiatorTime = Utils.findRequiredViewAsType(source, R.id.txt_initiator_time, "field 'txtInitiatorTime'", TextView.class);
    target.txtRanking = Utils.findRequiredViewAsType(source, R.id.txt_ranking, "field 'txtRanking'", TextView.class);
    // Found untyped first so the same View can be cast for the field, stored for unbind and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.see_phb, "field 'seePhb' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.seePhb = Utils.castView(view, R.id.see_phb, "field 'seePhb'", TextView.class);
    seePhbView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has
    // re-enabled it, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the constructor parameter captured by the closure rather than this.target, so it
        // still reaches the fragment after unbind nulls the field, but unbind removes the listener
        // first.
        target.onViewClicked();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The scroll container is bound from the ss_content id into the obScrolview field.
    target.obScrolview = Utils.findRequiredViewAsType(source, R.id.ss_content, "field 'obScrolview'", ObservableScrollView.class);
    target.pzv = Utils.findRequiredViewAsType(source, R.id.pzv, "field 'pzv'", PullZoomView.class);
    target.iamgeFirst = Utils.findRequiredViewAsType(source, R.id.iamge_first, "field 'iamgeFirst'", ImageView.class);
    target.iamgeRich = Utils.findRequiredViewAsType(source, R.id.iamge_rich, "field 'iamgeRich'", ImageView.class);
    target.iamgeEnd = Utils.findRequiredViewAsType(source, R.id.iamge_end, "field 'iamgeEnd'", ImageView.class);
    target.iamgeGrade = Utils.findRequiredViewAsType(source, R.id.iamge_grade, "field 'iamgeGrade'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.suport_fragmenet_iamge_head, "field 'iv_head'", ImageView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.suport_fragmenet_iamge_grade, "field 'iv_grade'", ImageView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.suport_fragmenet_tv_business_name, "field 'tv_business_name'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.suport_fragmenet_iv_follow, "field 'iv_follow'", ImageView.class);
    target.tv_shop_and_activity = Utils.findRequiredViewAsType(source, R.id.suport_fragmenet_tv_shop_and_activity, "field 'tv_shop_and_activity'", TextView.class);
    target.tv_guanlian = Utils.findRequiredViewAsType(source, R.id.fragment_support_detail_ido_tv_guanlian, "field 'tv_guanlian'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_support_detail_ido_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportFragment target = this.target;
    // Guards against a second unbind, since this.target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so a failure partway still marks the bindings as released.
    this.target = null;

    target.banner = null;
    target.iamgeTime = null;
    target.txtShopstate = null;
    target.countdownView = null;
    target.ssHeader = null;
    target.txtShopName = null;
    target.txtPriceSection = null;
    target.txtSell = null;
    target.textFb = null;
    target.progressbar = null;
    target.txtYcje = null;
    target.txtMbje = null;
    target.textLinerSupport = null;
    target.txtInitiator = null;
    target.txtInitiatorName = null;
    target.iamgeInitiatorHead = null;
    target.txtInititime = null;
    target.txtInitiatorTime = null;
    target.txtRanking = null;
    target.seePhb = null;
    target.webView = null;
    target.obScrolview = null;
    target.pzv = null;
    target.iamgeFirst = null;
    target.iamgeRich = null;
    target.iamgeEnd = null;
    target.iamgeGrade = null;
    target.iv_head = null;
    target.iv_grade = null;
    target.tv_business_name = null;
    target.iv_follow = null;
    target.tv_shop_and_activity = null;
    target.tv_guanlian = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's hold on the fragment captured through
    // the constructor parameter, so the fragment can be collected after its views outlive it.
    seePhbView.setOnClickListener(null);
    seePhbView = null;
  }
}
