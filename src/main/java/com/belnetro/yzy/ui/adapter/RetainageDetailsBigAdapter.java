/*
 * Binds the orders of a balance-payment screen, each row holding an order number, a count text, a
 * select toggle and a nested list of purchased catalog entries drawn by RetainageDetailsAdapter2.
 * The nested adapter is rebuilt on every bind, and its minus, plus and title taps change each
 * entry's shop count and check flag and the row's selected count, capped by the stock left and by
 * the row's total count. Tapping the row toggle adds the row to checkedRows or removes it, and
 * reports prices to the SelectionListener. The select mode should be set before rows are bound:
 * mode 1 checks every entry, fills the count and registers no handler for the nested taps.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.DepositEntity;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.utils.PriceFormatUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 尾款详情大的Adapter
 */
public class RetainageDetailsBigAdapter extends BaseQuickAdapter {
    /**
     * Rows whose toggle is currently on; membership alone decides whether the next toggle tap
     * turns the row on or off.
     */
    private final Set<DepositEntity.YdListBean> checkedRows = new HashSet<>();
    private int selectedCount = 0;
    private int selectMode; // 1全选,其它值为多选
    private SelectionListener listener;
    /**
     * Used only to build the nested list's layout manager.
     */
    private Context context;

    public RetainageDetailsBigAdapter(Context context) {
        super(R.layout.tail_money_recyclerview_item);
        this.context = context;
    }

