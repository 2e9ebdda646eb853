/*
 * Shows order addition entries in a RecyclerView, one TextView row per entry, reading as the field
 * name, a full-width colon and the value if there is one. onCreateViewHolder inflates the item
 * layout, and the nested holder binds its TextView through ButterKnife. onBindViewHolder reads
 * from the list passed to the constructor, and that list's size is the item count.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ConfirmOrderEntity;

import java.util.List;

public class OrderIdAndCardAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Held by reference and read on every bind and count, so changes made to this list show up
     * after the adapter is notified.
     */
    private List<ConfirmOrderEntity.ShopDataBean.ShopsBean.AdditionBean> data;

    public OrderIdAndCardAdapter(Context context, List<ConfirmOrderEntity.ShopDataBean.ShopsBean.AdditionBean> data) {
        super();
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_confirm_id_card_item,parent,false);

        OrderConfirmIdAndCardViewHolder holder = new OrderConfirmIdAndCardViewHolder(view);
        return holder;
    }

    @Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // TextUtils.isEmpty treats null and "" alike, so an entry with either value shows only the
    // field name followed by the colon.
    if(!TextUtils.isEmpty(data.get(position).getAddition_value())){
        ((OrderConfirmIdAndCardViewHolder)holder).tv_id_card.setText(data.get(position).getField()+"："+data.get(position).getAddition_value());
    }else{
        ((OrderConfirmIdAndCardViewHolder)holder).tv_id_card.setText(data.get(position).getField()+"：");
    }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class OrderConfirmIdAndCardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.dialog_order_item_tv_id_card)
        TextView tv_id_card;

        public OrderConfirmIdAndCardViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }


}
