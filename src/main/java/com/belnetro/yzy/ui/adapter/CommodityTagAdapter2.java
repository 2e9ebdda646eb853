/*
 * Binds each purchased-catalog tag chip in a list, with convert handing every row to
 * bindCatalogTag. The chip's look depends on two item fields checked in a fixed order: the check
 * flag first, then the remaining count. A checked item therefore always shows the selected style,
 * even when its count is zero. Taps on the chip go to the adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.DepositEntity;

public class CommodityTagAdapter2 extends BaseQuickAdapter<DepositEntity.YdListBean.BuyedCatalogBean, BaseViewHolder> {
    public CommodityTagAdapter2() {
        super(R.layout.select_commd_item);
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, DepositEntity.YdListBean.BuyedCatalogBean item) {
        bindCatalogTag(baseViewHolder, item);
    }

    protected void bindCatalogTag(BaseViewHolder helper, DepositEntity.YdListBean.BuyedCatalogBean item) {

        helper.setText(R.id.select_item, item.getCatalog_title());
        helper.addOnClickListener(R.id.select_item);
        // The checked state wins over stock. For example, isCheck true with surplus_no 0 still
        // gets pop_item_shape and white text.
        if(item.isCheck()){
            helper.getView(R.id.select_item).setBackgroundResource(R.drawable.pop_item_shape);
            helper.setTextColor(R.id.select_item,mContext.getResources().getColor(R.color.white));
        }else{
            // An unchecked item whose surplus_no is exactly 0 gets the tv_tag1 background. Any
            // other value, negatives included, falls to the plain tv_bg style with c3 text.
            if(item.getSurplus_no() == 0){
                helper.getView(R.id.select_item).setBackgroundResource(R.drawable.tv_tag1);
                helper.setTextColor(R.id.select_item,mContext.getResources().getColor(R.color.white));
            }else {
                helper.getView(R.id.select_item).setBackgroundResource(R.drawable.tv_bg);
                helper.setTextColor(R.id.select_item,mContext.getResources().getColor(R.color.c3));
            }
        }



    }

}
