/*
 * Binds the header, list and text views of a report screen into fields of the activity and wires
 * the close icon to its click handler. The constructor finds each view by ID in a root view, casts
 * it and stores it, throwing if any view is missing or of the wrong type; unbind() undoes this
 * once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewImageClose;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // Taps arriving before the listener re-enables itself on the main thread are dropped, so a
    // fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    // IDs come from three different R classes; each lookup must use the class that defines its ID,
    // or it may miss and throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
    target.txtGo = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_go, "field 'txtGo'", TextView.class);
    target.txtReoprtComment = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_reoprt_comment, "field 'txtReoprtComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerReport = null;
    target.txtGo = null;
    target.txtReoprtComment = null;

    // Removing the listener ends the view's reference to the activity through the anonymous
    // listener.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
  }
}
