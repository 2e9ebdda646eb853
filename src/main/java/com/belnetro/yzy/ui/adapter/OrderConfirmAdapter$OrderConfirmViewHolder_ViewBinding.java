/*
 * ButterKnife binding for the shop row holder of OrderConfirmAdapter. The constructor looks up the
 * shop name and message TextViews and two nested RecyclerViews from the row view, and construction
 * throws if any of them is missing or has the wrong type. unbind clears all four fields and marks
 * the binding as used, so a later unbind throws IllegalStateException.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class OrderConfirmAdapter$OrderConfirmViewHolder_ViewBinding implements Unbinder {
  private OrderConfirmAdapter.OrderConfirmViewHolder target;

  @UiThread
  public OrderConfirmAdapter$OrderConfirmViewHolder_ViewBinding(
      OrderConfirmAdapter.OrderConfirmViewHolder target, View source) {
    this.target = target;

    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_tv_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_msg = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_tv_shop_msg, "field 'tv_shop_msg'", TextView.class);
    // Both nested lists are typed as RecyclerView because the adapter sets adapters and layout
    // managers on them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.id_card_recyclerview = Utils.findRequiredViewAsType(source, R.id.dialog_order_item_recyclerview_id_card_recyclerview, "field 'id_card_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmAdapter.OrderConfirmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_shop_msg = null;
    target.recyclerView = null;
    target.id_card_recyclerview = null;
  }
}
