/*
 * Binds the feedback-reply activity's view fields to views found by id and wires the close button
 * to the activity's click handler. The close button's view is kept so that unbind can detach its
 * listener as well as null the fields. The one-argument constructor searches the window's decor
 * view. Each instance can be unbound only once.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.utlis.MultiImageView;
import com.obbedex.common.R;

public class AdviceReplyActivity_ViewBinding implements Unbinder {
  private AdviceReplyActivity target;

  /**
   * Held only so unbind can remove the click listener it sets below.
   */
  private View clickView;

  @UiThread
  public AdviceReplyActivity_ViewBinding(AdviceReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceReplyActivity_ViewBinding(final AdviceReplyActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up and cast in two steps because the same view is needed both as the
    // field and as the listener target.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    clickView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // onViewClicked, which finishes the activity, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_advice_repley_tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_advice_repley_tv_question, "field 'tv_question'", TextView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_advice_repley_iv_many, "field 'multiImageView'", MultiImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.activity_advice_repley_tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceReplyActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.tvTitle = null;
    target.tv_reply = null;
    target.tv_question = null;
    target.multiImageView = null;
    target.tv_time = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
