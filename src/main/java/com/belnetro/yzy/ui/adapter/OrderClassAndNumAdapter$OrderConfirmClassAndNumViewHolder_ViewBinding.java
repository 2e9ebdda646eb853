/*
 * ButterKnife binding for the class-and-count row holder: the constructor fills the holder's two
 * TextView fields from the row view, and unbind sets them back to null.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class OrderClassAndNumAdapter$OrderConfirmClassAndNumViewHolder_ViewBinding implements Unbinder {
  private OrderClassAndNumAdapter.OrderConfirmClassAndNumViewHolder target;

  @UiThread
  public OrderClassAndNumAdapter$OrderConfirmClassAndNumViewHolder_ViewBinding(
      OrderClassAndNumAdapter.OrderConfirmClassAndNumViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is not a TextView, naming the field
    // from the description string in its message.
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_tv_class, "field 'tv_class'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderClassAndNumAdapter.OrderConfirmClassAndNumViewHolder target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class = null;
    target.tv_num = null;
  }
}
