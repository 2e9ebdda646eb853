/*
 * Wires SettingActivity's views for Butter Knife. The two-argument constructor looks up each
 * required view under a root and casts it into the activity's field. It also gives the close and
 * go views debounced click listeners that forward to onViewClicked, and unbind reverses all of it.
 * The one-argument constructor uses the window's decor view as that root, so the activity's layout
 * must already be set when it is built. unbind clears target first, so it works once and a second
 * call throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can detach the click listener from the close view.
   */
  private View imageCloseView;

  private View txtGoView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    imageCloseView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before the previous click has
    // finished, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Ids come from three R classes (module_base, the app and the imported common R), so every one
    // must resolve in the inflated view tree or construction fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_go, "field 'txtGo' and method 'onViewClicked'");
    target.txtGo = Utils.castView(view, com.belnetro.yzy.R.id.txt_go, "field 'txtGo'", TextView.class);
    txtGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Reading target into a local before clearing it lets the fields below still be nulled after
    // this.target is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.rightTxt = null;
    target.rightImg = null;
    target.linerTop = null;
    target.recyclerView = null;
    target.txtGo = null;

    // Listeners are removed so the views no longer hold a path back into the activity after
    // unbinding.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    txtGoView.setOnClickListener(null);
    txtGoView = null;
  }
}
