/*
 * Lists the cart entries of one shop on the order confirmation screen, one row per entry. Each row
 * shows the catalog title after a category label and the quantity after an X. OrderConfirmAdapter
 * creates one of these for each shop row and passes in that shop's cart list.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ConfirmOrderEntity;

import java.util.List;

public class OrderClassAndNumAdapter extends RecyclerView.Adapter {
    private  Context context;
    /**
     * Held by reference, so rows come straight from the caller's list in its order.
     */
    private List<ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean> items;
    public OrderClassAndNumAdapter(Context context, List<ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean> items) {
        this.items = items;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confirm_class_num_item, parent, false);
        return new OrderConfirmClassAndNumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderConfirmClassAndNumViewHolder)holder).tv_class.setText("分类："+items.get(position).getCatalog_title());
        ((OrderConfirmClassAndNumViewHolder)holder).tv_num.setText("X"+items.get(position).getQuantity_count());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor runs the generated _ViewBinding for this holder. That
     * sets tv_class and tv_num before onBindViewHolder reads them.
     */
    class OrderConfirmClassAndNumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_order_item_tv_class)
        TextView tv_class;
        @BindView(R.id.dialog_order_item_tv_num)
        TextView tv_num;
        public OrderConfirmClassAndNumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