    /**
     * Read while binding and inside the toggle handler, so a change affects only rows bound or
     * tapped afterwards.
     */
    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (DepositEntity.YdListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, DepositEntity.YdListBean item) {
        helper.setText(R.id.tail_money_recyclerview_item_tv_ordernum, "订单号：" + item.getOrder_num());
        TextView numTv = helper.getView(R.id.tail_money_recyclerview_item_tv_num);
        RelativeLayout clickRl = helper.getView(R.id.tail_money_recyclerview_item_rl_cb);
        ImageView selectIv = helper.getView(R.id.tail_money_recyclerview_item_iv_select);

        List<DepositEntity.YdListBean.BuyedCatalogBean> buyedCatalog = item.getBuyedCatalog();
        RecyclerView recyclerView = helper.getView(R.id.tail_money_recyclerview_item_recycler);

        // Without catalog entries the row is cleared: no nested list, no tap handler and a zero
        // count text.
        if (buyedCatalog == null || buyedCatalog.size() <= 0) {
            recyclerView.setAdapter(null);
            clickRl.setOnClickListener(null);
            updateCountText(0, item.getTotalCount(), numTv);
            return;
        }

        // A new nested adapter and layout manager are made on each bind, and the handlers below
        // capture this adapter, the row item and its views, so they always act on the row being
        // shown.
        RetainageDetailsAdapter2 retainageDetailsAdapter = new RetainageDetailsAdapter2();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(retainageDetailsAdapter);
        retainageDetailsAdapter.setNewData(item.getBuyedCatalog());

        clickRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double currentPrice;
                // Turning a row on sums the current price of every entry whose price string is
                // non-empty; for example, "10.5", "" and "4" give 14.5, which is formatted and
                // sent to the listener, while non-numeric text makes parseDouble throw.
                if (!checkedRows.contains(item)) {
                    currentPrice = 0d;
                    if (buyedCatalog != null && buyedCatalog.size() > 0) {
                        for (int i = 0; i < buyedCatalog.size(); i++) {
                            if (!TextUtils.isEmpty(buyedCatalog.get(i).getCurrent_price()) && buyedCatalog.get(i).getCurrent_price().length() > 0) {
                                currentPrice += Double.parseDouble(buyedCatalog.get(i).getCurrent_price());
                            }
                        }
                    }
                    selectIv.setBackgroundResource(R.mipmap.icon_quanquan_right_selected_yzy);
                    item.setIsCheck(1);
                    checkedRows.add(item);
                    listener.setCurrentPrice(PriceFormatUtils.format(currentPrice));
                } else {
                    // Turning a row off reports "0"; outside mode 1 it also zeroes the row's
                    // selected count and every entry's check flag and shop count, then refreshes
                    // the nested list.
                    item.setIsCheck(0);
                    checkedRows.remove(item);
                    selectIv.setBackgroundResource(R.mipmap.icon_quanquan_unchecked_yzy);
                    listener.setCurrentPrice("0");
                    if (selectMode != 1) {
                        item.setDangexuanxiangshuliang(0);
                        updateCountText(0, item.getTotalCount(), numTv);
                        if (buyedCatalog != null && buyedCatalog.size() > 0) {
                            for (int i = 0; i < buyedCatalog.size(); i++) {
                                buyedCatalog.get(i).setCheck(false);
                                buyedCatalog.get(i).setShop_count(0);
                                retainageDetailsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });

        // Mode 1 checks every entry and sets the row's selected count to its total, so 3 of 3
        // shows "共3/3件", then returns before the nested tap handler is registered.
        if (selectMode == 1) {
            for (int i = 0; i < buyedCatalog.size(); i++) {
                buyedCatalog.get(i).setCheck(true);
                item.setDangexuanxiangshuliang(item.getTotalCount());
                retainageDetailsAdapter.notifyDataSetChanged();
            }
            updateCountText(item.getTotalCount(), item.getTotalCount(), numTv);
            return;
        } else {
            // Outside mode 1, the count text starts at 0 of the total on each bind, whatever
            // selected count the row has stored.
            updateCountText(0, item.getTotalCount(), numTv);
        }

        retainageDetailsAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            String sale_no;
            String current_price;
            String catalog_img;
            int quantity;
            int buyCount;
            int sum;
            switch (view.getId()) {
                // Minus lowers the entry's shop count by one, never below 0, and unchecks the
                // entry once the count reaches 0.
                case R.id.button_sub:
                    quantity = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getShop_count();
                    if (quantity > 0) {
                        quantity--;
                    }
                    if (quantity == 0) {
                        ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).setCheck(false);
                    }

                    // The row count drops only if both it and the entry's count before this tap
                    // are above 0; for example, an entry at 2 in a row at 3 becomes 1 in a row at
                    // 2, while an entry already at 0 leaves the row unchanged.
                    buyCount = item.getDangexuanxiangshuliang();
                    if (buyCount > 0 && ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getShop_count() > 0) {
                        buyCount = buyCount - 1;
                    }
                    item.setDangexuanxiangshuliang(buyCount == 0 ? 0 : buyCount);
                    ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).setShop_count(quantity);
                    retainageDetailsAdapter.notifyDataSetChanged();

                    updateCountText(item.getDangexuanxiangshuliang(), item.getTotalCount(), numTv);

                    break;
                case R.id.button_add:
                    // Plus needs stock left on the entry, and buyCount sums the shop counts of
                    // every entry in the nested list; an entry's count may not reach its stock
                    // left, and the total may not pass the row's total count.
                    if (((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSurplus_no() > 0) {
                        quantity = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getShop_count();
                        int surplus_no = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSurplus_no();

                        sum = item.getTotalCount();//所有可售出件总数量
                        buyCount = 0;
                        for (int i = 0; i < adapter1.getData().size(); i++) {
                            buyCount += ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(i)).getShop_count();
                        }
                        if (quantity >= surplus_no) {
                            ToastUtils.showToast("该商品库存不足", 1000);
                        } else if (buyCount > sum - 1) {
                            ToastUtils.showToast("已经超出购买数量", 1000);
                        } else {
                            ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).setCheck(true);
                            // A successful add checks the entry, raises both the row count and the
                            // entry count by one, and then passes that entry's stock, price, sale
                            // number and image to the listener.
                            item.setDangexuanxiangshuliang(item.getDangexuanxiangshuliang() + 1);
                            ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).setShop_count(quantity + 1);
                            retainageDetailsAdapter.notifyDataSetChanged();

                            updateCountText(item.getDangexuanxiangshuliang(), item.getTotalCount(), numTv);

                            surplus_no = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSurplus_no();
                            sale_no = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSale_no();
                            catalog_img = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getCatalog_img();
                            current_price = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getCurrent_price();
                            if (listener != null) {
                                listener.setSurplusNo(surplus_no);
                                listener.setCurrentPrice(current_price);
                                listener.setSaleNo(sale_no);
                                listener.setCatalogImg(catalog_img);
                            }
                        }
                    } else {
                        ToastUtils.showToast("该商品库存不足", 1000);
                    }
                    break;
                case R.id.select_item:
                    // Tapping the title flips the check flag only when stock is left; it leaves
                    // the counts unchanged.
                    if (((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSurplus_no() > 0) {
                        boolean isCheck = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).isCheck();
                        ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).setCheck(isCheck ? false : true);
                        retainageDetailsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast("该商品库存不足", 1000);
                    }
                    // The entry's values are reported even when the stock toast was shown, because
                    // this part runs after the stock check.
                    int surplus_no = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSurplus_no();
                    sale_no = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getSale_no();
                    catalog_img = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getCatalog_img();
                    current_price = ((DepositEntity.YdListBean.BuyedCatalogBean) adapter1.getData().get(position)).getCurrent_price();
                    if (listener != null) {
                        listener.setSurplusNo(surplus_no);
                        listener.setCurrentPrice(current_price);
                        listener.setSaleNo(sale_no);
                        listener.setCatalogImg(catalog_img);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The row toggle handler calls setCurrentPrice without a null check, so a listener must be set
     * before a toggle is tapped; the nested tap handlers do check for null.
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the values of the entry last added or tapped; setCurrentPrice also gets a row's total
     * when it is toggled on and "0" when it is toggled off.
     */
    public interface SelectionListener {
        void setSurplusNo(int surplusNo);

        void setCurrentPrice(String currentPrice);

        void setSaleNo(String saleNo);

        void setCatalogImg(String catalogImg);
    }

    /**
     * Example: 2 selected of 5 shows "共2/5件".
     */
    private void updateCountText(int selected, int total, TextView tv) {
        tv.setText("共" + selected + "/" + total + "件");
    }
}
