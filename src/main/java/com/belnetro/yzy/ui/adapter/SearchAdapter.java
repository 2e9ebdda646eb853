/*
 * Lists search strings, showing each one as text and registering its delete icon's tap for the
 * adapter's child-click listener.
 */
package com.belnetro.yzy.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;

/**
 * 搜索的Adapter
 */
public class SearchAdapter extends BaseQuickAdapter {

    public SearchAdapter() {
        super(R.layout.search_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a String, because convert casts it directly.
        bindItem(helper, (String) item);
    }

    protected void bindItem(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_search_name, item);
        helper.addOnClickListener(R.id.iamge_del);
    }
}
