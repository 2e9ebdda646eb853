/*
 * Binds the account screen's views and click handlers onto an AccountActivity, in the ButterKnife
 * style. The constructor looks up each required view under a root view, casts it and stores it in
 * a field of the activity. Nine of those views get debouncing click listeners that forward to the
 * activity's onViewClicked or onViewClicked1 handlers. Each listener-bearing view is also kept in
 * this object so that unbind, which may run only once, can detach every listener and clear every
 * field it set.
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

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private AccountActivity target;

  /**
   * Fields view1 to view9 keep the nine views that received click listeners, because unbind must
   * reach them again after the activity's own fields are nulled.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set before this runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent under source. castView throws likewise when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    view1 = view;
    // The close button calls the no-argument onViewClicked. The other click rows pass the clicked
    // view, so their handlers must tell the rows apart by the view they receive.
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each id resolves against the R class written on its line: image_close and right_img use the
    // imported R, and the others are fully qualified. Changing the import changes which ids those
    // two lines look up.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.txtId = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_id, "field 'txtId'", TextView.class);
    // txt_update_pass, liner_update_pass, liner_update_email and liner_update_phone all route to
    // onViewClicked1, so that handler sees four possible views.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_update_pass, "field 'txtUpdatePass' and method 'onViewClicked1'");
    target.txtUpdatePass = Utils.castView(view, com.belnetro.yzy.R.id.txt_update_pass, "field 'txtUpdatePass'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtQq = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_qq, "field 'txtQq'", TextView.class);
    target.txtSina = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_sina, "field 'txtSina'", TextView.class);
    target.txtWx = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_wx, "field 'txtWx'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_qq, "field 'linerQq' and method 'onViewClicked'");
    target.linerQq = Utils.castView(view, com.belnetro.yzy.R.id.liner_qq, "field 'linerQq'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_wb, "field 'linerWb' and method 'onViewClicked'");
    target.linerWb = Utils.castView(view, com.belnetro.yzy.R.id.liner_wb, "field 'linerWb'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_wx, "field 'linerWx' and method 'onViewClicked'");
    target.linerWx = Utils.castView(view, com.belnetro.yzy.R.id.liner_wx, "field 'linerWx'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_update_pass, "field 'linerUpdatePass' and method 'onViewClicked1'");
    target.linerUpdatePass = Utils.castView(view, com.belnetro.yzy.R.id.liner_update_pass, "field 'linerUpdatePass'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_update_email, "field 'linerUpdateEmail' and method 'onViewClicked1'");
    target.linerUpdateEmail = Utils.castView(view, com.belnetro.yzy.R.id.liner_update_email, "field 'linerUpdateEmail'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_update_phone, "field 'linerUpdatePhone' and method 'onViewClicked1'");
    target.linerUpdatePhone = Utils.castView(view, com.belnetro.yzy.R.id.liner_update_phone, "field 'linerUpdatePhone'", LinearLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // liner_zhuxiao is bound only for its click, with no field on the activity. As a result,
    // unbind clears view9's listener but has no target field to null for it.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_zhuxiao, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared, so a second unbind call hits the null
    // check and throws instead of running twice.
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 19 view fields set on the activity are nulled so it no longer holds references to these
    // views.
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.txtId = null;
    target.txtUpdatePass = null;
    target.leftTxt = null;
    target.txtEmail = null;
    target.txtPhone = null;
    target.txtQq = null;
    target.txtSina = null;
    target.txtWx = null;
    target.linerQq = null;
    target.linerWb = null;
    target.linerWx = null;
    target.linerUpdatePass = null;
    target.linerUpdateEmail = null;
    target.linerUpdatePhone = null;

    // Each of the nine listeners is removed before its reference is dropped, since every anonymous
    // listener captures the activity through target.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
