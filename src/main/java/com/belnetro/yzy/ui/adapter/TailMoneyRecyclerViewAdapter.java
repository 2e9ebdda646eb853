/*
 * Lists deposit order records in a RecyclerView. Each row inflates a layout holding an order
 * number, a count and a nested RecyclerView, which ButterKnife wires into the holder. Records
 * arrive through addItems, and the row count follows the backing list.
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

public class TailMoneyRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list starts empty and only grows through addItems, so the row count equals the total
     * number of records ever appended.
     */
    List<DepositEntity.YdListBean> items = new ArrayList<>();

    public TailMoneyRecyclerViewAdapter(Context context) {
        this.context =context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated against the parent without being attached, so RecyclerView adds it
        // itself and applies the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tail_money_recyclerview_item, parent, false);
        TailMoneyViewHolder holder = new TailMoneyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<DepositEntity.YdListBean> entities) {
        if (entities != null) {
            // A null argument is ignored. Otherwise the records are appended and the whole list is
            // refreshed, so repeated calls with the same records show duplicates.
            items.addAll(entities);
            notifyDataSetChanged();
        }
    }

    class TailMoneyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tail_money_recyclerview_item_tv_ordernum)
        TextView tv_ordernum;
        @BindView(R.id.tail_money_recyclerview_item_tv_num)
        TextView tv_num;
        @BindView(R.id.tail_money_recyclerview_item_recycler)
        RecyclerView recyclerView;

        public TailMoneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
