/*
 * Binds the interest grid and the next button of an InterstChoiceActivity into its fields and
 * routes clicks on that button to onClickView. unbind clears the fields and removes the click
 * listener.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class InterstChoiceActivity_ViewBinding implements Unbinder {
  private InterstChoiceActivity target;

  /**
   * Kept so that unbind can detach the click listener after target has been cleared.
   */
  private View nextView;

  @UiThread
  public InterstChoiceActivity_ViewBinding(InterstChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterstChoiceActivity_ViewBinding(final InterstChoiceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_interst_choice_reyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the description names both
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.activity_interst_choice_ll_next, "field 'll_next' and method 'onClickView'");
    target.ll_next = Utils.castView(view, R.id.activity_interst_choice_ll_next, "field 'll_next'", LinearLayout.class);
    nextView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, which
    // stops a double tap from opening the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InterstChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_next = null;

    // Removing the listener breaks its reference to the old activity instance.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
