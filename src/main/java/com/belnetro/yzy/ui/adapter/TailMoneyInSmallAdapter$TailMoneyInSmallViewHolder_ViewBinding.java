/*
 * Looks up the four text views of a row by id and stores them in the holder's fields, then clears
 * those fields again on unbind. ButterKnife.bind on the holder reaches this class. Each lookup
 * throws an error naming the quoted field if the id is absent or the view is of another type.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class TailMoneyInSmallAdapter$TailMoneyInSmallViewHolder_ViewBinding implements Unbinder {
  private TailMoneyInSmallAdapter.TailMoneyInSmallViewHolder target;

  @UiThread
  public TailMoneyInSmallAdapter$TailMoneyInSmallViewHolder_ViewBinding(TailMoneyInSmallAdapter.TailMoneyInSmallViewHolder target,
          View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.select_item, "field 'tv_name'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.button_sub, "field 'tv_reduce'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'tv_count'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.button_add, "field 'tv_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TailMoneyInSmallAdapter.TailMoneyInSmallViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_reduce = null;
    target.tv_count = null;
    target.tv_add = null;
  }
}
