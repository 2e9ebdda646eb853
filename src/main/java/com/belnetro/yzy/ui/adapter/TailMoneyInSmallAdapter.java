/*
 * Shows purchased catalog entries from deposit data in a RecyclerView, one row per entry, with
 * entries appended through addItems. Each row inflates the retainage layout, and ButterKnife wires
 * the holder's views. Binding writes the entry's catalog title into the name view.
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
import com.belnetro.yzy.entity.DepositEntity;

import java.util.ArrayList;
import java.util.List;

public class TailMoneyInSmallAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The backing list starts empty and only grows; nothing here removes or replaces entries.
     */
    List<DepositEntity.YdListBean.BuyedCatalogBean> items = new ArrayList<>();

    public TailMoneyInSmallAdapter(Context context) {
        this.context =context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.retainage_item, parent, false);
        TailMoneyInSmallViewHolder holder = new TailMoneyInSmallViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever produces this holder type.
        TailMoneyInSmallViewHolder viewHolder= (TailMoneyInSmallViewHolder) holder;
        // position comes from getItemCount, which is the list size, so the index stays in range.
        DepositEntity.YdListBean.BuyedCatalogBean entity= items.get(position);
        viewHolder.tv_name.setText(entity.getCatalog_title());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<DepositEntity.YdListBean.BuyedCatalogBean> entities) {
        if(entities!=null){
            // Entries are appended rather than replaced, so adding the same entries twice shows
            // them twice. A null list is ignored without a refresh.
            items.addAll(entities);
            notifyDataSetChanged();
        }
    }

    class TailMoneyInSmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_item)
        TextView tv_name;
        @BindView(R.id.button_sub)
        TextView tv_reduce;
        @BindView(R.id.text_count)
        TextView tv_count;
        @BindView(R.id.button_add)
        TextView tv_add;
        public TailMoneyInSmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
