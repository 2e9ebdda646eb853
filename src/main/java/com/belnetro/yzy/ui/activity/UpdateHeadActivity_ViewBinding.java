/*
 * Same binding pattern for the head-update screen: seven views are looked up in the root and
 * stored on the activity, and image_close, right_txt and iamge_head are all wired to
 * onViewClicked, which must branch on the clicked view. unbind clears the fields and listeners and
 * throws if called a second time.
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

public class UpdateHeadActivity_ViewBinding implements Unbinder {
  private UpdateHeadActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listener after those
   * fields are nulled.
   */
  private View viewImageClose;

  private View viewRightTxt;

  private View viewIamgeHead;

  @UiThread
  public UpdateHeadActivity_ViewBinding(UpdateHeadActivity target) {
    // Uses the window's decor view, so the layout must already be inflated or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateHeadActivity_ViewBinding(final UpdateHeadActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R is com.obbedex.common.R, so image_close and right_img use that module's ids,
    // and tv_title uses module_base's.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the account screen, right_txt is clickable here and shares onViewClicked with the
    // close and head images.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    viewRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    // Both the id iamge_head and the field iamgeHead must match the layout and the activity
    // exactly as spelled, or the lookup or the field assignment fails.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.iamge_head, "field 'iamgeHead' and method 'onViewClicked'");
    target.iamgeHead = Utils.castView(view, com.belnetro.yzy.R.id.iamge_head, "field 'iamgeHead'", ImageView.class);
    viewIamgeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.iamgeHead = null;

    // Removing each listener drops the anonymous class's reference to the activity, read through
    // the private view fields because the activity's fields are already null.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewRightTxt.setOnClickListener(null);
    viewRightTxt = null;
    viewIamgeHead.setOnClickListener(null);
    viewIamgeHead = null;
  }
}
