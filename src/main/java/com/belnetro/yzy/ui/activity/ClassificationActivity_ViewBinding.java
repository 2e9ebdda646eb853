/*
 * Binds the views of a classification screen to fields of its activity. Taps on both the close
 * image and the right-hand text go to a single handler, which gets the tapped view so it can tell
 * them apart. The constructor finds and casts each required view under a root view. unbind clears
 * the fields, then removes both listeners, and may be called only once.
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

public class ClassificationActivity_ViewBinding implements Unbinder {
  private ClassificationActivity target;

  private View imageCloseView;

  /**
   * Each view that is given a listener needs its own retained field, so that unbind can remove
   * that listener.
   */
  private View rightTxtView;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationActivity_ViewBinding(final ClassificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method with the tapped view, so onViewClicked has to branch
        // on which view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
    // castView throws if the view found for right_txt is not a TextView.
    target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerView = null;

    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    // Each listener holds the activity, so both are removed to let the activity be released.
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
  }
}
