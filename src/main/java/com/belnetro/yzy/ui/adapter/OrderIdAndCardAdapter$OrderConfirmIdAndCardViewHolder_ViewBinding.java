/*
 * Binds and releases the one TextView of an OrderConfirmIdAndCardViewHolder. The constructor finds
 * the view by id in the item view and stores it on the holder. unbind clears that field and the
 * stored holder, so each binding can be released only once.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class OrderIdAndCardAdapter$OrderConfirmIdAndCardViewHolder_ViewBinding implements Unbinder {
  private OrderIdAndCardAdapter.OrderConfirmIdAndCardViewHolder holder;

  @UiThread
  public OrderIdAndCardAdapter$OrderConfirmIdAndCardViewHolder_ViewBinding(OrderIdAndCardAdapter.OrderConfirmIdAndCardViewHolder holder,
      View source) {
    this.holder = holder;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
    // TextView.
    holder.tv_id_card = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_tv_id_card, "field 'tv_id_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderIdAndCardAdapter.OrderConfirmIdAndCardViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and throws instead of clearing again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.tv_id_card = null;
  }
}
