/*
 * Binds one order per row. It flattens the catalog lines of every shop in the order into one list
 * and adds up their shop_count for the item total. The state decides which of the cancel, pay and
 * confirm buttons show, and all three are registered as child clicks for the list's owner. The
 * lines go into a nested list with a fresh MyOrderItemAdapter, and tapping a line counts as
 * tapping the whole order row.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表：订单号、状态、商品、合计，以及该状态可做的取消、付款、确认收货
 */
public class MyOrderListAdapter extends BaseQuickAdapter<MyOrderEntity.DatasBean, BaseViewHolder> {

    /**
     * STATES and STATE_NAMES are parallel arrays: the name at each index belongs to the state at
     * the same index, so they must change together.
     */
    private static final String[] STATES = {"waitingPay", "waitingFinalPay", "waitingDeliver", "waitingReceive", "waitingComment",
            "finished", "refunding", "closed"};
    private static final String[] STATE_NAMES = {"待付款", "待付尾款", "待发货", "待收货", "待评价", "已完成", "退款中", "已关闭"};

    public MyOrderListAdapter() {
        super(R.layout.my_order_list_item);
    }

    /**
     * Linear search; an unknown or null state gives an empty string.
     */
    public static String stateName(String state) {
        for (int i = 0; i < STATES.length; i++) {
            if (STATES[i].equals(state)) {
                return STATE_NAMES[i];
            }
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.DatasBean item) {
        String state = item.getOrder_status();
        List<MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean> lines = new ArrayList<>();
        int count = 0;
        for (MyOrderEntity.DatasBean.OrderItemsBean shop : item.getOrderItems()) {
            for (MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean line : shop.getCatalogItems()) {
                lines.add(line);
                // Counts pieces, not lines: two lines with counts 2 and 3 give 共5件商品.
                count += line.getShop_count();
            }
        }
        helper.setText(R.id.my_order_tv_num, "订单号：" + item.getOrder_num())
                .setText(R.id.my_order_tv_status, stateName(state))
                .setText(R.id.my_order_tv_total, "共" + count + "件商品 实付：￥" + item.getPay_money());
        // Cancel shows in both unpaid states, pay shows only before the first payment, and confirm
        // shows only in waitingReceive.
        helper.getView(R.id.my_order_tv_cancel).setVisibility(visible("waitingPay".equals(state) || "waitingFinalPay".equals(state)));
        helper.getView(R.id.my_order_tv_pay).setVisibility(visible("waitingPay".equals(state)));
        helper.getView(R.id.my_order_tv_confirm).setVisibility(visible("waitingReceive".equals(state)));
        helper.addOnClickListener(R.id.my_order_tv_cancel).addOnClickListener(R.id.my_order_tv_pay).addOnClickListener(R.id.my_order_tv_confirm);
        // A new adapter and layout manager are made on every bind, so a recycled row never keeps
        // the previous order's lines.
        MyOrderItemAdapter adapter = new MyOrderItemAdapter();
        RecyclerView recyclerView = helper.getView(R.id.my_order_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(lines);
        // Clicking the outer row's itemView makes a tap on any line act as a tap on the order
        // itself.
        adapter.setOnItemClickListener((a, v, position) -> helper.itemView.performClick());
    }

    private static int visible(boolean shown) {
        return shown ? android.view.View.VISIBLE : android.view.View.GONE;
    }
}
