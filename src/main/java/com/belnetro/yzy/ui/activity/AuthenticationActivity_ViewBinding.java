/*
 * Binds AuthenticationActivity's seven view fields to views found under a root view. The close
 * icon triggers onViewClicked and the txt_go view triggers onViewClicked2, and neither call
 * receives the clicked view. unbind clears the fields and both listeners, and it may run only
 * once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity activity;

  private View imageCloseView;

  private View txtGoView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity activity) {
    // The decor view is used as the root, so lookups cover the whole activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type.
    activity.leftTxt = Utils.findRequiredViewAsType(source, R.id.left_txt, "field 'leftTxt'", TextView.class);
    view = Utils.findRequiredView(source, com.obbedex.common.R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    activity.imageClose = Utils.castView(view, com.obbedex.common.R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each click target has its own method, so no id check is needed here.
        activity.onViewClicked();
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.rightTxt = Utils.findRequiredViewAsType(source, R.id.right_txt, "field 'rightTxt'", TextView.class);
    activity.rightImg = Utils.findRequiredViewAsType(source, com.obbedex.common.R.id.right_img, "field 'rightImg'", ImageView.class);
    // The view is cast to the support-library RecyclerView, so a layout using a different
    // RecyclerView class would fail this lookup.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_go, "field 'txtGo' and method 'onViewClicked2'");
    activity.txtGo = Utils.castView(view, R.id.txt_go, "field 'txtGo'", TextView.class);
    txtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity activity = this.activity;
    // The activity reference doubles as the bound flag, so calling unbind twice throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.leftTxt = null;
    activity.imageClose = null;
    activity.tvTitle = null;
    activity.rightTxt = null;
    activity.rightImg = null;
    activity.recyclerView = null;
    activity.txtGo = null;

    // Clearing both listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    txtGoView.setOnClickListener(null);
    txtGoView = null;
  }
}
