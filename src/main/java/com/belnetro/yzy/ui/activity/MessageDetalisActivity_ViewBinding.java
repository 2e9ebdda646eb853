/*
 * Looks up the views of a message detail screen by resource id, stores them in the activity's
 * fields and sends clicks on the close image to the activity's onViewClicked. The constructor
 * binds everything at once, so the activity's layout must already be set when it runs. unbind then
 * clears every field and the click listener, and it may be called only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageDetalisActivity_ViewBinding implements Unbinder {
  private MessageDetalisActivity target;

  /**
   * Kept so unbind can later detach the click listener from the close image.
   */
  private View closeView;

  @UiThread
  public MessageDetalisActivity_ViewBinding(MessageDetalisActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetalisActivity_ViewBinding(final MessageDetalisActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    closeView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Ids come from several modules' resource classes, and each must match a view in this layout.
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetalisActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.leftTxt = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerView = null;
    target.smartLayout = null;

    // Removes the listener so the close view no longer holds a reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
