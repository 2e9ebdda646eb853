/*
 * Looks up the views of a CommdDetailsFragment's layout by resource id and stores each one, cast
 * to the expected type, in the matching field of the fragment. The constructor binds every field,
 * and it attaches a debounced click listener to two text views that forwards their clicks to the
 * fragment's onViewClicked. unbind later reverses all of it: it nulls every field and detaches
 * both listeners. The binding can be cleared only once. A second unbind call throws instead of
 * running again.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.view.popwindow.ObservableScrollView;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommdDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Once this is null, it also marks the binding as already
   * cleared.
   */
  private CommdDetailsFragment target;

  /**
   * Kept separately from target.seePl so that unbind can still remove this view's listener after
   * the fragment's field has been nulled.
   */
  private View viewSeePl;

  /**
   * Serves the same purpose for the ranking view as viewSeePl does for the other clickable view.
   */
  private View viewSeePhb;

  @UiThread
  public CommdDetailsFragment_ViewBinding(final CommdDetailsFragment target, View source) {
    this.target = target;

    // This raw View is reused by the two clickable views, which need both a typed field and an
    // untyped reference for the listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iamgeTime = Utils.findRequiredViewAsType(source, R.id.iamge_time, "field 'iamgeTime'", ImageView.class);
    target.txtShopstate = Utils.findRequiredViewAsType(source, R.id.txt_shopstate, "field 'txtShopstate'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.supportHead = Utils.findRequiredViewAsType(source, R.id.support_head, "field 'supportHead'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDepositTime = Utils.findRequiredViewAsType(source, R.id.txt_deposit_time, "field 'txtDepositTime'", TextView.class);
    target.txtRetainageTime = Utils.findRequiredViewAsType(source, R.id.txt_retainage_time, "field 'txtRetainageTime'", TextView.class);
    target.txtRetainageStar = Utils.findRequiredViewAsType(source, R.id.txt_retainage_star, "field 'txtRetainageStar'", TextView.class);
    target.txtDeposit = Utils.findRequiredViewAsType(source, R.id.txt_deposit, "field 'txtDeposit'", TextView.class);
    target.linerDeposit = Utils.findRequiredViewAsType(source, R.id.liner_deposit, "field 'linerDeposit'", LinearLayout.class);
    target.txtPricerange = Utils.findRequiredViewAsType(source, R.id.txt_pricerange, "field 'txtPricerange'", TextView.class);
    target.txtSold = Utils.findRequiredViewAsType(source, R.id.txt_sold, "field 'txtSold'", TextView.class);
    target.iamgeZy = Utils.findRequiredViewAsType(source, R.id.iamge_zy, "field 'iamgeZy'", ImageView.class);
    target.txtActivity = Utils.findRequiredViewAsType(source, R.id.txt_activity, "field 'txtActivity'", TextView.class);
    target.activityContent = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'activityContent'", TextView.class);
    target.linerActivity = Utils.findRequiredViewAsType(source, R.id.liner_activity, "field 'linerActivity'", LinearLayout.class);
    target.txtInitiator = Utils.findRequiredViewAsType(source, R.id.txt_initiator, "field 'txtInitiator'", TextView.class);
    target.txtInitiatorName = Utils.findRequiredViewAsType(source, R.id.txt_initiator_name, "field 'txtInitiatorName'", TextView.class);
    target.iamgeInitiatorHead = Utils.findRequiredViewAsType(source, R.id.iamge_initiator_head, "field 'iamgeInitiatorHead'", ImageView.class);
    target.txtInititime = Utils.findRequiredViewAsType(source, R.id.txt_inititime, "field 'txtInititime'", TextView.class);
    target.txtInitiatorTime = Utils.findRequiredViewAsType(source, R.id.txt_initiator_time, "field 'txtInitiatorTime'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.imgPlHead = Utils.findRequiredViewAsType(source, R.id.img_pl_head, "field 'imgPlHead'", ImageView.class);
    target.txtPlName = Utils.findRequiredViewAsType(source, R.id.txt_pl_name, "field 'txtPlName'", TextView.class);
    target.txtPlContext = Utils.findRequiredViewAsType(source, R.id.txt_pl_context, "field 'txtPlContext'", TextView.class);
    target.txtPlTitme = Utils.findRequiredViewAsType(source, R.id.txt_pl_titme, "field 'txtPlTitme'", TextView.class);
    target.linerContent = Utils.findRequiredViewAsType(source, R.id.liner_content, "field 'linerContent'", LinearLayout.class);
    // This is a two-step lookup instead of findRequiredViewAsType, because the uncast view must be
    // kept for viewSeePl and for setting the listener. The description mentions the method too, so
    // an error names both uses.
    view = Utils.findRequiredView(source, R.id.see_pl, "field 'seePl' and method 'onViewClicked'");
    target.seePl = Utils.castView(view, R.id.see_pl, "field 'seePl'", TextView.class);
    viewSeePl = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. This keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share this one handler, so the fragment must tell them apart by the
        // id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.txtRanking = Utils.findRequiredViewAsType(source, R.id.txt_ranking, "field 'txtRanking'", TextView.class);
    target.iamgeFirst = Utils.findRequiredViewAsType(source, R.id.iamge_first, "field 'iamgeFirst'", ImageView.class);
    target.iamgeRich = Utils.findRequiredViewAsType(source, R.id.iamge_rich, "field 'iamgeRich'", ImageView.class);
    target.iamgeEnd = Utils.findRequiredViewAsType(source, R.id.iamge_end, "field 'iamgeEnd'", ImageView.class);
    // This repeats the see_pl pattern for the second clickable view, storing the raw view in
    // viewSeePhb for later cleanup.
    view = Utils.findRequiredView(source, R.id.see_phb, "field 'seePhb' and method 'onViewClicked'");
    target.seePhb = Utils.castView(view, R.id.see_phb, "field 'seePhb'", TextView.class);
    viewSeePhb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.obScrolview = Utils.findRequiredViewAsType(source, R.id.ob_scrolview, "field 'obScrolview'", ObservableScrollView.class);
    target.commdLiner = Utils.findRequiredViewAsType(source, R.id.commd_liner, "field 'commdLiner'", LinearLayout.class);
    target.ll_ido = Utils.findRequiredViewAsType(source, R.id.ll_ido, "field 'll_ido'", LinearLayout.class);
    target.txtNoevaluate = Utils.findRequiredViewAsType(source, R.id.txt_noevaluate, "field 'txtNoevaluate'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time_issue = Utils.findRequiredViewAsType(source, R.id.tv_time_issue, "field 'tv_time_issue'", TextView.class);
    target.tv_time_delivery = Utils.findRequiredViewAsType(source, R.id.tv_time_delivery, "field 'tv_time_delivery'", TextView.class);
    // From here on the field names do not follow the resource ids. The quoted text uses the field
    // name, so error messages point at the Java field, not the layout id.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.detail_activity_iamge_head, "field 'iv_head'", ImageView.class);
    target.iv_grade = Utils.findRequiredViewAsType(source, R.id.detail_activity_iamge_grade, "field 'iv_grade'", ImageView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.detail_activity_tv_business_name, "field 'tv_business_name'", TextView.class);
    target.tv_shop_activity = Utils.findRequiredViewAsType(source, R.id.detail_activity_tv_shop_and_activity, "field 'tv_shop_activity'", TextView.class);
    target.iv_follow = Utils.findRequiredViewAsType(source, R.id.detail_activity_iv_follow, "field 'iv_follow'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_commd_detail_ido_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_guanlian = Utils.findRequiredViewAsType(source, R.id.fragment_commd_detail_ido_tv_guanlian, "field 'tv_guanlian'", TextView.class);
  }

  /**
   * Must be called on the same binding at most once, after the fragment no longer needs its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommdDetailsFragment target = this.target;
    // A repeated unbind fails loudly here instead of dereferencing the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding no longer references the fragment, even
    // though the local copy is still used below.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping the
    // old views reachable. Code in the fragment that touches these fields after unbind will see
    // null.
    target.banner = null;
    target.iamgeTime = null;
    target.txtShopstate = null;
    target.countdownView = null;
    target.supportHead = null;
    target.txtTitle = null;
    target.txtDepositTime = null;
    target.txtRetainageTime = null;
    target.txtRetainageStar = null;
    target.txtDeposit = null;
    target.linerDeposit = null;
    target.txtPricerange = null;
    target.txtSold = null;
    target.iamgeZy = null;
    target.txtActivity = null;
    target.activityContent = null;
    target.linerActivity = null;
    target.txtInitiator = null;
    target.txtInitiatorName = null;
    target.iamgeInitiatorHead = null;
    target.txtInititime = null;
    target.txtInitiatorTime = null;
    target.txtComment = null;
    target.flowlayout = null;
    target.imgPlHead = null;
    target.txtPlName = null;
    target.txtPlContext = null;
    target.txtPlTitme = null;
    target.linerContent = null;
    target.seePl = null;
    target.txtRanking = null;
    target.iamgeFirst = null;
    target.iamgeRich = null;
    target.iamgeEnd = null;
    target.seePhb = null;
    target.webView = null;
    target.obScrolview = null;
    target.commdLiner = null;
    target.ll_ido = null;
    target.txtNoevaluate = null;
    target.ll_time = null;
    target.tv_time_issue = null;
    target.tv_time_delivery = null;
    target.iv_head = null;
    target.iv_grade = null;
    target.tv_business_name = null;
    target.tv_shop_activity = null;
    target.iv_follow = null;
    target.recyclerView = null;
    target.tv_guanlian = null;

    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // the fragment. This must run before the fields are cleared, or it would throw on null.
    viewSeePl.setOnClickListener(null);
    viewSeePl = null;
    viewSeePhb.setOnClickListener(null);
    viewSeePhb = null;
  }
}
