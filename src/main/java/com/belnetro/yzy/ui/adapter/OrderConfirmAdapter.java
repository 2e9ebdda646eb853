/*
 * Builds the order confirmation list with one row per shop. Each bind writes the shop name, then
 * fills two nested lists in the row: cart entries through a new OrderClassAndNumAdapter and
 * addition entries through a new OrderIdAndCardAdapter. Either nested list is hidden when its data
 * is null or empty. The shop message line appears only in the first row.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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

public class OrderConfirmAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible and held by reference; the row count and content follow this list.
     */
    List<ConfirmOrderEntity.ShopDataBean.ShopsBean> shops;
    private  Context context;
    public OrderConfirmAdapter(Context context, List<ConfirmOrderEntity.ShopDataBean.ShopsBean> shops) {
        this.shops = shops;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confirm_recyclerview_item, parent, false);
        return new OrderConfirmViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderConfirmViewHolder)holder).tv_shop_name.setText("商品："+shops.get(position).getShop_name());
        List<ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean> items = shops.get(position).getCartInfo();
        // Both branches set visibility because holders are recycled. Without that, a row reused
        // from a shop with entries would keep showing the nested list it had before.
        if (items!=null&&items.size()>0){
            ((OrderConfirmViewHolder)holder).recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and LinearLayoutManager are created on every bind, so the nested list
            // always shows this shop's current cart list.
            OrderClassAndNumAdapter adapter = new OrderClassAndNumAdapter(context,items);
            ((OrderConfirmViewHolder)holder).recyclerView.setAdapter(adapter);
            ((OrderConfirmViewHolder)holder).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }else {
            ((OrderConfirmViewHolder)holder).recyclerView.setVisibility(View.GONE);
        }
        // The addition entries use the same show-or-hide pattern, driven by their own list.
        List<ConfirmOrderEntity.ShopDataBean.ShopsBean.AdditionBean> additionBeanList = shops.get(position).getAdditionBeanList();
        if (additionBeanList!=null && additionBeanList.size()>0)
        {
            ((OrderConfirmViewHolder)holder).id_card_recyclerview.setVisibility(View.VISIBLE);
            OrderIdAndCardAdapter orderIdAndCardAdapter=new OrderIdAndCardAdapter(context,additionBeanList);
            ((OrderConfirmViewHolder)holder).id_card_recyclerview.setAdapter(orderIdAndCardAdapter);
            ((OrderConfirmViewHolder)holder).id_card_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        }else {
            ((OrderConfirmViewHolder)holder).id_card_recyclerview.setVisibility(View.GONE);
        }
        // Only position 0 shows tv_shop_msg, so the message appears once, in the first row,
        // however many shops there are.
        if (position==0){
            ((OrderConfirmViewHolder)holder).tv_shop_msg.setVisibility(View.VISIBLE);
        }else {
            ((OrderConfirmViewHolder)holder).tv_shop_msg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    class OrderConfirmViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.dialog_order_item_tv_name)
        TextView tv_shop_name;
        @BindView(R.id.dialog_order_item_tv_shop_msg)
        TextView tv_shop_msg;
        @BindView(R.id.dialog_order_item_recyclerview)
        RecyclerView recyclerView;
        @BindView(R.id.dialog_order_item_recyclerview_id_card_recyclerview)
        RecyclerView id_card_recyclerview;
        /**
         * ButterKnife.bind uses the generated _ViewBinding to fill all four fields, which
         * onBindViewHolder then reads without null checks.
         */
        public OrderConfirmViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
