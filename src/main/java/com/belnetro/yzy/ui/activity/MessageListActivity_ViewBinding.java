/*
 * Binds the views of a message list screen to the activity's fields and forwards taps on the close
 * image to onViewClicked. The constructor finds each required view by id and casts it to its
 * declared type, failing at once if one is absent. unbind reverses this: it nulls each bound
 * field, detaches the listener and rejects any further call.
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

import com.belnetro.yzy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * The close view is held here because unbind must remove its listener after the activity's own
   * field is nulled.
   */
  private View closeView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Binding from the decor view covers the whole window, including any toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an error that names this field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    closeView = view;
    // Repeated taps arriving together are collapsed by the debouncing listener into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The title id is read from a separate module's resources, so that module's layout must be
    // included here.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // Once target is null, any repeat call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.leftTxt = null;
    target.smartLayout = null;

    // Detaching the listener drops the close view's reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
