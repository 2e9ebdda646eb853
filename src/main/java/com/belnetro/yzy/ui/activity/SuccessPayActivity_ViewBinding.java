/*
 * Binds the payment-result screen's views into SuccessPayActivity fields and sends clicks on four
 * views, the close image, txtOder, txtReturnindex and txtShare, to one onViewClicked method. The
 * constructor fills the target fields and keeps each clickable view in a private field. Unbind
 * nulls the target fields, then detaches the four listeners and drops those references. Bind once
 * the layout is in the window and unbind at most once.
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

public class SuccessPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private SuccessPayActivity target;

  /**
   * One field per clickable view, held so unbind can remove its listener even after the target's
   * fields are cleared.
   */
  private View viewImageClose;

  private View viewTxtOder;

  private View viewTxtReturnindex;

  private View viewTxtShare;

  @UiThread
  public SuccessPayActivity_ViewBinding(SuccessPayActivity target) {
    // Searches the whole window via the decor view; all ids are required, so binding before the
    // layout is set throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessPayActivity_ViewBinding(final SuccessPayActivity target, View source) {
    this.target = target;

    View view;
    // Bare R is com.obbedex.common.R because of the import, so app ids are written
    // com.belnetro.yzy.R. Changing the import would redirect every unqualified id.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // Debounced: a second tap before the listener re-enables is dropped, so a quick double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Header ids come from three R classes: leftTxt, rightTxt and linerTop from the app, tvTitle
    // from module_base, rightImg from the imported common R.
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    // Each clickable view is looked up once as a View, cast for its field and given the shared
    // handler, so onViewClicked must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_oder, "field 'txtOder' and method 'onViewClicked'");
    target.txtOder = Utils.castView(view, com.belnetro.yzy.R.id.txt_oder, "field 'txtOder'", TextView.class);
    viewTxtOder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_returnindex, "field 'txtReturnindex' and method 'onViewClicked'");
    target.txtReturnindex = Utils.castView(view, com.belnetro.yzy.R.id.txt_returnindex, "field 'txtReturnindex'", TextView.class);
    viewTxtReturnindex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_share, "field 'txtShare' and method 'onViewClicked'");
    target.txtShare = Utils.castView(view, com.belnetro.yzy.R.id.txt_share, "field 'txtShare'", TextView.class);
    viewTxtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only fields with no listener, so unbind only nulls them.
    target.tvPayTitle = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tv_pay_success_title, "field 'tvPayTitle'", TextView.class);
    target.tvPayContent = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.tv_pay_success_content, "field 'tvPayContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessPayActivity target = this.target;
    // Fails fast on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Order against the listener removal below does not matter, because the private view fields
    // hold their own references.
    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.txtOder = null;
    target.txtReturnindex = null;
    target.txtShare = null;
    target.tvPayTitle = null;
    target.tvPayContent = null;

    // Each setOnClickListener(null) drops an anonymous listener that captured target, so these
    // views no longer reach the activity through it.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTxtOder.setOnClickListener(null);
    viewTxtOder = null;
    viewTxtReturnindex.setOnClickListener(null);
    viewTxtReturnindex = null;
    viewTxtShare.setOnClickListener(null);
    viewTxtShare = null;
  }
}
