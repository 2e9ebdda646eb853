/*
 * Looks up an order-number text, a count text and a nested RecyclerView in a row by id and assigns
 * them to the holder's fields; unbind sets them back to null. Each lookup throws with the quoted
 * field name if the view is missing or is not of the stated type.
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

public class TailMoneyRecyclerViewAdapter$TailMoneyViewHolder_ViewBinding implements Unbinder {
  private TailMoneyRecyclerViewAdapter.TailMoneyViewHolder target;

  @UiThread
  public TailMoneyRecyclerViewAdapter$TailMoneyViewHolder_ViewBinding(TailMoneyRecyclerViewAdapter.TailMoneyViewHolder target,
          View source) {
    this.target = target;

    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tail_money_recyclerview_item_tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tail_money_recyclerview_item_tv_num, "field 'tv_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tail_money_recyclerview_item_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TailMoneyRecyclerViewAdapter.TailMoneyViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ordernum = null;
    target.tv_num = null;
    target.recyclerView = null;
  }
}
