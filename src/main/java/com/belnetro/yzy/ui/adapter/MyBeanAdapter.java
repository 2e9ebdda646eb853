/*
 * Binds each bean record row to its description, creation time and amount text.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyBeanEntity;

public class MyBeanAdapter extends BaseQuickAdapter<MyBeanEntity.DatasBean, BaseViewHolder> {

    public MyBeanAdapter() {
        super(R.layout.mybean_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBeanEntity.DatasBean item) {
        bindBean(helper, item);
    }

    protected void bindBean(BaseViewHolder helper, MyBeanEntity.DatasBean item) {
        helper.setText(R.id.txt_type, item.getDescription());
        helper.setText(R.id.txt_time, item.getCreat_time());
        // money_type is prefixed to money_no with no separator, so values "+" and "5" show as
        // "+5".
        helper.setText(R.id.txt_price, item.getMoney_type() + item.getMoney_no());
    }

}
