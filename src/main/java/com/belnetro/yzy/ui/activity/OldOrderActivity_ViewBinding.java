/*
 * Binds OldOrderActivity's header and list views by id and sends clicks on the close image to the
 * activity's onViewClicked; unbind clears the fields and detaches that listener. Only the close
 * image gets a listener, so its view is also kept in a field of this binding for unbind to reach
 * later. The other six views are only assigned to fields of the activity. Create it after the
 * layout is set and unbind once; a second unbind throws.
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

public class OldOrderActivity_ViewBinding implements Unbinder {
  private OldOrderActivity target;

  /**
   * Holds the clickable close image so unbind can remove its listener after the activity's own
   * field has been nulled.
   */
  private View imageCloseView;

  @UiThread
  public OldOrderActivity_ViewBinding(OldOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldOrderActivity_ViewBinding(final OldOrderActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so the untyped view can be stored and given a listener; the
    // message names both the field and the click method for a missing id.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // The debouncing listener ignores further clicks that follow an accepted click too quickly, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldOrderActivity target = this.target;
    // Nulling this.target before clearing makes repeated unbind calls fail fast rather than
    // touching imageCloseView again.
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

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the view.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
