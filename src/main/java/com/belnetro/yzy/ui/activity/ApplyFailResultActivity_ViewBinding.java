/*
 * Connects ApplyFailResultActivity's view fields to views found by id under a root view. Clicks on
 * the close icon and on the right-hand text are both routed to its onViewClicked with the clicked
 * view. The constructor fills every field and sets two listeners. unbind later clears those same
 * fields and listeners, and it can run only once per binding. Ids come from three resource
 * classes, because the imported R belongs to the common module.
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

public class ApplyFailResultActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind. A null value marks the bindings as already cleared.
   */
  private ApplyFailResultActivity activity;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View imageCloseView;

  private View rightTxtView;

  @UiThread
  public ApplyFailResultActivity_ViewBinding(ApplyFailResultActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFailResultActivity_ViewBinding(final ApplyFailResultActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws when the id is missing. The message names both the field and the
    // click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    activity.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive in quick succession
    // before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    activity.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // This id is resolved through the imported common-module R, while the neighbouring ids are
    // fully qualified.
    activity.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    activity.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    activity.iamgeFansTeam = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_fans_team, "field 'iamgeFansTeam'", ImageView.class);
    activity.txtAuthResults = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_auth_results, "field 'txtAuthResults'", TextView.class);
    activity.txtNoAuthenMsg = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_no_authen_msg, "field 'txtNoAuthenMsg'", TextView.class);
    activity.txtFansTeam = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_fans_team, "field 'txtFansTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFailResultActivity activity = this.activity;
    // A second call to unbind throws instead of silently clearing again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.imageClose = null;
    activity.leftTxt = null;
    activity.tvTitle = null;
    activity.rightTxt = null;
    activity.rightImg = null;
    activity.linerTop = null;
    activity.iamgeFansTeam = null;
    activity.txtAuthResults = null;
    activity.txtNoAuthenMsg = null;
    activity.txtFansTeam = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
