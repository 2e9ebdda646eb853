/*
 * Binds the star-selection screen's header, list, rotate row and login button into a
 * SelectStarActivity. Four views (the right text, right image, login button and rotate row) share
 * one onViewClicked(View) handler, which can branch on the clicked view's id. Each clickable view
 * is also kept in its own field so unbind can strip its listener. Ids are drawn from three
 * modules' R classes, each matched to the module that declares that id.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_base.R;

public class SelectStarActivity_ViewBinding implements Unbinder {
  private SelectStarActivity target;

  private View viewRightTxt;

  private View viewLoginBtn;

  private View viewLinerRotate;

  private View viewRightImg;

  @UiThread
  public SelectStarActivity_ViewBinding(SelectStarActivity target) {
    // With the decor view as root, lookups search the whole window, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStarActivity_ViewBinding(final SelectStarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Ids without a prefix come from the imported module R; prefixed ones name the module that
    // declares them.
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    viewRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Any missing required id throws during construction, leaving every later field in this
    // constructor unset.
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.imageClose = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iamgeRotate gets no listener of its own; of the rotate pair only linerRotate reports clicks.
    target.iamgeRotate = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_rotate, "field 'iamgeRotate'", ImageView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.liner_rotate, "field 'linerRotate' and method 'onViewClicked'");
    target.linerRotate = Utils.castView(view, com.belnetro.yzy.R.id.liner_rotate, "field 'linerRotate'", LinearLayout.class);
    viewLinerRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStarActivity target = this.target;
    // Throws on a second unbind; clearing this.target before the fields makes that check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.imageClose = null;
    target.recyclerView = null;
    target.loginBtn = null;
    target.iamgeRotate = null;
    target.linerRotate = null;

    // Each of the four stored views is detached so none keeps a listener that references the
    // activity after unbind.
    viewRightTxt.setOnClickListener(null);
    viewRightTxt = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewLinerRotate.setOnClickListener(null);
    viewLinerRotate = null;
  }
}
