/*
 * Shows a list of plain strings with the quick adapter library, writing each string into the
 * content text view of the row layout.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;

public class XieYiAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindContent(helper,item);
    }

    public XieYiAdapter() {
        super(R.layout.item_xieyi);
    }

    protected void bindContent(BaseViewHolder helper,String content){
        helper.setText(R.id.item_xieyi_tv_content,content);
    }
}
